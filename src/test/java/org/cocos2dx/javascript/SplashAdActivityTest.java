/*
 * Tests how the splash activity ends: on its countdown after five seconds of looper time, on a
 * Skip click, or on the seventh failed load when offline. Back finishes it only before its window
 * is shown; while shown, Back is ignored.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the splash shows, blocks back while shown, and finishes on time-over, skip or the seventh failure. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void timeOverFinishes() {
        SplashAdActivity splash = AppRun.start(SplashAdActivity.class).get();
        assertEquals(1, AppRun.logged("SplashActivity", "onAdShow广告加载失败"));
        assertFalse(splash.isFinishing());
        // Five seconds on the looper's clock lets the countdown end. Checking isFinishing before
        // and after shows that time-over is what finishes it.
        AppRun.idle(5);
        assertEquals(1, AppRun.logged("SplashActivity", "onAdTimeOver:倒计时结束回调"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineFinishesOnSeventhFailure() {
        AppRun.offline();
        SplashAdActivity splash = AppRun.start(SplashAdActivity.class).get();
        // All seven failures arrive within start's zero-second idle, so the retries follow each
        // other without the clock moving.
        assertEquals(7, AppRun.logged("SplashActivity", "onAdFailed:"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backIgnoredOnlyWhileShown() {
        // Ready but not yet on screen: the window is not visible yet.
        SplashAdActivity notShown = Robolectric.buildActivity(SplashAdActivity.class).create().start().resume().get();
        // The controller never calls visible(), so the window has not been made visible, which is
        // the state this back press tests.
        notShown.onBackPressed();
        assertTrue(notShown.isFinishing());

        SplashAdActivity shown = AppRun.start(SplashAdActivity.class).get();
        shown.onBackPressed();
        assertFalse(shown.isFinishing());
    }

    @Test
    public void skipFinishes() {
        SplashAdActivity splash = AppRun.start(SplashAdActivity.class).get();
        AppRun.find(AppRun.decor(splash), "Skip").performClick();
        assertEquals(1, AppRun.logged("SplashActivity", "onAdSkip:跳过广告回调"));
        assertTrue(splash.isFinishing());
    }
}
