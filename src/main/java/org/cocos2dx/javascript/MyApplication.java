/*
 * Initializes the union SDK and then the ad SDK when the process starts, before any activity runs.
 * The ad config gives the SDK a controller that allows phone state, Wi-Fi state, external storage
 * writes and location, while supplying no IMEI and no location itself. The init result arrives
 * only through the callback, which just logs it.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    private static final String TAG = "MyApplication";

    public static String APP_ID = "YOUR_APP_ID"; //联运接入
    public static String AdAPP_ID = "YOUR_MEDIA_ID"; //广告SDK媒体ID

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: 加载AdSDK----------------------------------------------------");

        // 初始化SDK
        VivoUnionSDK.initSdk(this, APP_ID, false);

        //日志
        long start = System.currentTimeMillis();
        // The total logged at the end runs from here until init returns, not until its callback
        // fires.
        Log.d("SDKInit", "start:"+start);

        //配置信息对象
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(AdAPP_ID)
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public String getImei() {
                        return null;
                    }
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                    @Override
                    public VLocation getLocation() {
                        return null;
                    }
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }
                })
                .build();

        // Needs vAdConfig built above. Both outcomes are only logged, so nothing here retries
        // initialization.
        VivoAdManager.getInstance().init(this, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit","suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("SDKInit","failed: "+vivoAdError.toString());
            }
        });

        long end = System.currentTimeMillis();
        Log.d("SDKInit","end:"+end+", total="+(end-start));

        //关闭导航栏修复
        VivoAdManager.getInstance().repairNavigationBar(false);
    }

}
