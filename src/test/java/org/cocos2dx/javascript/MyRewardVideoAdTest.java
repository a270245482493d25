package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a rewarded video asked for by the game's JS reports its outcome back to JS. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardVideoAdTest {
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private static final String SUCCESS = "evalString: ad.showVideoSuccessFunCallBack()";
    private static final String FAIL = "evalString: ad.showVideoFailFunCallBack()";

    /** Asks for a video as the game's JS does, lets it play the given seconds, then closes it. */
    private static void watch(ViewGroup decor, long seconds) {
        AppActivity.showRewardVideoAd();
        AppRun.idle(0);
        AppRun.idle(seconds);
        AppRun.find(decor.getChildAt(decor.getChildCount() - 1), "Close").performClick();
        AppRun.idle(0);
    }

    @Test
    public void rewardThenCloseGivesSuccessOnly() {
        watch(AppRun.decor(AppRun.start(AppActivity.class).get()), 15);
        assertEquals(1, AppRun.logged(BRIDGE, SUCCESS));
        assertEquals(0, AppRun.logged(BRIDGE, FAIL));
    }

    @Test
    public void closeBeforeEndGivesFailureAlsoAfterEarlierReward() {
        ViewGroup decor = AppRun.decor(AppRun.start(AppActivity.class).get());
        watch(decor, 15);
        watch(decor, 5);
        assertEquals(1, AppRun.logged(BRIDGE, SUCCESS));
        assertEquals(1, AppRun.logged(BRIDGE, FAIL));
    }

    @Test
    public void offlineGivesFailure() {
        AppRun.offline();
        AppRun.start(AppActivity.class);
        AppActivity.showRewardVideoAd();
        AppRun.idle(0);
        assertEquals(0, AppRun.logged(BRIDGE, SUCCESS));
        assertEquals(1, AppRun.logged(BRIDGE, FAIL));
    }
}
