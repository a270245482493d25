/*
 * Holds one banner ad attached to the activity's decor view and shown or hidden by toggling its
 * visibility. initAdParams must run first: it stores the activity, builds params with a 60-second
 * refresh interval and a bottom-right, full-width layout, and then loads. Each loadAd destroys the
 * previous banner ad object before creating a new one. The listener only logs.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class MyBannerAd {
    private static final String TAG = "MyBannerAdTAG";
    private String Banner_ID = "YOUR_BANNER_POSITION_ID";
    private int Banner_Refresh_Time = 60;

    /**
     * Static, so every instance shares it and the last initAdParams call sets it.
     */
    private static AppActivity app;
    private BannerAdParams adParams;
    private VivoBannerAd vivoBannerAd = null;

    protected ViewGroup adContainer;  //广告容器
    private FrameLayout.LayoutParams params = null;
    private View adView;

    protected void initAdParams(AppActivity act) {
        Log.d(TAG, "initAdParams: 初始化banner-------------------------------");
        app = act;

        BannerAdParams.Builder builder = new BannerAdParams.Builder(Banner_ID);
        builder.setRefreshIntervalSeconds(Banner_Refresh_Time);
        adParams = builder.build();

         params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         params.gravity = Gravity.RIGHT | Gravity.BOTTOM;  //设置Banner对齐方式

        // Adding the banner to the decor view lays it over the activity content.
        adContainer = (ViewGroup) app.getWindow().getDecorView();
        loadAd();
    }

    /**
     * INVISIBLE keeps the view attached and sized, so showAd can make it visible again without
     * reloading.
     */
    protected void hideBannerAd() {
        Log.d(TAG, "hideBannerAd: ");
        if (adView!=null)
            adView.setVisibility(View.INVISIBLE);
    }

    protected void loadAd() {
        //加载广告
        Log.d(TAG, "loadAd: java加载Banner广告");
        if(vivoBannerAd != null){
            vivoBannerAd.destroy();
        }
        // adParams, adListener and adContainer must already be set, which initAdParams ensures by
        // calling this last.
        vivoBannerAd = new VivoBannerAd(app, adParams, adListener);

        adView = vivoBannerAd.getAdView();

        // getAdView can return null, and then nothing is attached and hideBannerAd and showAd have
        // nothing to act on.
        if (adView != null) {
            adContainer.addView(adView, params);
        }
    }

    protected void showAd() {
        if (adView!=null)
            adView.setVisibility(View.VISIBLE);
    }

    /**
     * @see IAdListener 广告的生命周期回调方法
     */
    private IAdListener adListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed：" + vivoAdError.toString());
            showTip("onAdFailed：" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            showTip("onAdClosed");
        }
    };

    /**
     * 展示提示
     * @param msg
     */
    protected void showTip(String msg) {
        Log.d(TAG, "showTip: "+msg);
    }
}
