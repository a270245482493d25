// Stand-in for the game engine, not the engine itself: a plain Activity with no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** Runs the task on the UI thread in place of the GL thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
