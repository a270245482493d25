/*
 * Loads a rewarded video ad through the ad SDK and tells the game's JavaScript whether the player
 * earned the reward. initAdParams stores the activity in a static field, builds the ad parameters
 * and starts the first load. loadAd creates a fresh ad object bound to the two listeners, and the
 * ready callback shows it. The reward callback reports success, while a load failure or a close
 * before any reward reports failure. initAdParams must run before any other method, because every
 * load and callback uses the app and adParams it sets.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyRewardVideoAd {
    private static final String TAG = "MyRewardVideoAd";
    /**
     * Position id handed to AdParams.Builder; it is the only value that identifies which placement
     * is requested.
     */
    private String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_POSITION_ID"; //广告位id

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;
    private boolean isLoadAndShow;
    /**
     * Guards onAdClose so that once onRewardVerify has reported success for the current ad,
     * closing it does not also send the failure callback; loadAd resets it for each new ad.
     */
    private boolean isShowVideoComplete = false;
    /**
     * Static, so it is shared by every instance and set only in initAdParams; callbacks that fire
     * before that call would find it null.
     */
    private static AppActivity app;

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            if (isLoadAndShow) {
                showAd();
                isLoadAndShow = false;
            }
            Log.d(TAG,"onAdReady");
            app.showTip("onAdReady");
            showAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG,"onAdFailed:视频广告加载失败 " + vivoAdError.toString());
            app.showTip("onAdFailed: " + vivoAdError.toString());
            // A load failure goes straight to the JavaScript failure callback; no reload is
            // attempted here.
            jsShowVideoFunCallBack(false);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG,"onAdClick：视频广告被点击");
            app.showTip("onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG,"onAdShow：视频广告展示成功");
            app.showTip("onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG,"onAdClose：视频广告关闭");
            // Example: reward then close gives one success call and no failure; close without a
            // reward gives exactly one failure call.
            if (!isShowVideoComplete){
                jsShowVideoFunCallBack(false);
            }
            app.showTip("onAdClose");
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG,"onRewardVerify：给用户奖励");
            app.showTip("onRewardVerify");
            // Set before the success callback so the onAdClose that follows sees the reward and
            // stays silent.
            isShowVideoComplete = true;
            jsShowVideoFunCallBack(true);
        }
    };

    //视频播放监听器
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG,"onVideoStart");
            app.showTip("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG,"onVideoPause");
            app.showTip("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG,"onVideoPlay");
            app.showTip("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG,"onVideoError: " + vivoAdError.toString());
            app.showTip("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG,"onVideoCompletion");
            app.showTip("onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            //视频缓存成功时回调
            Log.d(TAG,"onVideoCached");
            app.showTip("onVideoCached");
        }
    };


    protected void initAdParams(AppActivity appActivity) {
        app = appActivity;
        Log.d(TAG,"initAdParams: ");
        AdParams.Builder builder = new AdParams.Builder(REWARD_VIDEO_ID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));//设置点击结束落地页回调地址
        this.adParams = builder.build();

        // Loading immediately starts fetching the first ad as soon as the activity is registered.
        loadAd();
    }

    protected void showAd(){
        // Null until loadAd has run, so an early showAd call does nothing.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(app);
        }
    }

    protected void loadAd(){
        isShowVideoComplete = false; // a new video has no reward yet
        // Each load replaces the previous ad object, so showAd always shows the most recent load.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(app, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);//设置监听视频播放情况的监听器
        vivoRewardVideoAd.loadAd(); //发起广告请求加载广告资源
    }

    protected void showTip(String msg) {
        Log.d(TAG,"showTip: "+ msg);
    }

    // --------------------------播放结果回调给js-----------------------------
    /**
     * 把视频播放结果回调给js
     *
     * @param isComplete 是否成功获得奖励
     */
    private void jsShowVideoFunCallBack(final boolean isComplete) {
        // evalString is posted through runOnGLThread so the script runs on the Cocos GL thread,
        // where the JavaScript engine lives.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The script side must define both functions on its ad object; isComplete only
                // picks which one is called.
                if (isComplete) {
                    Cocos2dxJavascriptJavaBridge.evalString("ad.showVideoSuccessFunCallBack()");
                }
                else {
                    Cocos2dxJavascriptJavaBridge.evalString("ad.showVideoFailFunCallBack()");
                }
            }
        });

    }



}
