/*
 * Base for data-bound screen fragments: it inflates layoutId, then in onViewCreated creates its
 * own view model and the activity-shared MainViewModel before calling the subclass's initView.
 * Between those steps it checks whether this app's notification listener service has access. With
 * access, it sets App.isAutomationActive and asks MainActivity to start the service if the flag
 * was off. Without access, it clears the flag and may show a non-cancelable permission sheet. It
 * also offers a permission dialog, a single replaceable toast, and empty hooks for dialog
 * dismissal and interstitial closing.
 */
package app.base.injection

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.CustomPermissionDialogFragment
import app.ui.dialog.PermissionSheetFragment
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.services.NotificationListenerService
import com.zentelin.focus.ui.main.MainActivity
import com.zentelin.focus.ui.main.MainViewModel

abstract class BaseScreenFragment<B : ViewDataBinding, T : BaseViewModel> : LocaleFragment() {

    companion object {
        const val PERMISSION_REQUEST_CODE = 0
    }

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val viewModelClass: Class<T>

    lateinit var binding: B
    lateinit var viewModel: T
    lateinit var mainViewModel: MainViewModel

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * Reading mainViewModel before onViewCreated throws, so callers that may run earlier should
     * check this first.
     */
    fun isMainViewModelInitialized(): Boolean {
        return ::mainViewModel.isInitialized
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun hideKeyboardOnTouch(activity: Activity, recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener(HideKeyboardTouchListener(activity))
    }

    /**
     * keyPermission is a string resource id used as the dialog title; the location and storage ids
     * also post a notification first, and any other id only shows the dialog.
     */
    open fun showPermissionDialog(context: Context, keyPermission: Int) {
        if (keyPermission == R.string.permission_location) {
            val mBuilder = NotificationCompat.Builder(App.getContext(), "channelId")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(App.getContext().getString(R.string.app_name))
                .setContentText(getString(R.string.Location_permission_has_been_lost))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            val mNotificationManager =
                App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Distinct ids 0 and 1 let the location and storage notices coexist instead of
            // replacing each other.
            mNotificationManager.notify(0, mBuilder.build())
        }
        if (keyPermission == R.string.permission_internal_storage) {
            val mBuilder = NotificationCompat.Builder(App.getContext(), "channelId")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(App.getContext().getString(R.string.app_name))
                .setContentText(getString(R.string.permission_internal_storage))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            val mNotificationManager =
                App.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.notify(1, mBuilder.build())
        }

        val dialog = CustomPermissionDialogFragment()
        dialog.title = context.resources.getString(keyPermission)
        // "Go to setting" labels the view that opens the settings (tv_go_setting, the subtitle);
        // "go back" labels the one that dismisses (tv_go_back, the button).
        dialog.subtitle = context.resources.getString(R.string.go_to_setting)
        dialog.buttonText = context.resources.getString(R.string.go_back)
        // onConfirm dismisses and notifies the subclass through onPermissionDialogDismissed;
        // onCancel opens this app's details page in system settings and leaves the dialog open.
        dialog.listener = object : CustomPermissionDialogFragment.ConfirmCancelListener {
            override fun onConfirm() {
                dialog.dismiss()
                onPermissionDialogDismissed()
            }

            override fun onCancel() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    open fun onPermissionDialogDismissed() {}

    open fun onInterstitialClosed() {}

    private var toast: Toast? = null

    @SuppressLint("ShowToast")
    fun showToast(text: String) {
        // Cancelling the previous toast first means rapid calls show only the latest text instead
        // of queueing.
        toast?.cancel()
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment-scoped model belongs to this screen; MainViewModel is owned by the
        // activity, so every screen in it shares one instance.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Whether this app's notification listener has been granted access
        var listening = false
        val ct = requireContext()
        try {
            val cn = ComponentName(ct.packageName, NotificationListenerService::class.java.name)
            // From API 27 the notification manager answers directly; older versions search the
            // enabled_notification_listeners secure setting for this service's flattened component
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
                ct.getSystemService(Context.NOTIFICATION_SERVICE) != null
            ) {
                val notificationManager = ct.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                listening = notificationManager.isNotificationListenerAccessGranted(cn)
            } else {
                val flat = Settings.Secure.getString(ct.contentResolver, "enabled_notification_listeners")
                listening = flat != null && flat.contains(cn.flattenToString())
            }
        } catch (e: Exception) {
            // Any exception from either lookup counts as no access.
            listening = false
        }
        if (listening) {
            // The App-wide flag keeps the service from being started again on every view creation;
            // the cast assumes the host is MainActivity and throws otherwise.
            if (!App.isAutomationActive) {
                App.isAutomationActive = true
                (activity as MainActivity).startNotificationService()
            }
        } else {
            // The sheet shows only when FIRST_SHOW_PERMISSION is true (default false), and it is
            // non-cancelable, so back press or an outside touch cannot dismiss it.
            val firstShowPermission = App.getPrefs().getBoolean("FIRST_SHOW_PERMISSION", false)
            if (firstShowPermission) {
                val fragment = PermissionSheetFragment()
                fragment.setCancelable(false)
                fragment.show(childFragmentManager, null)
            }
            App.isAutomationActive = false
        }

        // Runs last, so viewModel and mainViewModel are ready in initView.
        initView(view, savedInstanceState)
    }
}
