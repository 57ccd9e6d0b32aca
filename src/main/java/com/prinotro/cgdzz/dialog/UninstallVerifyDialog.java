/*
 * Shows an uninstall verification dialog that reports the user's choice through two callbacks. The
 * constructor builds and wires the content immediately. Back press cannot dismiss it, and only
 * confirm closes the dialog itself.
 */
package com.prinotro.cgdzz.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;

import com.prinotro.cgdzz.databinding.DialogUninstallVerifyBinding;

public class UninstallVerifyDialog extends ComponentDialog {

    public interface CancelCallback {
        public void cancel();
    }
    public interface ConfirmCallback {
        public void confirm();
    }

    DialogUninstallVerifyBinding binding;

    private CancelCallback cancelCallback;
    private ConfirmCallback confirmCallback;

    public UninstallVerifyDialog(@NonNull Context context, CancelCallback cancelCallback, ConfirmCallback confirmCallback) {
        super(context);
        this.cancelCallback = cancelCallback;
        this.confirmCallback = confirmCallback;
        // Back press does not close the dialog; only the buttons act.
        setCancelable(false);
        binding = DialogUninstallVerifyBinding.inflate(LayoutInflater.from(getContext()));
        binding.tvCancel.setOnClickListener(v -> handleCancel());
        binding.tvConfirm.setOnClickListener(v -> handleConfirm());
        setContentView(binding.getRoot());
    }

    private void handleCancel() {
        // The dialog is not dismissed here, so it stays shown unless the callback closes it.
        cancelCallback.cancel();
    }

    private void handleConfirm() {
        // Dismisses before invoking the callback, so the callback runs with the dialog already
        // closing.
        dismiss();
        confirmCallback.confirm();
    }
}
