/*
 * Transparent, undimmed, touch-passthrough dialog that asks AppActivity.showNativeAd to show an ad
 * with its key and optional placement id. Only one dialog is tracked: creating one dismisses the
 * previous. close dismisses the current dialog, sets GameUtil.openGameActivity and asks
 * AppActivity to start the game activity.
 */
package com.prinotro.cgdzz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.prinotro.cgdzz.databinding.DialogNativeAdBinding;

public class NativeAdDialog extends ComponentDialog implements DefaultLifecycleObserver {
    public static NativeAdDialog instance;
    public DialogNativeAdBinding binding;
    private String placementId;
    private String adKey;

    /**
     * Does nothing when no dialog is tracked, so each shown dialog starts the game activity at
     * most once through close.
     */
    public static void close() {
        Dialog instance = NativeAdDialog.instance;
        if(instance != null) {
            instance.dismiss();
            NativeAdDialog.instance = null;
            GameUtil.openGameActivity = true;
            AppActivity.getInstance().startGameActivity();
        }
    }

    public static NativeAdDialog getInstance() { return instance; }

    public NativeAdDialog(@NonNull Context context, String adKey, String placementId) {
        super(context);
        this.adKey = adKey;
        this.placementId = placementId;
    }

    /**
     * Leaves placementId null, and showNativeAd then receives null for it.
     */
    public NativeAdDialog(@NonNull Context context, String adKey) {
        super(context);
        this.adKey = adKey;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 销毁上次对话框
        Dialog oldInstance = NativeAdDialog.instance;
        // Dismisses a dialog still on screen before this one replaces it as the tracked instance.
        if(oldInstance != null) {
            oldInstance.dismiss();
        }

        NativeAdDialog.instance = this;
        binding = DialogNativeAdBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // getWindow can return null, in which case the transparency and touch flags are not
        // applied.
        if(window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        // 展示广告
        AppActivity.showNativeAd(this, adKey, placementId);
    }
}
