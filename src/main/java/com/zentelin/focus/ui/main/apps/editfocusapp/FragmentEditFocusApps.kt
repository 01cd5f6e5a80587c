/*
 * Lets the user pick which installed app a focus automation uses, from a main list and a search
 * list that each have their own adapter. Listener and observer objects built with this fragment
 * carry clicks, search text and LiveData updates, and they share the state kept here: the app
 * lists, selected positions and app names. EventBus package events patch the lists in place, and
 * usage access is checked on every resume. Selection, names, query and the two items survive
 * recreation as bundle entries, the items as Gson JSON.
 */
package com.zentelin.focus.ui.main.apps.editfocusapp

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ui.binding.BaseDataUsageBinding
import app.focus.contact.MessageEvent
import app.focus.adapter.AppCheckAdapter
import app.focus.adapter.AppSelectAdapter
import app.base.injection.BaseScreenFragment
import app.editfocus.listeners.ApplyClickListener
import app.editfocus.listeners.AppSelectionListener
import app.editfocus.listeners.BackPressCallback
import app.editfocus.listeners.EditFocusAppsFocusObserver
import app.editfocus.listeners.EditFocusAppsListObserver
import app.editfocus.listeners.EditFocusAppsListUpdateObserver
import app.editfocus.listeners.EditFocusAppsSelectObserver
import app.editfocus.listeners.SaveAppClickListener
import app.editfocus.listeners.SearchItemSelectListener
import app.editfocus.listeners.SearchQueryListener
import app.util2.PackageListUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentEditFocusApps : BaseScreenFragment<BaseDataUsageBinding, EditFocusAppsViewModel>() {

    var appAdapter: AppSelectAdapter? = null
    var appSearchAdapter: AppCheckAdapter? = null
    var focusItem: ItemFocusIos? = null
    var automationItem: ItemAutomationFocus? = null
    /**
     * Working copies of the lists shown by the two adapters; onEvent replaces them or appends to
     * them and then hands them back to the adapters.
     */
    var installedApps = mutableListOf<ItemApp>()
    var searchApps = mutableListOf<ItemApp>()
    var automationFocusList = mutableListOf<ItemAutomationFocus>()
    /**
     * Selected rows in the main and search lists, -1 until set; both are saved and restored with
     * the bundle, and positionApp is recomputed when a package removal shifts rows.
     */
    var positionApp = -1
    var positionAppSearch = -1
    /**
     * nameApp holds the chosen app's package name, since onEvent matches it against packageApp;
     * nameAppOld is saved and restored alongside it.
     */
    var nameApp = ""
    var nameAppOld = ""
    var textQuery = ""

    override val viewModelClass: Class<EditFocusAppsViewModel>
        get() = EditFocusAppsViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_apps

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration spans onAttach to onDetach, so onEvent can fire while no view exists;
        // onDetach must unregister or the bus keeps a reference to this fragment.
        EventBus.getDefault().register(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        appAdapter = AppSelectAdapter(AppSelectionListener(this))
        appSearchAdapter = AppCheckAdapter(SearchItemSelectListener(this))
        binding.rvApp.adapter = appAdapter
        binding.rvAppSearch.adapter = appSearchAdapter
        hideKeyboardOnTouch(
            requireActivity(),
            binding.rvAppSearch
        )
        hideKeyboardOnTouch(
            requireActivity(),
            binding.rvApp
        )
        binding.imageBack.setOnClickListener(ApplyClickListener(this))
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this)
        )
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.tvDone.setOnClickListener(SaveAppClickListener(this))
        // Same as the apps screen: usage access can only be granted in the system settings.
        binding.dataUsageInclude.usageAccessButton.setOnClickListener {
            startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
        }
        // A missing bundle string makes Gson.fromJson return null, so focusItem and automationItem
        // stay null when nothing was saved for them.
        savedInstanceState?.let {
            val focusToken = object : TypeToken<ItemFocusIos?>() {}.type
            focusItem = Gson().fromJson(
                savedInstanceState.getString(
                    "eEDIT_ITEM_FOCUS_APP",
                ),
                focusToken,
            )
            val automationToken = object : TypeToken<ItemAutomationFocus?>() {}.type
            automationItem = Gson().fromJson(
                savedInstanceState.getString(
                    "eEDIT_ITEM_APP",
                ),
                automationToken,
            )
            nameApp = savedInstanceState.getString("EDIT_NAME_APP", nameApp)
            nameAppOld = savedInstanceState.getString("EDIT_NAME_APP_OLD", nameAppOld)
            positionApp = savedInstanceState.getInt("POSITION_APP", positionApp)
            positionAppSearch = savedInstanceState.getInt("POSITION_APP_SEARCH", positionAppSearch)
            // Posting before the observers below are registered still works, because LiveData
            // hands its latest value to an observer when it becomes active.
            mainViewModel.focusDetail.postValue(focusItem)
            binding.tvDone.visibility = View.VISIBLE
            textQuery = savedInstanceState.getString("EDIT_TEXT_SEARCH_APP", textQuery)
            // The query key is only written when non-empty, so an empty search leaves the
            // SearchView untouched; passing false sets the text without submitting it.
            if (textQuery.isNotEmpty()) {
                binding.searchView.setQuery(textQuery, false)
            }
        }
        viewModel.apps.observe(viewLifecycleOwner, EditFocusAppsListUpdateObserver(this))
        mainViewModel.focusDetail.observe(
            viewLifecycleOwner,
            EditFocusAppsFocusObserver(this)
        )
        mainViewModel.automationFocus.observe(
            viewLifecycleOwner,
            EditFocusAppsSelectObserver(this)
        )
        mainViewModel.automationFocusList.observe(
            viewLifecycleOwner,
            EditFocusAppsListObserver(this)
        )

    }

    // Event type 1: package removed, 2: package installed
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (event.type) {
            1 -> {
                val packageName = event.value
                // Example: removing com.a from [com.a, com.b] while nameApp is com.b moves the
                // selection below from index 1 to 0.
                installedApps = PackageListUtils.withoutPackageApp(packageName, installedApps).toMutableList()
                searchApps = PackageListUtils.withoutPackageApp(packageName, searchApps).toMutableList()
                // The selection follows its package, so removing a row above it keeps the same app.
                installedApps.indexOfFirst { it.packageApp == nameApp }.takeIf { it >= 0 }?.let {
                    positionApp = it
                    appAdapter?.selectedPosition = it
                }
                appAdapter?.setItems(installedApps)
                appSearchAdapter?.setItems(searchApps)
                // The automation list also drops entries for the removed package, so later reads
                // of automationFocusList no longer see it.
                automationFocusList = PackageListUtils.withoutPackageAutomation(
                    packageName,
                    automationFocusList
                ).toMutableList()
            }
            2 -> {
                val packageName = event.value
                val packageManager = App.getContext().packageManager
                var applicationInfo: ApplicationInfo? = null
                // A missing package leaves applicationInfo null and the row is labelled (unknown);
                // unlike the icon lookup below, this failure is not logged.
                try {
                    applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                }
                val name: String = if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo)
                    .toString() else "(unknown)"
                // New rows start unchecked and are appended to installedApps only; searchApps is
                // not changed.
                val itemApp = ItemApp(name, packageName, false, "")
                val context = requireContext()
                var icon: Drawable? = null
                try {
                    icon = context.packageManager.getApplicationIcon(packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // The icon stays null when the lookup fails, and iconApp receives that null.
                itemApp.iconApp = icon
                installedApps.add(itemApp)
                appAdapter?.setItems(installedApps)
                // installedApps has just grown, so this always hides tvNoData.
                binding.tvNoData.visibility = if (installedApps.size > 0) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Usage access is needed; show the prompt until it is granted
        val granted = try {
            val info = context.packageManager.getApplicationInfo(context.packageName, 0)
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                info.uid,
                info.packageName,
            )
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        binding.dataUsageInclude.root.visibility = if (granted) View.GONE else View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson writes a null item as the string null, which fromJson reads back as null on
        // restore.
        outState.putString("eEDIT_ITEM_APP", Gson().toJson(automationItem))
        outState.putString(
            "eEDIT_ITEM_FOCUS_APP",
            Gson().toJson(focusItem),
        )
        outState.putString("EDIT_NAME_APP", nameApp)
        outState.putString("EDIT_NAME_APP_OLD", nameAppOld)
        outState.putInt("POSITION_APP", positionApp)
        outState.putInt("POSITION_APP_SEARCH", positionAppSearch)
        // The query is read from the SearchView at save time and stored only when non-empty,
        // matching the check in the restore path.
        textQuery = binding.searchView.query.toString()
        if (textQuery.isNotEmpty()) {
            outState.putString("EDIT_TEXT_SEARCH_APP", textQuery)
        }
    }
}
