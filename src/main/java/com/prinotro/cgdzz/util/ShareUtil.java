/*
 * Copies text to the system clipboard, writes a Bitmap into the device image store, and opens the
 * treasure-map invite dialog. Each helper gets its Context from AppActivity.getInstance(), so the
 * activity must exist before any call. A successful save is reported to the game through
 * GameUtil.callGame, while failures only produce a toast.
 */
package com.prinotro.cgdzz.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.prinotro.cgdzz.AppActivity;
import com.prinotro.cgdzz.GameUtil;
import com.prinotro.cgdzz.dialog.TreasureInviteDialog;

/**
 * @description 分享相关工具类
 */
public class ShareUtil {
    // 复制文本至剪贴板
    public static void copyToClipboard(String text, boolean isToast) {
        ClipboardManager clipboard = (ClipboardManager) AppActivity.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        // If no clipboard service is returned, the copy is skipped without any error.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        if (isToast) {
            // Toasts must be created on the UI thread, so this runs correctly whichever thread the
            // caller is on.
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.getInstance(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 保存图片至相册
    public static void saveImageToAlbum(Bitmap bitmap) {
        Context context = AppActivity.getInstance();
        // An exception from the insert, the broadcast or the game callback lands in the catch, so
        // the game gets no success event and the user sees only the failure toast.
        try {
            // 将Bitmap保存到媒体库(相册)
            String imageUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "MyImage", "Saved from Cocos Creator");

            // 通知系统媒体库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));

            // 回调 Js 保存成功
            GameUtil.callGame("SaveImageToAlbumSuccess");
        } catch (Exception e) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppActivity.getInstance(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    // 展示藏宝图邀请提示框
    public static void showTreasureInviteDialog(String baseInviteUrl, String inviteCode) {
        // 创建并显示邀请弹窗
        TreasureInviteDialog dialog = new TreasureInviteDialog(baseInviteUrl, inviteCode);
        dialog.show();
    }
}
