/*
 * Loads an interstitial ad and shows it as soon as the SDK reports it ready. initAdParams stores
 * the activity, adds back-URL info to the params and triggers the first load; later loads reuse
 * those params.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class MyInterstitialAd {
    private static final String TAG = "MyInterstitialAd";
    private String Inters_ID = "YOUR_INTERSTITIAL_POSITION_ID";

    private static AppActivity app;
    private InterstitialAdParams adParams; // 广告参数
    private VivoInterstitialAd vivoInterstitialAd;

    protected void initAdParams(AppActivity act){
        app = act;

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Inters_ID);
        // 添加返回URL
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        // Set on the builder, so the back-URL info goes into every ad this instance loads.
        builder.setBackUrlInfo(backUrlInfo);
        adParams = builder.build();

        loadAd();
    }

    protected void loadAd(){
        // Each call creates a new ad object and replaces the reference, so showAd always acts on
        // the latest one. adParams must already be built by initAdParams.
        vivoInterstitialAd = new VivoInterstitialAd(app,adParams,adListener);
        vivoInterstitialAd.load();
    }

    protected void showAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private IAdListener adListener = new IAdListener() {
        /** 广告展示*/
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }
        /** 广告失败*/
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.toString());
            showTip("onAdFailed: "+vivoAdError.toString());
        }
        /** 广告资源准备完毕*/
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
            showAd();  //在可以显示的时候，主动显示广告
        }
        /** 广告被点击*/
        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }
        /**广告关闭*/
        @Override
        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            showTip("onAdClosed");
        }
    };

    /**
     * Log-only hook used by every listener callback.
     */
    protected void showTip(String msg) {
        Log.d(TAG, "showTip: "+msg);
    }
}
