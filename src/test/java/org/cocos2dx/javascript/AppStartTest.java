/*
 * Checks start-up end to end. The manifest's Application has finished its ad SDK init once the
 * looper runs, and the launcher activity at once asks for the splash activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the manifest's application inits the SDKs, its launcher starts the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationInitsAdsAndLauncherStartsSplash() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The init answer is posted to the main looper, so the success line is logged only after
        // the looper idles.
        AppRun.idle(0);
        assertEquals(1, AppRun.logged("SDKInit", "suceess"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
        // Robolectric records started intents instead of launching them, and the first one
        // recorded is the splash.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
    }
}
