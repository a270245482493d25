/*
 * Checks the float icon, found by its Close control in the decor view. It is shown once the
 * activity has started and is gone after destroy. An offline start logs one failure and adds no
 * icon.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the float icon shows on the activity at start and goes with it. */
@RunWith(RobolectricTestRunner.class)
public class MyFloaticonAdTest {

    @Test
    public void iconShownAtStartAndRemovedWithActivity() {
        ActivityController<AppActivity> controller = AppRun.start(AppActivity.class);
        ViewGroup decor = AppRun.decor(controller.get());
        assertTrue(AppRun.find(decor, "Close").isShown());
        assertEquals(1, AppRun.logged("MyFloaticonAdTAG", "onAdShow"));

        // Destroy reaches AppActivity.onDestroy, which destroys the float icon ad. The decor
        // reference is kept so that its tree can still be searched afterwards.
        controller.pause().stop().destroy();
        assertNull(AppRun.find(decor, "Close"));
    }

    @Test
    public void failedLoadLeavesNoIcon() {
        AppRun.offline();
        ViewGroup decor = AppRun.decor(AppRun.start(AppActivity.class).get());
        assertNull(AppRun.find(decor, "Close"));
        assertEquals(1, AppRun.logged("MyFloaticonAdTAG", "onAdFailed"));
    }
}
