/*
 * Full-screen activity that fetches a splash ad, puts its view on screen, and finishes itself once
 * the ad is skipped, its countdown ends, or loading fails too often. onCreate builds the
 * parameters and starts the load. onAdReady keeps the returned view and showAd wraps it in a
 * layout added over the content. Skip, time-over and the last failure set mCanJump and call next,
 * which finishes the activity, while isShow makes the back key do nothing while the ad is visible.
 * The listener and the activity methods share isShow, mCanJump and retryCount.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

//开屏广告活动
public class SplashAdActivity extends Activity {
    private static final String TAG = "SplashActivity";

    private String SplashAd_ID = "YOUR_SPLASH_POSITION_ID"; //广告位id
    /**
     * Passed to setFetchTimeout as the limit on fetching the splash ad.
     */
    private static final int FETCH_TIME_OUT = 5000;
    private static final String APP_TITLE = "放克星期五";
    private static final String APP_DESC = "欢迎体验游戏";

    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private ViewGroup mContainerView;
    private View adView;
    public static SplashAdActivity instance;

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            // Marks the ad as visible so onBackPressed ignores the back key.
            isShow = true;
            Log.d(TAG,"onAdShow广告加载失败");
            showTip("onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG,"onAdFailed:广告加载失败 " + vivoAdError.getMsg());
            showTip("onAdFailed " + vivoAdError.getMsg());
            // retryCount starts at 0 and is checked before it is incremented. That allows six reloads
            // after the first failure, and the seventh failure ends the splash.
            if (retryCount <= 5){
                retryCount ++;
                // loadAd destroys the failed ad object before creating the next, so retries do not
                // accumulate ad instances.
                loadAd();//失败时重新加载广告
            }else {
                mCanJump = true;
                next();
            }
        }

        /**
         * 广告加载成功回调，表示广告相关的资源已经加载完毕
         * @param view 开屏广告view，调用者可以自己决定闪屏如何添加到布局中显示
         */
        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG,"onAdReady：广告加载成功回调，表示广告相关的资源已经加载完毕,回调 Splash 视图给调用者");
            showTip("onAdReady");
            // Kept so showAd can attach it and onAdSkip can drop it.
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG,"onAdClick:广告点击时发起的回调");
            showTip("onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG,"onAdSkip:跳过广告回调");
            showTip("onAdSkip");
            // Clearing isShow lets the back key work again once the ad is gone.
            isShow = false;
            if (adView != null){
                adView = null;
            }
            mCanJump = true;
            next();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG,"onAdTimeOver:倒计时结束回调");
            showTip("onAdTimeOver");
            isShow = false;
            // Setting mCanJump before next makes next finish at once instead of only arming the
            // flag.
            mCanJump = true;
            Log.d(TAG,"onAdTimeOver: "+mCanJump);
            next();
        }
    };


    private boolean isShow;
    private boolean mCanJump = false;
    private int retryCount = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w("SplashActivity", "SplashAdActivity.onCreate");
        initPortraitParams();
    }

    protected void showTip(String msg) {
    }

    @Override
    public void onBackPressed() {
        //当广告展示的时候点击返回键不能退出页面
        if (!isShow){
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashAd keeps the last ad object created, so the one in use when the activity ends is
        // destroyed with it.
        if(splashAd != null) {
            splashAd.destroy();
        }
    }

    protected void showAd(){
        if (adView != null) {
            Log.d(TAG, "showAd: ");
            // The ad view is wrapped in a RelativeLayout with WRAP_CONTENT sizing and added on top
            // of any existing content through addContentView.
            RelativeLayout layout = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView);
            addContentView(layout, params);
        }
    }

    private void initPortraitParams() {
        AdParams.Builder builder = new AdParams.Builder(SplashAd_ID);
        builder.setFetchTimeout(FETCH_TIME_OUT);    //开屏接口需要的参数
        builder.setAppTitle(APP_TITLE);          //开屏接口需要的参数
        builder.setAppDesc(APP_DESC);            //开屏接口需要的参数
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));//设置点击结束落地页回调地址
        builder.setSplashOrientation(1);  //设置开屏广告方向
        adParams = builder.build();

        loadAd();
    }

    private void loadAd(){
        // Releases the previous ad before replacing it, which matters for the reloads triggered
        // from onAdFailed.
        if (splashAd != null) splashAd.destroy();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    private void next() {
        Log.d(TAG,"next: "+mCanJump);
        // Every caller shown sets mCanJump to true first, so this branch finishes the activity.
        // The else branch only arms the flag so that a later call will finish it.
        if (mCanJump) {
            System.out.println(mCanJump +"结束闪屏页面，跳转主页面");
            finish();
        } else {
            mCanJump = true;
        }
    }

}
