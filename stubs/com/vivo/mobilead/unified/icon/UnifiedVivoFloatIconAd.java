// Stand-in for the ad SDK, not the SDK itself: a float icon shown as a small placeholder.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    private final Activity activity;
    private final UnifiedVivoFloatIconAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** May be called from any thread; answers on the main looper. */
    public void loadAd() {
        StandIn.load(activity, main, listener::onAdReady, listener::onAdFailed);
    }

    /** A small icon on the activity; its "Close" control removes it. */
    public void showAd(Activity activity) {
        icon = StandIn.placeholder(activity, 0xFF00695C, v -> listener.onAdClick(), "Close", v -> {
            destroy();
            listener.onAdClose();
        });
        StandIn.overlay(activity, icon, -2, -2, Gravity.END | Gravity.CENTER_VERTICAL);
        main.post(listener::onAdShow);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        StandIn.remove(icon);
    }
}
