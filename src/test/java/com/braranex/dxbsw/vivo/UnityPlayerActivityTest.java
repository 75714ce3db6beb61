/*
 * Robolectric tests for UnityPlayerActivity that check its startup, privacy dialog, back-key exit,
 * rewarded video and orientation through shadows of dialogs, toasts, logs and started activities.
 * launch runs the activity through its setup lifecycle. launchWithoutPolicy clears the stored flag
 * first so no privacy dialog appears. click presses a button on the latest dialog.
 */
package com.braranex.dxbsw.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braranex.dxbsw.BaseWebViewActivity;
import com.braranex.dxbsw.PrivacyPolicyHelper;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private UnityPlayerActivity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private UnityPlayerActivity launchWithoutPolicy() {
        // Written before launch so onCreate already sees the flag as false.
        PrivacyPolicyHelper.setShowPolicy(RuntimeEnvironment.getApplication(), false);
        return launch();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling the main looper lets work posted by the click handler run before the test checks
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch_startsAppAndUnityPlayerAndAsksPermissions() {
        UnityPlayerActivity activity = launch();
        Intent main = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof VivoApplication);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        // The three permissions must be requested in exactly this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void privacyDialog_okClearsFlagAndIsNotShownAgain() {
        UnityPlayerActivity activity = launch();
        AlertDialog dialog = dialog();
        assertEquals(activity.getString(R.string.policyExplain), shadowOf(dialog).getMessage());
        // Back must leave the dialog open, so it cannot be cancelled that way.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // After the reset, dialog() returns null unless the second launch shows a new dialog,
        // which proves the cleared flag was kept.
        ShadowAlertDialog.reset();
        launch();
        assertNull(dialog());
    }

    @Test
    public void privacyDialog_policyButtonOpensPolicyPage() {
        UnityPlayerActivity activity = launch();
        // The positive button both clears the flag and starts the policy page.
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(PrivacyPolicyHelper.shouldShowPolicy(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The page is built from the captured intent because the test framework does not start the
        // next activity by itself.
        BaseWebViewActivity page = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The address is compared as its percent-encoded string.
        assertEquals("http://www.privacy-policy.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backKey_exitDialogCancelKeepsConfirmFinishes() {
        UnityPlayerActivity activity = launchWithoutPolicy();
        // Back opens the exit dialog: the negative button keeps the activity and the positive one
        // finishes it.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardedVideo_rewardsGameOnce() {
        UnityPlayerActivity activity = launchWithoutPolicy();
        activity.showVideoAd("");
        activity.playVideo();
        assertEquals("广告未准备好", ShadowToast.getTextOfLatestToast());
        // Cleared so the null check below sees only toasts raised after this point.
        ShadowToast.reset();
        activity.showVideoAd("X");
        // Exactly one message reaches the game, addressed to X, with no toast.
        assertEquals(Arrays.asList("X.OnVideoRewarded()"), ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).toList());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Playing again after the reward shows the not-ready toast, so each loaded ad rewards
        // once.
        activity.playVideo();
        assertEquals("广告未准备好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setRequestedOrientation_isIgnored() {
        UnityPlayerActivity activity = launchWithoutPolicy();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Portrait was requested, yet the activity still reports unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
