/*
 * Non-cancelable permission prompt whose texts come from the title, buttonText and subtitle
 * fields, which the caller sets before showing it because initView reads them once. The button row
 * shows buttonText and gets a ConfirmClickListener; the subtitle row, shown only for a non-empty
 * subtitle, gets a CancelClickListener. Each onResume can close the dialog by itself when the
 * title marks it as the storage prompt and READ_CONTACTS is already granted.
 */
package app.ui.dialog

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import app.base.injection.BindingDialogFragment
import app.ui.binding.GoSettingBindingBase
import com.zentelin.focus.App
import com.zentelin.focus.R

class CustomPermissionDialogFragment: BindingDialogFragment<GoSettingBindingBase>(){
    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Also compared with R.string.permission_internal_storage in onResume to decide whether the
     * READ_CONTACTS auto-close applies.
     */
    var title = ""
    var buttonText = ""
    var subtitle: String? = ""

    interface ConfirmCancelListener {
        fun onConfirm()
        fun onCancel()
    }
    override val layoutId: Int
        get() = R.layout.custom_dialog_permission

    var listener: ConfirmCancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it, so it stays open until dismissed in
        // code.
        setCancelable(false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Transparent window background lets the layout's own shape show; the window is full width
        // and as tall as its content.
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Hiển thị hoặc ẩn textView dựa trên giá trị của subtitle
        if (!subtitle.isNullOrEmpty()) {
            binding.goSettingText.visibility = View.VISIBLE
            binding.goSettingText.text = subtitle
        } else {
            binding.goSettingText.visibility = View.GONE
        }
        binding.goBackText.text = buttonText
        binding.contentText.text = title
        // goBackText is the confirm control and goSettingText the cancel one, so a null or empty
        // subtitle hides the cancel action entirely.
        binding.goBackText.setOnClickListener(ConfirmClickListener(this))
        binding.goSettingText.setOnClickListener(CancelClickListener(this))
    }

    /**
     * Checked on every resume so that returning from settings with READ_CONTACTS granted clears
     * notification 1 and closes the contacts (storage) dialog. Below M this check is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Exact text match: a title set from any other string, even a similar one, never
            // triggers the auto-close, whatever the permission state.
            if (title == getString(R.string.permission_internal_storage) && ContextCompat.checkSelfPermission(requireContext(),android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                val notificationManager = App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1)
                dismiss()
            }
        }
    }

}
