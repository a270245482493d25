package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does and prints logcat (not a test: run it with -Dtest=LaunchApp).
 * -Dcalls=a,b calls AppActivity's static methods of those names as the game's JS does, -Dseconds=N
 * lets N seconds pass on the looper's clock (in step with the wall clock), -Doffline=true starts
 * with the device's network down.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @BeforeClass
    public static void logToStdout() {
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        if (Boolean.getBoolean("offline")) {
            AppRun.offline();
        }
        List<ActivityController<?>> running = new ArrayList<>();
        start(running, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.isEmpty()) {
                System.out.println("JS calls AppActivity." + call + "()");
                AppActivity.class.getMethod(call).invoke(null);
                step(running, 0);
            }
        }
        for (int second = 0; second < Integer.getInteger("seconds", 0); second++) {
            step(running, 1000);
        }
    }

    /** Starts each activity over the one that asked for it, as Android would, and destroys the finished. */
    private static void step(List<ActivityController<?>> running, long millis) throws Exception {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        for (ActivityController<?> controller : new ArrayList<>(running)) {
            Activity activity = controller.get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                controller.pause();
                start(running, next);
            }
            if (activity.isFinishing()) {
                System.out.println("finished: " + activity.getClass().getSimpleName());
                controller.pause().stop().destroy();
                running.remove(controller);
                if (!running.isEmpty()) {
                    System.out.println("on top again: " + running.get(running.size() - 1).resume().get().getClass().getSimpleName());
                }
            }
        }
    }

    private static void start(List<ActivityController<?>> running, Intent intent) throws Exception {
        System.out.println("starting: " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        running.add(Robolectric.buildActivity(type, intent).setup());
        step(running, 0);
    }
}
