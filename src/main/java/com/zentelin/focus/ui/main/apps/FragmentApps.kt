/*
 * Lets the user switch installed apps on or off for one focus and builds an automation record for
 * each app switched on. initView checks usage-stats access, wires two adapters (full list and
 * search results) plus click and query listeners, and attaches observers to this screen's view
 * model and to a main view model. The companion functions filterApps and toggleApp change the
 * fragment's public lists and views directly, so installedApps, filteredApps, startedPackages and
 * automationFocusList are state shared by callbacks, observers and bus events. Bus events can add
 * or drop a package, and the focus, the started packages and the search query are written to the
 * saved-state bundle and read back on recreation.
 */
package com.zentelin.focus.ui.main.apps

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.ui.binding.BaseDataUsageBinding
import app.focus.contact.MessageEvent
import app.focus.adapter.SearchAppAdapter
import app.focus.adapter.AppSwitchAdapter
import app.base.injection.BaseScreenFragment
import d.f.a.p.d.apps.AppListCallback
import d.f.a.p.d.apps.AppsFocusObserver
import d.f.a.p.d.apps.AppsListObserver
import d.f.a.p.d.apps.AppsListUpdateObserver
import d.f.a.p.d.apps.BackClickListener
import d.f.a.p.d.apps.SaveAutomationsObserver
import d.f.a.p.d.apps.SearchCallback
import d.f.a.p.d.apps.SearchQueryListener
import d.f.a.p.d.apps.DoneClickListener
import d.f.a.p.d.apps.UsageAccessClickListener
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
import java.util.Locale

class FragmentApps : BaseScreenFragment<BaseDataUsageBinding, AppsViewModel>() {
    var appAdapter: AppSwitchAdapter? = null
    var searchAdapter: SearchAppAdapter? = null
    var focusIos: ItemFocusIos? = null
    var automationFocus: ItemAutomationFocus? = null
    /**
     * Automation records built by toggleApp for apps switched on; toggling an app off and bus type
     * 1 remove entries by package name.
     */
    var automationFocusList = mutableListOf<ItemAutomationFocus>()
    /**
     * Restored from the flag saved when the search box held text.
     */
    var querySubmitPending = false
    /**
     * Full app list shown in rvApp; filterApps searches it, and bus events add or drop entries.
     */
    var installedApps: MutableList<ItemApp> = mutableListOf()
    /**
     * Subset of installedApps matching the current query, shown in rvAppSearch.
     */
    var filteredApps: MutableList<ItemApp> = mutableListOf()
    /**
     * Package names switched on here; filterApps shows Done only while this is non-empty, and it
     * is saved across recreation.
     */
    var startedPackages: MutableList<String> = mutableListOf()
    /**
     * Last query text; written when state is saved and read back from the bundle, keeping its
     * current value if the key is absent.
     */
    var textQuery = ""


    override val layoutId: Int
        get() = R.layout.fragment_apps

    override val viewModelClass: Class<AppsViewModel>
        get() = AppsViewModel::class.java

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Usage access counts as granted only when the app-ops mode is MODE_ALLOWED; any other
        // mode, or a failed lookup of this app's own package, shows the usage-access prompt
        // instead.
        val permissionUsage =
            try {
                val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
                val aom = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode =
                    aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, ai.uid, ai.packageName)
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        if (!permissionUsage) {
            binding.dataUsageInclude.root.visibility = View.VISIBLE
        } else {
            binding.dataUsageInclude.root.visibility = View.GONE
        }
        // Each adapter callback and listener is handed this fragment itself rather than a lambda.
        appAdapter = AppSwitchAdapter(AppListCallback(this))
        searchAdapter = SearchAppAdapter(SearchCallback(this))
        binding.rvApp.adapter = appAdapter
        binding.rvAppSearch.adapter = searchAdapter
        // Both lists hide the keyboard on touch, since filterApps decides which of them is on
        // screen under the search view.
        hideKeyboardOnTouch(requireActivity(), binding.rvApp)
        hideKeyboardOnTouch(requireActivity(), binding.rvAppSearch)
        binding.imageBack.setOnClickListener(BackClickListener(this))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.tvDone.setOnClickListener(DoneClickListener(this))
        binding.dataUsageInclude.usageAccessButton.setOnClickListener(UsageAccessClickListener(this))



