/*
 * Checks the interstitial asked for through AppActivity.showInterstitialAd. Once the looper runs,
 * one full-height view is appended to the decor view and logged as shown, and its Close control
 * removes it again. Offline, the child count stays the same and one failure is logged.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the game's JS asks for an interstitial, which shows itself over the activity when ready. */
@RunWith(RobolectricTestRunner.class)
public class MyInterstitialAdTest {

    @Test
    public void jsCallShowsInterstitialOverActivityAndCloseRemovesIt() {
        ViewGroup decor = AppRun.decor(AppRun.start(AppActivity.class).get());
        // The child count before the call is the baseline. The ad is then the child added at that
        // index, after the banner and the other views already attached.
        int children = decor.getChildCount();
        AppActivity.showInterstitialAd();
        AppRun.idle(0);
        assertEquals(children + 1, decor.getChildCount());
        View ad = decor.getChildAt(children);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        assertTrue(ad.isShown());
        assertEquals(1, AppRun.logged("MyInterstitialAd", "onAdShow"));

        AppRun.find(ad, "Close").performClick();
        assertEquals(children, decor.getChildCount());
        assertEquals(1, AppRun.logged("MyInterstitialAd", "onAdClosed"));
    }

    @Test
    public void offlineShowsNothing() {
        AppRun.offline();
        ViewGroup decor = AppRun.decor(AppRun.start(AppActivity.class).get());
        int children = decor.getChildCount();
        AppActivity.showInterstitialAd();
        AppRun.idle(0);
        assertEquals(children, decor.getChildCount());
        assertEquals(1, AppRun.logged("MyInterstitialAd", "onAdFailed"));
    }
}
