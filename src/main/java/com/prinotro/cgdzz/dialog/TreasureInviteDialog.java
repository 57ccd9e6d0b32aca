/*
 * Shows a non-interactive invite card with a QR code for an invite link. It is driven through
 * static methods that act on the one dialog held in instance. showTreasureInviteDialog replaces
 * any open dialog on the UI thread. onCreate records the dialog as instance, makes its window
 * transparent and pass-through, builds the invite URL and renders the QR code. The copy, share and
 * save helpers read that state and do nothing while instance is null.
 */
package com.prinotro.cgdzz.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentDialog;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.prinotro.cgdzz.AppActivity;
import com.prinotro.cgdzz.WeChatHelper;
import com.prinotro.cgdzz.databinding.DialogTreasureInviteBinding;
import com.prinotro.cgdzz.util.ImageUtil;
import com.prinotro.cgdzz.util.ShareUtil;

import app.AppContext;

public class TreasureInviteDialog extends ComponentDialog implements DefaultLifecycleObserver {

    private String baseInviteUrl;
    private String inviteCode;
    private String inviteUrl;
    private DialogTreasureInviteBinding binding;
    /**
     * Set only in onCreate and cleared only by close, so it is null until the first show completes
     * and after close.
     */
    private static TreasureInviteDialog instance;

    public TreasureInviteDialog(String baseInviteUrl, String inviteCode) {
        // Uses the activity held by AppActivity as the dialog context.
        super(AppActivity.getInstance(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.baseInviteUrl = baseInviteUrl;
        this.inviteCode = inviteCode;
    }

    /**
     * Clearing instance after dismiss makes the static helpers no-ops until another dialog is
     * created.
     */
    public static void close() {
        if(instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public static void showTreasureInviteDialog(String baseInviteUrl, String inviteCode) {
        // Creation is posted to the UI thread, so instance is still unset right after this
        // returns. A dialog already shown is closed first.
        AppActivity.getInstance().runOnUiThread(() -> {
            close();
            new TreasureInviteDialog(baseInviteUrl, inviteCode).show();
        });
    }

    public static TreasureInviteDialog getInstance() {
        return instance;
    }

    public static void copyToClipboard() {
        if(instance == null) {
            return;
        }
        ShareUtil.copyToClipboard(instance.inviteUrl, true);
    }

    private Bitmap prepareBitmap() {
        // Bitmap.createBitmap throws when the width or height is zero, so this requires
        // layoutPicture to have been laid out.
        Bitmap finalBitmap = Bitmap.createBitmap(binding.layoutPicture.getWidth(), binding.layoutPicture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(finalBitmap);
        if(binding.layoutPicture.getBackground() != null) {
            binding.layoutPicture.getBackground().draw(bitmapCanvas);
        } else {
            bitmapCanvas.drawColor(Color.TRANSPARENT);
        }
        // Draws the view tree over any background already painted, producing an ARGB_8888 snapshot
        // of the card.
        binding.layoutPicture.draw(bitmapCanvas);
        return finalBitmap;
    }

    public static void shareToWx() {
        if(instance == null) {
            return;
        }
        WeChatHelper.shareImageToWeChat(instance.prepareBitmap());
    }

    public static void saveImageToAlbum() {
        if(instance == null) {
            return;
        }
        ShareUtil.saveImageToAlbum(instance.prepareBitmap());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTreasureInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Assigned here rather than in the constructor, so instance refers only to a dialog that
        // has actually been created.
        instance = this;

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            // FLAG_NOT_TOUCHABLE lets touches pass to the windows behind, so nothing in the dialog
            // responds to taps and all interaction goes through the static methods.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Appends inviteUserId with encoding. For example, base "/invite" with code "42" becomes
        // "/invite?inviteUserId=42".
        inviteUrl = Uri.parse(baseInviteUrl).buildUpon().appendQueryParameter("inviteUserId", inviteCode).build().toString();
        // Scales 72 of 375 design units to the screen width. On a 1080-pixel-wide screen,
        // round(1080 * 72 / 375) = round(207.36) = 207 px.
        int ivQrCodeWidth = Math.round(AppContext.getResources().getDisplayMetrics().widthPixels * 72f / 375f);
        Bitmap qrCode = ImageUtil.INSTANCE.createQrCodeBitmap(inviteUrl, ivQrCodeWidth);
        binding.ivQrCode.setImageBitmap(qrCode);
    }

}
