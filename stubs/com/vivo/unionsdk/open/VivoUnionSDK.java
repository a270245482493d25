// Stand-in for the union SDK, not the SDK itself: init only logs.
package com.vivo.unionsdk.open;

import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnionSDK", "initSdk: appId=" + appId + ", debug=" + debug);
    }
}