        viewModel.apps.observe(
            viewLifecycleOwner,
            AppsListUpdateObserver(this)
        )



        mainViewModel.appsLiveData.observe(
            viewLifecycleOwner,
            AppsFocusObserver(this)
        )



        mainViewModel.automationFocusList.observe(
            viewLifecycleOwner,
            AppsListObserver(this)
        )

        viewModel.automationsDeleted.observe(viewLifecycleOwner, SaveAutomationsObserver(this))
        // Restores what onSaveInstanceState wrote. focusIos is posted again so observers of
        // appsLiveData see it after recreation.
        if (savedInstanceState != null) {
            // Gson writes a null focusIos as the JSON literal null, which reads back as null here.
            focusIos =
                Gson().fromJson(
                    savedInstanceState.getString("ITEM_AUTOMATION_APP"),
                    object : TypeToken<ItemFocusIos>() {}.type
                )
            startedPackages = Gson()
                .fromJson(
                    savedInstanceState.getString("LIST_APP_START"),
                    object : TypeToken<List<String?>?>() {}.type
                )
            querySubmitPending = savedInstanceState.getBoolean("IS_SEARCH_APP_AUTOMATION")
            // The key is written only for a non-empty query, so an empty one falls back to the
            // current textQuery.
            textQuery =
                savedInstanceState.getString("TEXT_QUERY_SEARCH_AUTOMATION_APP", textQuery)
            mainViewModel.appsLiveData.postValue(focusIos)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so onEvent is delivered only while the fragment
        // is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }
    companion object AppsFunctionHolder{
        @JvmStatic
        fun filterApps(apps: FragmentApps, searchString: String) {
            if (searchString.length > 0) {
                // Builds a new list, so installedApps keeps every app while a search is active.
                apps.filteredApps = apps.installedApps.toList()
                    .filter {
                        it.name.lowercase(Locale.ROOT).contains(searchString.lowercase(Locale.ROOT))
                    }
                    .toMutableList()
                if (apps.filteredApps.size > 0) {
                    apps.let {
                        apps.searchAdapter?.setItems(apps.filteredApps)
                        apps.binding.rvAppSearch.visibility = View.VISIBLE
                        apps.binding.rvApp.visibility = View.GONE
                        apps.binding.tvNoData.visibility = View.GONE
                    }
                } else {
                    apps.binding.rvAppSearch.visibility = View.GONE
                    apps.binding.rvApp.visibility = View.GONE
                    apps.binding.tvNoData.visibility = View.VISIBLE
                }
            } else {
                if (apps.installedApps.size > 0) {
                    apps.appAdapter?.setItems(apps.installedApps)
                    apps.binding.rvAppSearch.visibility = View.GONE
                    apps.binding.rvApp.visibility = View.VISIBLE
                    apps.binding.tvNoData.visibility = View.GONE
                } else {
                    apps.binding.rvAppSearch.visibility = View.GONE
                    apps.binding.rvApp.visibility = View.GONE
                    apps.binding.tvNoData.visibility = View.VISIBLE
                }
            }
            apps.binding.tvDone.visibility =
                if (apps.startedPackages.size > 0) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun toggleApp(apps: FragmentApps, position: Int) {
            if (!apps.installedApps[position].isStart) {
                val count = apps.automationFocusList.size
                // Only the first automation with the same package is removed, together with that
                // package in startedPackages; the break ends the loop right after the removal, so
                // shifted indices are never read. If no automation matches, startedPackages stays
                // as it is.
                for (i in 0 until count) {
                    if (apps.installedApps[position].packageApp == apps.automationFocusList[i].packageName) {
                        apps.automationFocusList.remove(apps.automationFocusList[i])
                        apps.startedPackages.remove(apps.installedApps[position].packageApp)
                        break
                    }
                }
            } else {
                // With no focusIos this stores the string "null", builds no automation, and still
                // adds the package to startedPackages below.
                apps.installedApps[position].nameFocus = apps.focusIos?.name.toString()
                // The record carries the focus name, the package and app name, the "APP" string
                // and the current time; every other flag and number is a fixed constant.
                apps.automationFocus = apps.focusIos?.let { it ->
                    ItemAutomationFocus(
                        it.name,
                        true,
                        false,
                        0,
                        0,
                        0,
                        0,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        "",
                        0.0,
                        0.0,
                        apps.installedApps[position].packageApp,
                        apps.installedApps[position].name,
                        "APP",
                        System.currentTimeMillis(),
                        -1L,
                        -1L
                    )
                }

                if (apps.automationFocus != null) {
                    apps.automationFocusList.add(apps.automationFocus!!)
                }
                apps.startedPackages.add(apps.installedApps[position].packageApp)
            }
            // Done is shown after any toggle, even when the last started package was just removed.
            apps.binding.tvDone.visibility = View.VISIBLE
        }


    }

    /**
     * Delivered on the main thread, so the handler can touch views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: MessageEvent) {
        when (event.type) {
            // For type 1 the package in event.value is dropped from the full list, the search list
            // and the automations, each replaced by a new mutable list, and both adapters are
            // refreshed; startedPackages is left untouched.
            1 -> {
                val packageApp = event.value
                this.installedApps = PackageListUtils.withoutPackageApp(packageApp, installedApps).toMutableList()
                this.filteredApps = PackageListUtils.withoutPackageApp(packageApp, filteredApps).toMutableList()
                appAdapter?.setItems(installedApps)
                searchAdapter?.setItems(filteredApps)
                automationFocusList =
                    PackageListUtils.withoutPackageAutomation(packageApp, automationFocusList).toMutableList()
            }
            // For type 2 the package is looked up and appended as a switched-off item with an
            // empty focus name; only the full-list adapter is refreshed.
            2 -> {
                val packageApp = event.value
                val appContext = App.getContext()
                val pm = appContext.packageManager
                val ai: ApplicationInfo? = try {
                    pm.getApplicationInfo(packageApp, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                // A package that cannot be resolved is still added, labelled "(unknown)", and the
                // icon lookup below then leaves its icon null.
                val name = (if (ai != null) pm.getApplicationLabel(ai) else "(unknown)").toString()
                val item = ItemApp(
                    name = name,
                    packageApp = packageApp,
                    isStart = false,
                    nameFocus = ""
                )
                item.iconApp = try {
                    requireContext().packageManager.getApplicationIcon(packageApp)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }
                installedApps.add(item)
                appAdapter?.setItems(installedApps)
                if (installedApps.size > 0) {
                    binding.tvNoData.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Repeats the usage-access check so that access granted in system settings while the screen
     * was paused hides the prompt when it resumes.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val permissionUsage =
            try {
                val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
                val aom = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode =
                    aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, ai.uid, ai.packageName)
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        if (!permissionUsage) {
            binding.dataUsageInclude.root.visibility = View.VISIBLE
        } else {
            binding.dataUsageInclude.root.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lưu giữ thông tin tại đây
        outState.putString("ITEM_AUTOMATION_APP", Gson().toJson(focusIos))
        outState.putString("LIST_APP_START", Gson().toJson(startedPackages))
        // Set only while a query will be resubmitted on restore; its submit clears the flag again.
        outState.putBoolean("IS_SEARCH_APP_AUTOMATION", binding.searchView.query.isNotEmpty())
        // Also updates the field, so textQuery matches the search box once state is saved.
        textQuery = binding.searchView.query.toString()
        // The query is stored only when non-empty; on restore an absent key keeps the default.
        if (textQuery.length > 0) {
            outState.putString("TEXT_QUERY_SEARCH_AUTOMATION_APP", textQuery)
        }
    }

}
