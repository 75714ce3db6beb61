/*
 * Hosts the Unity player for the vivo build. On create it requests storage and phone-state
 * permissions, and it sends exit requests through the VivoUnionSDK exit prompt. It also shows a
 * privacy dialog until the user presses either button. Rewarded video works as a chain:
 * loadVideoAd builds a VivoVideoAd only while pendingVideoCallback is set, the listener's onAdLoad
 * shows it at once, and onVideoCloseAfterComplete drops the ad and calls onVideoRewarded before
 * clearing the pending callback.
 */
package com.braranex.dxbsw.vivo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.braranex.dxbsw.BaseUnityActivity;
import com.braranex.dxbsw.BaseWebViewActivity;
import com.braranex.dxbsw.PrivacyPolicyHelper;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerActivity extends BaseUnityActivity {

    private final String logTag = "vivoVideo";
    private VivoVideoAd videoAd;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        requestPermissionList(permissionList);

        // Runs directly after requestPermissionList returns, without waiting for any permission
        // result in this class; here it is an empty hook.
        onPermissionsReady();
    }

    public void onPermissionsReady(){}

    // 屏蔽方向修改
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected boolean onExitRequested() {
        // Only onExitConfirm finishes the activity; onExitCancel leaves it running.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                UnityPlayerActivity.this.finish();
            }

            @Override
            public void onExitCancel() {

            }
        });
        return true;
    }

    //  隐私策略
    @Override
    public boolean showPrivacyDialog() {
        // Both buttons clear this flag and setCancelable(false) blocks dismissing without a
        // choice, so the dialog returns on later calls until a button is pressed.
        if (PrivacyPolicyHelper.shouldShowPolicy(this))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.policyExplain);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PrivacyPolicyHelper.setShowPolicy(UnityPlayerActivity.this, false);
                    onPrivacyChecked(true);
                }
            });

            builder.setPositiveButton("隐私权限", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseWebViewActivity.open(UnityPlayerActivity.this, "http://www.privacy-policy.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96/");
                    // Opening the policy page also counts as a privacy check of true, the same as
                    // the other button.
                    onPrivacyChecked(true);
                    PrivacyPolicyHelper.setShowPolicy(UnityPlayerActivity.this, false);
                }
            });

            builder.setCancelable(false);
            builder.show();
            return true;
        }
        // Falls back to the base class when the flag says the dialog was already handled.
        return super.showPrivacyDialog();
    }

    @Override
    public void requestAdPermissions() {
        VivoApplication app = (VivoApplication)getApplication();
        // With no ad app key no permissions are requested, because loadVideoAd needs that same key
        // to build an ad.
        if (TextUtils.isEmpty(app.adAppKey)){
            return;
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        requestPermissionList(permissionList);

    }

    private VideoAdListener videoListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            // Showing at load time makes loading and playing one step, so playVideo normally sees
            // a non-null videoAd here.
            playVideo();
            Log.v(logTag,"onAdSuccess");
        }

        @Override
        public void onAdFailed(String error) {
            Toast.makeText(UnityPlayerActivity.this,"未成功加载广告",Toast.LENGTH_SHORT).show();
            Log.v(logTag,"onAdFailed:" + error);
        }

        @Override
        public void onVideoStart() {
            Log.v(logTag,"onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            Log.v(logTag,"onVideoCompletion");
        }

        @Override
        public void onVideoClose(int i) {
            Log.v(logTag,"onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v(logTag,"onVideoCloseAfterComplete");
            // Clearing the ad makes a later playVideo report not ready until loadVideoAd runs
            // again.
            videoAd = null;
            // The reward fires only for a pending request; clearing the callback afterwards keeps
            // a later completed close from rewarding twice.
            if (!TextUtils.isEmpty(pendingVideoCallback)){
                onVideoRewarded();
                pendingVideoCallback = null;
            }
        }

        @Override
        public void onVideoError(String error) {
            Log.v(logTag,"onVideoError");
        }
        @Override
        public void onFrequency() {
            Log.v(logTag,"onFrequency");
        }

        @Override
        public void onNetError(String error) {
            Log.v(logTag,"onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.v(logTag,"onRequestLimit");
        }
    };

    @Override
    public void loadVideoAd() {
        // With no pending callback, nothing awaits a reward, so no ad is requested.
        if (TextUtils.isEmpty(pendingVideoCallback)){
            return;
        }
        VivoApplication app = (VivoApplication)getApplication();
        // Each call builds a fresh ad and replaces any earlier instance held in videoAd.
        videoAd = new VivoVideoAd(this, new VideoAdParams.Builder(app.adAppKey).build(), videoListener);
        videoAd.loadAd();
    }

    public void playVideo(){
        // videoAd is null before any load and after a completed close, which gives the not-ready
        // toast.
        if (videoAd != null){
            Log.v(logTag,"playVideo");
            videoAd.showAd(this);
        }else {
            Toast.makeText(this,"广告未准备好",Toast.LENGTH_SHORT).show();
        }
    }

}
