// Stand-in for the ad SDK, not the SDK itself: a banner shown as a placeholder view.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private View adView;

    /** Loads at once: the placeholder when the device is online, shown once it is attached. */
    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        if (StandIn.load(activity, main, listener::onAdReady, listener::onAdFailed)) {
            adView = StandIn.placeholder(activity, 0xFF2E7D32, v -> listener.onAdClick(), null, null);
            adView.post(listener::onAdShow);
        }
    }

    /** The placeholder, or null when the load failed. */
    public View getAdView() {
        return adView;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        StandIn.remove(adView);
    }
}
