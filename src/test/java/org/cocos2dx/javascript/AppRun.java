/*
 * Drives Robolectric for the app tests. offline clears the active network so ad loads fail, and
 * tests call it before start so the ads created during setup already see no network. start runs an
 * activity from create to visible and then drains the main looper, idle moves the looper's clock,
 * and logged, decor and find read back ShadowLog lines and the window's view tree.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Test helper: starts the app's activities as Android does and reads what they show and log. */
final class AppRun {
    private AppRun() {
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        // Ad callbacks are posted to the main looper and run only when it is drained. Idling for
        // zero seconds runs what is already due without moving the clock.
        idle(0);
        return controller;
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many lines the tag logged that start with msg. */
    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(msg)).count();
    }

    static ViewGroup decor(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** The view below root that shows the text, or null. */
    static View find(View root, String text) {
        // contentEquals compares by characters, so styled text still matches. The search is
        // depth-first, and the first match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
