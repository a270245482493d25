// Stand-in for the ad SDK, not the SDK itself: the ad error of the banner and interstitial listener.
package com.vivo.mobilead.model;

public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
