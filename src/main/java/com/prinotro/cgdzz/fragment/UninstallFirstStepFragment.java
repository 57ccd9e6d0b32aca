/*
 * Runs the first uninstall step as a full-screen dialog that ignores the back key. If a non-empty
 * accountCode is cached, it skips the question and plays the animation at once; otherwise it hides
 * the animation and shows the cancel/confirm group. Cancel exits the game. Confirm opens
 * UninstallVerifyDialog, whose first callback exits the game and whose second starts the
 * animation. Starting the animation sets ShortcutUtil.isAgreeUninstall and sends "AgreeUninstall".
 * After 3500 ms it sets isUninstallAnimFinished and sends "UninstallAnimFinished".
 */
package com.prinotro.cgdzz.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinotro.cgdzz.GameUtil;
import com.prinotro.cgdzz.R;
import com.prinotro.cgdzz.databinding.FragmentUninstallFirstStepBinding;
import com.prinotro.cgdzz.dialog.UninstallVerifyDialog;
import com.prinotro.cgdzz.util.CacheUtil;
import com.prinotro.cgdzz.util.ShortcutUtil;

public class UninstallFirstStepFragment extends DialogFragment {
    /**
     * Public, but null until onCreateView inflates it.
     */
    public FragmentUninstallFirstStepBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对话框强制全屏
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUninstallFirstStepBinding.inflate(inflater, container, false);
        binding.tvCancel.setOnClickListener(v -> {
            handleCancelButtonClick();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            handleConfirmButtonClick();
        });

        // The cached code picks the path: "abc" plays the animation immediately, while null or ""
        // shows the buttons and hides the animation view.
        String accountCode = CacheUtil.getData("accountCode");
        Log.d("mine", "卸载界面获取accountCode:" + accountCode);
        if (accountCode != null && !accountCode.isEmpty()) {
            playAnimAndCallGame();
        } else {
            binding.ivUnInstallAnim.setVisibility(View.GONE);
            binding.groupUninstall.setVisibility(View.VISIBLE);
        }

        Log.d("mine", "卸载界面创建了");
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // 设置对话框尺寸为全屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // 设置更激进的对话框属性
            window.setBackgroundDrawableResource(android.R.color.white);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // 禁用返回键
            getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // 返回true表示事件已处理，阻止返回键关闭弹窗
                return keyCode == android.view.KeyEvent.KEYCODE_BACK;
            });
        }
    }


    // 处理取消按钮点击
    private void handleCancelButtonClick() {
        GameUtil.exitGame();
    }

    // 处理确定按钮点击
    private void handleConfirmButtonClick() {
        // Click listeners already run on the UI thread, so this block executes at once.
        // requireActivity throws if the fragment has been detached by the time of the click.
        requireActivity().runOnUiThread(() -> {
            UninstallVerifyDialog dialog = new UninstallVerifyDialog(requireActivity(), () -> {
                GameUtil.exitGame();
            }, () -> {
                playAnimAndCallGame();
            });
            // Clearing the window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        });
    }

    /**
     * Reached from onCreateView or from the verify dialog's success callback. Unlike the version
     * in UninstallAnimFragment, it also tells the game "AgreeUninstall" and swaps the button group
     * for the animation view.
     */
    private void playAnimAndCallGame(){
        ShortcutUtil.isAgreeUninstall = true;
        GameUtil.callGame("AgreeUninstall");
        binding.groupUninstall.setVisibility(View.GONE);
        binding.ivUnInstallAnim.setVisibility(View.VISIBLE);
        // 3.5秒后通知游戏卸载动画播放完毕
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Log.d("mine", "卸载动画播放完毕");
            // The flag is set before the game is notified, so a handler the message triggers
            // already sees the finished state.
            ShortcutUtil.isUninstallAnimFinished = true;
            GameUtil.callGame("UninstallAnimFinished");

        }, 3500);
    }
}
