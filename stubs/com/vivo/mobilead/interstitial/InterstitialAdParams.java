// Stand-in for the ad SDK, not the SDK itself: parameters of an interstitial.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    public final String positionId;
    public BackUrlInfo backUrlInfo;

    InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
