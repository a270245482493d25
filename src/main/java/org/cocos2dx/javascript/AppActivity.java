package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: starts the splash over itself, creates the ad wrappers and offers the game's JS
 * the ad calls as static methods, each run on the UI thread.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "AppActivity";

    private static AppActivity app;
    private static MyBannerAd bannerAd;
    private static MyInterstitialAd interstitialAd;
    private static MyRewardVideoAd rewardVideoAd;
    private static MyFloaticonAd floaticonAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        app = this;
        startActivity(new Intent(this, SplashAdActivity.class));

        bannerAd = new MyBannerAd();
        interstitialAd = new MyInterstitialAd();
        rewardVideoAd = new MyRewardVideoAd();
        floaticonAd = new MyFloaticonAd();
        bannerAd.initAdParams(this);
        floaticonAd.initAdParams(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floaticonAd.onDestroy();
    }

    public static void showBannerAd() {
        app.runOnUiThread(() -> bannerAd.showAd());
    }

    public static void hideBannerAd() {
        app.runOnUiThread(() -> bannerAd.hideBannerAd());
    }

    /** Loads an interstitial, which shows itself when ready. */
    public static void showInterstitialAd() {
        app.runOnUiThread(() -> interstitialAd.initAdParams(app));
    }

    /** Loads a rewarded video, which shows itself when ready. */
    public static void showRewardVideoAd() {
        app.runOnUiThread(() -> rewardVideoAd.initAdParams(app));
    }

    public void showTip(String msg) {
        Log.d(TAG, "showTip: " + msg);
    }
}
