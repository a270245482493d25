// Stand-in for the ad SDK, not the SDK itself: the ad manager.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    /** Error code of an init without a media id. */
    public static final int NO_MEDIA_ID = 40002;
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public boolean repairNavigationBar = true;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Answers on the main looper: success, or failed when the config has no media id. */
    public void init(Context context, final VAdConfig config, final VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(config.mediaId)) {
                    callback.failed(new VivoAdError(NO_MEDIA_ID, "stand-in: empty media id"));
                } else {
                    callback.suceess();
                }
            }
        });
    }

    public void repairNavigationBar(boolean repair) {
        repairNavigationBar = repair;
    }
}
