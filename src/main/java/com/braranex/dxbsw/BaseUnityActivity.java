/*
 * Hosts a UnityPlayer view as the whole screen and passes resume, pause and destroy on to it.
 * Subclasses change behaviour through hook methods. If showPrivacyDialog returns false, onCreate
 * calls onPrivacyChecked(true) at once, which leads to requestAdPermissions. If onExitRequested
 * returns false, Back finishes the activity. A rewarded video runs showVideoAd, which stores the
 * game object name, then loadVideoAd, and later onVideoRewarded, which sends OnVideoRewarded to
 * that stored name.
 */
package com.braranex.dxbsw;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class BaseUnityActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    // Set by the game's showVideoAd; names the game object that gets the reward.
    protected String pendingVideoCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // When showPrivacyDialog returns true, requestAdPermissions is reached only after
        // onPrivacyChecked(true) is called from elsewhere.
        if (!showPrivacyDialog()) onPrivacyChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!onExitRequested()) finish();
    }

    public void requestPermissionList(List<String> permissions) {
        // Every request uses code 0, and an empty list becomes a zero-length array.
        requestPermissions(permissions.toArray(new String[0]), 0);
    }

    public boolean showPrivacyDialog() {
        return false;
    }

    public void onPrivacyChecked(boolean passed) {
        if (passed) requestAdPermissions();
    }

    public void requestAdPermissions() {
    }

    public void loadVideoAd() {
    }

    protected boolean onExitRequested() {
        return false;
    }

    // Called by the game to show a rewarded video.
    public void showVideoAd(String callback) {
        // Stored before loading so the later reward can find its target; a second call overwrites
        // it, so only the latest name is rewarded.
        pendingVideoCallback = callback;
        loadVideoAd();
    }

    protected void onVideoRewarded() {
        // Sends an empty message to whatever name showVideoAd stored last.
        UnityPlayer.UnitySendMessage(pendingVideoCallback, "OnVideoRewarded", "");
    }
}
