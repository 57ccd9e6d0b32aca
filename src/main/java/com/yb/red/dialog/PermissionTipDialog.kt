/*
 * Shows a full-width permission tip that back presses and outside taps cannot close. The close
 * icon only dismisses it. The action icon opens this app's system details settings page, then
 * dismisses it.
 */
package com.yb.red.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import app.AppUtils
import com.yb.red.R
import com.yb.red.databinding.DialogPermissionTipBinding
import com.misano.lib.ktx.widget.setOnViewClickListener

class PermissionTipDialog(context: Context) :
    ComponentDialog(context, R.style.BaseDialogStyle) {
    /**
     * Inflated on first access, which happens in onCreate when the root becomes the content view.
     */
    private val binding by lazy { DialogPermissionTipBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        initEvent()
    }

    private fun initEvent() {
        binding.apply {
            ivClose.setOnViewClickListener { dismiss() }
            ivOperation.setOnViewClickListener {
                // 跳转到应用详情页，以应用包名来跳转
                val intent =
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" scheme URI naming this app tells the settings screen which app's
                // details to open.
                intent.data = Uri.fromParts("package", AppUtils.getPackageName(), null)
                context.startActivity(intent)
                dismiss()
            }
        }
    }
}
