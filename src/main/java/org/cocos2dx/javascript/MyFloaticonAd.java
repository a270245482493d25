/*
 * Loads a float icon ad, shows it as soon as it is ready, and reloads it after some failures or
 * after a close. A non-null vivoFloatIconAd means an ad exists, so loadAd does nothing then. The
 * failure and close callbacks clear the reference so the next loadAd creates a fresh ad.
 * initAdParams must run before any load, because it sets the activity and the params.
 */
package org.cocos2dx.javascript;

import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class MyFloaticonAd {
    private static final String TAG = "MyFloaticonAdTAG";
    private String Floaticon_ID = "YOUR_FLOAT_ICON_POSITION_ID";

    protected UnifiedVivoFloatIconAd vivoFloatIconAd=null;
    //广告参数
    private AdParams adParams;
    private static AppActivity app;

    protected void initAdParams(AppActivity act){
        app = act;
        adParams = new AdParams.Builder(Floaticon_ID).build();
        loadAd();
    }
    protected void loadAd() {
        //加载广告
        if (vivoFloatIconAd == null) {
            vivoFloatIconAd = new UnifiedVivoFloatIconAd(app, adParams, floatIconAdListener);
            vivoFloatIconAd.loadAd();
        }
    }

    protected void showAd() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(app);
        }
    }

    protected void onDestroy() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.toString());
            showTip("onAdFailed: "+vivoAdError.toString());
            // Cleared before the code check so the reload below really creates a new ad. Only
            // error code 4015 reloads at once; any other failure leaves no ad until loadAd is
            // called again.
            vivoFloatIconAd = null;  //广告失败后，广告对象置为null
            if(vivoAdError.getCode()==4015)
            {
                loadAd();
            }
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
            // Shows the ad at once when it is ready, so callers need not call showAd themselves.
            showAd();  //在可以显示的时候，主动显示广告
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            showTip("onAdClose");
            vivoFloatIconAd = null;
            // 广告被关闭需要重新load广告，60s后加载
            againShowAd();
        }
    };

    public void againShowAd() {
        // A new plain thread waits 60000 ms, then calls loadAd from that thread. Each call starts
        // another such thread.
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    // 在这里加载广告
                    Thread.sleep(60000);
                    loadAd();
                } catch (InterruptedException e) {
                }
            }
        };
        th.start();
    }

    protected void showTip(String msg){

    }
}
