/*
 * Tests the banner through AppActivity's static JS entry points. Starting the activity attaches
 * the banner to the decor view at the bottom, and hide and show toggle its visibility without
 * removing it. Offline, the load fails and no bottom-gravity child exists.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the banner at the bottom of the window, shown and hidden by the game's JS. */
@RunWith(RobolectricTestRunner.class)
public class MyBannerAdTest {

    /** The decor view's child laid out at the bottom, or null. */
    private static View banner(AppActivity app) {
        ViewGroup decor = AppRun.decor(app);
        for (int i = 0; i < decor.getChildCount(); i++) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) decor.getChildAt(i).getLayoutParams();
            // Masking with the vertical gravity bits also matches a banner with a horizontal
            // gravity set, such as BOTTOM | CENTER_HORIZONTAL.
            if ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void jsShowsAndHidesBannerAtBottom() {
        AppActivity app = AppRun.start(AppActivity.class).get();
        View banner = banner(app);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        assertTrue(banner.isShown());
        // The game's content view stays shown as well, so the banner lies over the window without
        // replacing it.
        assertTrue(app.findViewById(android.R.id.content).isShown());
        assertEquals(1, AppRun.logged("MyBannerAdTAG", "onAdShow"));

        AppActivity.hideBannerAd();
        // hideBannerAd only posts to the UI thread, so the looper must run before the change can
        // be seen.
        AppRun.idle(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isShown());

        AppActivity.showBannerAd();
        AppRun.idle(0);
        assertTrue(banner.isShown());
    }

    @Test
    public void offlineAddsNothing() {
        AppRun.offline();
        AppActivity app = AppRun.start(AppActivity.class).get();
        // Hide and show are called with no banner present, to check that they run without adding
        // one.
        AppActivity.hideBannerAd();
        AppActivity.showBannerAd();
        AppRun.idle(0);
        assertNull(banner(app));
        assertEquals(1, AppRun.logged("MyBannerAdTAG", "onAdFailed"));
    }
}
