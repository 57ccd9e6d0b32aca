/*
 * Keeps the running instance in a static field so that static calls such as hideSplash and
 * showNativeAd can reach it. onCreate lays a full-screen splash image over the content, and
 * onDestroy clears the field only if it still points to this activity. The uninstall screens are
 * DialogFragments found again by tag, so closing them needs no stored reference. UI changes go
 * through runOnUiThread, which runs at once on the main thread and posts the work from any other
 * thread.
 */
package com.prinotro.cgdzz;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.prinotro.cgdzz.fragment.UninstallAnimFragment;
import com.prinotro.cgdzz.fragment.UninstallFirstStepFragment;

/**
 * The launcher, which hosts the game. It shows the splash until the game calls hideSplash, opens
 * GameActivity over itself, and shows the uninstall screens. The uninstall shortcut starts it with
 * the extra handle=uninstall, which opens the uninstall first-step screen.
 */
public class AppActivity extends AppCompatActivity {
    private static final String TAG_UNINSTALL = "uninstall";
    private static final String TAG_UNINSTALL_ANIM = "uninstallAnim";
    /**
     * The static methods below require that an AppActivity has been created and not yet destroyed.
     */
    private static AppActivity instance;
    private boolean hasPermanentMenuKey;
    private ImageView splashView;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Records whether the device has a hardware menu key and caches it for
        // isHasPermanentMenuKey.
        hasPermanentMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        splashView = new ImageView(this);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        splashView.setImageResource(R.drawable.splash_bg);
        // addContentView stacks the splash above the existing content instead of replacing it, so
        // hideSplash can later remove just this view.
        addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Handles a cold start from the uninstall shortcut; onNewIntent handles the same request
        // when the activity is already running.
        showUninstallFragmentIfAsked(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ShortcutUtil.getShortcutParam reads the newest shortcut's parameter.
        setIntent(intent);
        showUninstallFragmentIfAsked(intent);
    }

    private void showUninstallFragmentIfAsked(Intent intent) {
        // Calling equals on the constant tolerates a missing extra, for which getStringExtra
        // returns null.
        if (TAG_UNINSTALL.equals(intent.getStringExtra("handle"))) {
            // The tag lets closeUninstallFragment find this dialog again.
            new UninstallFirstStepFragment().show(getSupportFragmentManager(), TAG_UNINSTALL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another AppActivity may have been created since this one. Clearing only our own
        // reference keeps the newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    public boolean isHasPermanentMenuKey() {
        return hasPermanentMenuKey;
    }

    public void doFinish() {
        finish();
    }

    public static void hideSplash() {
        // Read once so the posted lambda uses the same activity even if instance changes before
        // the lambda runs.
        AppActivity activity = instance;
        activity.runOnUiThread(() -> {
            // A null splashView means the splash was already removed, so repeated calls do
            // nothing.
            if (activity.splashView != null) {
                ((ViewGroup) activity.splashView.getParent()).removeView(activity.splashView);
                activity.splashView = null;
            }
        });
    }

    /**
     * Opens GameActivity, which lies over the game, unless the game's overlay is to stay closed
     * (GameUtil.openGameActivity false, e.g. while an ad shows).
     */
    public void startGameActivity() {
        if (GameUtil.openGameActivity) {
            startActivity(new Intent(this, GameActivity.class));
        }
    }

    public void showUninstallAnimFragment() {
        runOnUiThread(() -> new UninstallAnimFragment().show(getSupportFragmentManager(), TAG_UNINSTALL_ANIM));
    }

    public void closeUninstallAnimFragment() {
        dismissFragment(TAG_UNINSTALL_ANIM);
    }

    public void closeUninstallFragment() {
        dismissFragment(TAG_UNINSTALL);
    }

    private void dismissFragment(String tag) {
        runOnUiThread(() -> {
            // Found by tag rather than held, so the current fragment is used after recreation. It
            // is null when the dialog is not showing, which makes closing do nothing.
            DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                // Allowing state loss lets a close that arrives after onSaveInstanceState go
                // through instead of throwing.
                fragment.dismissAllowingStateLoss();
            }
        });
    }

    /** Shows the native ad in the dialog's container; a null placementId takes the ad key's own placement. */
    public static void showNativeAd(NativeAdDialog dialog, String adKey, String placementId) {
        if (placementId == null) {
            AdSdkUtil.showNativeAd(dialog, instance, adKey, dialog.binding.flAdContainer);
        } else {
            AdSdkUtil.showNativeAd(dialog, instance, adKey, dialog.binding.flAdContainer, placementId);
        }
    }

    /** The container stays transparent until an ad is shown in it. */
    public static void setNativeAdContainerBg() {
        // Does nothing when getInstance returns null.
        NativeAdDialog dialog = NativeAdDialog.getInstance();
        if (dialog != null) {
            dialog.binding.flAdContainer.setBackgroundResource(R.color.white);
        }
    }
}
