/*
 * Full-width dialog that asks the user to confirm and then closes. A tap on the title text runs
 * the negative action, and a tap on the message text runs the positive action. After either tap
 * the dialog dismisses itself.
 */
package com.yb.adx.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentDialog
import com.yb.adx.R
import com.yb.adx.databinding.DialogComplianceConfirmBinding

class ComplianceConfirmDialog(
    context: Context,
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit
) :
    ComponentDialog(context, R.style.styleDefault) {

    private val binding by lazy {
        DialogComplianceConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside taps cannot close it, so the user leaves it by tapping one of
        // the two texts.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Applied after setContentView so the window spans the screen width.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        binding.titleText.setOnClickListener {
            negativeAction.invoke()
            dismiss()
        }
        binding.messageText.setOnClickListener {
            positiveAction.invoke()
            dismiss()
        }
    }
}
