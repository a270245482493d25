// Stand-in for the ad SDK, not the SDK itself: an interstitial shown full-screen as a placeholder.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        StandIn.load(activity, main, listener::onAdReady, listener::onAdFailed);
    }

    /** Over the whole activity; its "Close" control removes it. */
    public void showAd() {
        StandIn.overlay(activity, StandIn.placeholder(activity, 0xFF6A1B9A, v -> listener.onAdClick(), "Close", v -> {
            StandIn.remove((View) v.getParent());
            listener.onAdClosed();
        }), -1, -1, Gravity.CENTER);
        main.post(listener::onAdShow);
    }
}
