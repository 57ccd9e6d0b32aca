/*
 * Answers the ad SDK's request for compliance consent by opening ComplianceConfirmDialog1,
 * registered as the ComplianceConfirm service through DRouter.
 */
package com.prinotro.cgdzz.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.callback.ComplianceConfirm;

import com.didi.drouter.annotation.Service;
import com.prinotro.cgdzz.dialog.ComplianceConfirmDialog1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Service(cache = 2, function = ComplianceConfirm.class)
public class ComplianceConfirmImpl implements ComplianceConfirm {
    @Override
    public void showComplianceConfirmDialog(@NonNull Activity activity, @NonNull Function0<Unit> negativeAction, @NonNull Function0<Unit> positiveAction) {
        // The argument order is flipped: the interface hands over negative then positive, but the
        // dialog takes positive first, so swapping these would run the wrong action.
        ComplianceConfirmDialog1 complianceConfirmDialog = new ComplianceConfirmDialog1(activity, positiveAction, negativeAction);
        complianceConfirmDialog.show();
    }
}
