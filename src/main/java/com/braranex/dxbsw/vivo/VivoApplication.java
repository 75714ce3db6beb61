/*
 * Initialises the vivo union SDK and the ad SDK when the process starts, each only when its
 * credential string is non-empty. adAppKey is public so UnityPlayerActivity can read it before
 * requesting permissions or loading ads.
 */
package com.braranex.dxbsw.vivo;

import android.app.Application;
import android.text.TextUtils;

import com.braranex.dxbsw.SdkConfig;
import com.vivo.ic.BaseLib;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoApplication extends Application {
    private final String appId = "YOUR_VIVO_APP_ID";
    private final String appSecret = "";
    public final String adAppKey = "";
    @Override
    public void onCreate() {
        super.onCreate();

        if(!TextUtils.isEmpty(appId)) {
            // SdkConfig.debug sets the SDK debug mode here and, below, whether the ad SDK logs.
            VivoUnionSDK.initSdk(this, appId,SdkConfig.debug);
        }
        if (!TextUtils.isEmpty(appSecret)){
            VivoAdManager.getInstance().init(this,appSecret);
            BaseLib.init(this,appSecret);
            VOpenLog.setEnableLog(SdkConfig.debug);
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
