/*
 * Shows a compliance confirmation dialog that only its two buttons can close. The caller supplies
 * one action for confirm and one for cancel. onCreate inflates the binding, blocks back-press and
 * outside-tap dismissal, stretches the window to full width, and wires each button to run its
 * action and then dismiss.
 */
package com.prinotro.cgdzz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;

import com.prinotro.cgdzz.databinding.DialogComplianceConfirm1Binding;
import com.yb.adx.R;

import kotlin.jvm.functions.Function0;

public class ComplianceConfirmDialog1 extends ComponentDialog {

    private Context context;
    private Function0 positiveAction;

    private Function0 negativeAction;

    private DialogComplianceConfirm1Binding binding;

    /**
     * Both actions are stored as given and invoked without a null check, so callers must pass
     * non-null functions.
     */
    public ComplianceConfirmDialog1(Context context, Function0 positiveAction, Function0 negativeAction) {
        super(context, R.style.a);
        this.context = context;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogComplianceConfirm1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With both of these off, tvCancel and tvConfirm are the only ways to close the dialog, so
        // exactly one of the two actions runs before it closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Full width and content height. getWindow() is used without a null check here.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so it sees the dialog still showing.
                negativeAction.invoke();
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveAction.invoke();
                dismiss();
            }
        });

    }


}
