// Stand-in for the ad SDK, not the SDK itself: a rewarded video shown full-screen as a placeholder.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    /** How long the video plays before it completes and the reward verifies. */
    public static final long VIDEO_MS = 15000;
    private final Context context;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        StandIn.load(context, main, () -> {
            listener.onAdReady();
            mediaListener.onVideoCached();
        }, listener::onAdFailed);
    }

    /** Over the whole activity; "Close" removes it, before the video's end with no reward. */
    public void showAd(Activity activity) {
        StandIn.overlay(activity, StandIn.placeholder(activity, 0xFFBF360C, v -> listener.onAdClick(), "Close", v -> {
            main.removeCallbacksAndMessages(null);
            StandIn.remove((View) v.getParent());
            listener.onAdClose();
        }), -1, -1, Gravity.CENTER);
        main.post(() -> {
            listener.onAdShow();
            mediaListener.onVideoStart();
        });
        main.postDelayed(() -> {
            mediaListener.onVideoCompletion();
            listener.onRewardVerify();
        }, VIDEO_MS);
    }
}
