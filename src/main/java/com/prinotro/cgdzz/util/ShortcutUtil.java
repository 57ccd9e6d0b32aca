/*
 * Holds launch-shortcut and uninstall-flow state for the game side. Two public static flags are
 * set elsewhere and read through their getters, the "handle" extra of the launching intent is read
 * once, and the remaining calls open or close the uninstall fragments on AppActivity.
 */
package com.prinotro.cgdzz.util;

import android.content.Intent;

import com.prinotro.cgdzz.AppActivity;

/**
 * @description 快捷方式相关工具类
 */
public class ShortcutUtil {

    // 同意卸载状态
    public static boolean isAgreeUninstall = false;

    // 获取是否同意卸载的状态
    public static boolean getIsAgreeUninstall() {
        // The field is public and mutable, so any class can change it, and this getter only reads
        // it.
        return isAgreeUninstall;
    }

    // 卸载动画是否完成状态
    public static boolean isUninstallAnimFinished = false;

    // 获取卸载动画是否完成的状态
    public static boolean getIsUninstallAnimFinished() {
        return isUninstallAnimFinished;
    }

    // 获取快捷方式传递的参数
    public static String getShortcutParam() {
        // 获取 Intent
        Intent intent = AppActivity.getInstance().getIntent();

        // 从 Intent 中获取特定的参数
        String param = intent.getStringExtra("handle");

        // 读取后主动置空
        AppActivity.getInstance().getIntent().putExtra("handle", "");

        // 参数为空时返回空字符串
        if (param != null) {
            // Because the extra was overwritten with an empty string just above, a second call on
            // the same intent returns an empty string, so each shortcut launch is handled once.
            return param;
        } else {
            return "";
        }
    }

    // 展示卸载动画
    public static void showUninstallAnim() {
        AppActivity.getInstance().showUninstallAnimFragment();
    }

    // 关闭卸载动画
    public static void closeUninstallAnim() {
        AppActivity.getInstance().closeUninstallAnimFragment();
    }

    // 关闭卸载弹窗
    public static void closeUninstallFragment() {
        AppActivity.getInstance().closeUninstallFragment();
    }
}
