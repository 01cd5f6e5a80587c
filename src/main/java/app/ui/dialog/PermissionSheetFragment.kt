/*
 * Bottom sheet asking for notification-listener access for NotificationListenerService. Tapping
 * the icon opens the system listener settings, falling back to the app details screen. Each
 * onResume checks the grant again, so returning from settings re-runs it. When access is granted
 * the sheet switches the icon on and closes, and may tell the view model and listener. Without
 * access it clears App.isAutomationActive. Back press finishes MainActivity instead of closing the
 * sheet.
 */
package app.ui.dialog

import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import app.base.injection.BindingFragment
import app.ui.binding.IconBinding
import app.util.AppLogger

class PermissionSheetFragment(): BindingFragment<IconBinding>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    var listener: PermissionGrantedListener? = null
    override val layoutId: Int
        get() = R.layout.bottomsheet_permission
    /**
     * Defaults to empty, which takes the customNewPermissionGranted branch in onResume like any
     * value other than "TYPE_ITEM_FOCUS".
     */
    var type = ""
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // DEFAULT_VALUE supplies the flags argument (0) to getPackageInfo.
        binding.icon.setOnClickListener {
            requireActivity().packageManager.getPackageInfo(
                App.getContext().packageName, DEFAULT_VALUE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                // From O_MR1 on, only EXTRA_APP_PACKAGE is added; between Lollipop and O_MR1 the
                // "app_package" and "app_uid" extras are added as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.getContext()?.packageName)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.getContext()?.packageName)
                    intent.putExtra("app_package", App.getContext()?.packageName)
                    intent.putExtra("app_uid", App.getContext()?.applicationInfo?.uid)
                }
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    // Falls back to the app details screen for this package; if that also fails,
                    // the exception is swallowed and the tap does nothing.
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + App.getContext()?.packageName)
                        startActivity(intent)
                    }catch (e:Exception){

                    }
                }
            }
        }
    }

    interface PermissionGrantedListener {
        fun onPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomCreateStoryStyle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Overrides back so it finishes MainActivity rather than dismissing the sheet, leaving
             * no way to skip the prompt.
             */
            override fun onBackPressed() {
                (activity as MainActivity).finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.window?.setWindowAnimations(-1)
    }

    override fun onResume() {
        super.onResume()
        val fragmentContext = requireContext()
        // Any exception while checking, including a missing system service or setting, yields
        // false and is treated as not granted.
        var isGranted = try {
            val componentName = ComponentName(fragmentContext.packageName, NotificationListenerService::class.java.name)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // On O_MR1 and later the NotificationManager query is used when available;
                // otherwise the secure setting string is searched.
                if (fragmentContext.getSystemService(Context.NOTIFICATION_SERVICE) != null) {
                    val notificationManager: NotificationManager =
                        fragmentContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.isNotificationListenerAccessGranted(componentName)
                } else {
                    // getString returns null when the setting is absent; assigning null to this
                    // non-null String throws, and the catch turns that into false.
                    val flat: String = Settings.Secure.getString(
                        fragmentContext.contentResolver,
                        "enabled_notification_listeners"
                    )
                    // Substring match of "package/class" against the colon-separated listener
                    // list, e.g. finding this component among several enabled listeners.
                    flat.contains(componentName.flattenToString())
                }
            } else {
                val flat: String = Settings.Secure.getString(
                    fragmentContext.contentResolver,
                    "enabled_notification_listeners"
                )
                flat.contains(componentName.flattenToString())
            }
        } catch (e: Exception) {
            false
        }
        // Once granted the sheet closes. Only while "FIRST_SHOW_PERMISSION" is false (default
        // false) is the caller notified: itemFocusPermissionGranted gets true for "TYPE_ITEM_FOCUS"; every other
        // type sets customNewPermissionGranted.
        if (isGranted) {
            binding.icon.setImageResource(R.drawable.ic_switch_on)
            dismiss()
            if (!App.getPrefs().getBoolean("FIRST_SHOW_PERMISSION", false)){
                listener?.onPermissionGranted()
                AppLogger.log("jdoe $type")
                if (type == "TYPE_ITEM_FOCUS"){
                    mainViewModel.itemFocusPermissionGranted.postValue(true)
                } else {
                    mainViewModel.customNewPermissionGranted.postValue(true)
                }
            }
        } else {
            // Runs on every resume while access is missing, so automation stays off until the
            // grant is seen.
            App.isAutomationActive = false
        }
    }


}
