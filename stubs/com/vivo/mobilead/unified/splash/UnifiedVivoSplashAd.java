// Stand-in for the ad SDK, not the SDK itself: a splash ad shown as a placeholder view.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoSplashAd {
    /** How long a shown splash counts down before it times over. */
    public static final long COUNTDOWN_MS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Ready with the placeholder; it shows once attached and times over after the countdown. */
    public void loadAd() {
        StandIn.load(activity, main, () -> {
            View view = StandIn.placeholder(activity, 0xFF1565C0, v -> listener.onAdClick(), "Skip", v -> {
                destroy();
                listener.onAdSkip();
            });
            view.post(() -> {
                listener.onAdShow();
                main.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
            });
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
