/*
 * The fragment edits a focus session's allowed app list. It shows allowedApps in one list and
 * name-filtered matches in another, and filterApps switches visibility between them and an empty
 * view. The listener, observer and back-press objects built in initView each receive this fragment
 * instance. EventBus messages received between onAttach and onDetach add a package (type 2) or
 * remove one (type 1), update the fragment's lists, and then call deleteAllItemAllowedApp for the
 * current focus name. The current focus, the query text and a resubmit flag are saved to the
 * Bundle and read back in initView.
 */
package com.zentelin.focus.ui.main.allowapp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.base.injection.BaseScreenFragment
import app.focus.adapter.SearchAppAdapter
import app.focus.adapter.AppSwitchAdapter
import app.focus.contact.MessageEvent
import app.ui.binding.SearchListBinding
import app.util2.PackageListUtils
import allowapp.AllowAppSearchItemToggleListener
import allowapp.AllowAppBackPressCallback
import allowapp.AllowAppClearClickListener
import allowapp.AllowAppListObserver
import allowapp.AllowAppQueryTextListener
import allowapp.AllowAppSaveObserver
import allowapp.AllowAppDoneClickListener
import allowapp.AllowAppSelectionObserver
import allowapp.AllowAppItemToggleListener
import allowapp.AllowAppUpdateObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentAllowApp : BaseScreenFragment<SearchListBinding, AllowAppViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_allowed_app

    /**
     * Both adapters are null until initView runs, and every use goes through ?., so calls made
     * before then change no list on screen.
     */
    var appAdapter: AppSwitchAdapter? = null
    var searchAdapter: SearchAppAdapter? = null
    /**
     * A null value here means the event handlers still edit the lists but return before calling
     * deleteAllItemAllowedApp.
     */
    var currentFocusApp: ItemFocusIos? = null
    /**
     * Restored from the saved Bundle and true only when the search query was non-empty at save
     * time.
     */
    var querySubmitPending = false

    /**
     * A type 2 event moves the first entry with the matching package out of this list and into
     * allowedApps.
     */
    var candidateApps: MutableList<ItemApp> = ArrayList()

    var allowedApps: MutableList<ItemApp> = ArrayList()
    var searchResults: MutableList<ItemApp> = ArrayList()
    /**
     * Written in onSaveInstanceState and read back in initView.
     */
    var textQuery = ""

    override val viewModelClass: Class<AllowAppViewModel>
        get() = AllowAppViewModel::class.java

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)

        appAdapter = AppSwitchAdapter(AllowAppItemToggleListener(this))
        searchAdapter = SearchAppAdapter(AllowAppSearchItemToggleListener(this))
        binding.rvApp.adapter = appAdapter
        binding.rvAppSearch.adapter = searchAdapter

        // Observing with viewLifecycleOwner ties each observer to the view rather than the
        // fragment, so it stops when the view is destroyed.
        mainViewModel.currentFocus.observe(viewLifecycleOwner, AllowAppSelectionObserver(this))
        viewModel.apps.observe(viewLifecycleOwner, AllowAppUpdateObserver(this))
        mainViewModel.allowedAppList.observe(viewLifecycleOwner, AllowAppListObserver(this))
        mainViewModel.deleteAllResult.observe(viewLifecycleOwner, AllowAppSaveObserver(this))

        hideKeyboardOnTouch(requireActivity(), binding.rvAppSearch)
        hideKeyboardOnTouch(requireActivity(), binding.rvApp)

        binding.searchView.setOnQueryTextListener(AllowAppQueryTextListener(this))
        binding.titleText.setOnClickListener(AllowAppClearClickListener(this))
        binding.backIcon.setOnClickListener(AllowAppDoneClickListener(this))

        val onBackPressedCallback = AllowAppBackPressCallback(this)
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Posting the restored focus to currentFocus delivers it later on the main thread to
        // AllowAppSelectionObserver, like a fresh selection.
        if (savedInstanceState != null) {
            currentFocusApp = Gson().fromJson(
                savedInstanceState.getString("ITEM_FOCUS_CURRENT_APP"),
                ItemFocusTypeToken().type
            )
            querySubmitPending = savedInstanceState.getBoolean("IS_SEARCH_ALLOWED_APP")
            // The key is only written for a non-empty query, so when it is absent the current
            // value of textQuery is kept as the default.
            textQuery = savedInstanceState.getString("TEXT_QUERY_SEARCH_APP", textQuery)
            mainViewModel.currentFocus.postValue(currentFocusApp)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration spans attach to detach, which is longer than the view's life, so events may
        // arrive while binding is unavailable.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the adapters can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when(event.type) {
            2 -> {
                val packageName = event.value
                val pm = App.getContext().packageManager
                // A package that is not installed throws NameNotFoundException, and its entry is
                // then labelled "(unknown)".
                val info: ApplicationInfo? = try {
                    pm.getApplicationInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                val name = info?.let { pm.getApplicationLabel(it).toString() }
                    ?: "(unknown)"

                // The new entry has isStart false, so it does not raise the count shown by
                // updateSelectedCount.
                allowedApps.add(ItemApp(name, packageName, false, ""))
                appAdapter?.setItems(allowedApps)

                // The loop reads candidateApps while removing from this copy, and only the first
                // matching entry is removed.
                val list = ArrayList<ItemApp>().apply {
                    addAll(candidateApps)
                }

                for (app in candidateApps) {
                    if (packageName == app.packageApp) {
                        list.remove(app)
                        break
                    }
                }

                candidateApps = list
                // Without a current focus the lists still change, but nothing is stored.
                val focusName = currentFocusApp?.name ?: return
                mainViewModel.deleteAllItemAllowedApp(focusName)
            }

            // Type 1 drops the package from the allowed, search and candidate lists and refreshes
            // both adapters.
            1 -> {
                val packageName = event.value
                // Each filtered result is copied into a new mutable list, because the fields are
                // MutableList and are edited in place elsewhere.
                allowedApps = PackageListUtils.withoutPackageApp(packageName, allowedApps).toMutableList()
                searchResults = PackageListUtils.withoutPackageApp(packageName, searchResults).toMutableList()
                appAdapter?.setItems(allowedApps)
                searchAdapter?.setItems(searchResults)
                candidateApps = PackageListUtils.withoutPackageApp(packageName, candidateApps).toMutableList()
                val name = currentFocusApp?.name ?: return
                mainViewModel.deleteAllItemAllowedApp(name)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When currentFocusApp is null, Gson writes the JSON literal null, and reading that back
        // in initView gives null again.
        outState.putString("ITEM_FOCUS_CURRENT_APP", Gson().toJson(currentFocusApp))
        // Set only while a query will be resubmitted on restore; its submit clears the flag again.
        outState.putBoolean("IS_SEARCH_ALLOWED_APP", binding.searchView.query.isNotEmpty())
        // The live query is copied into textQuery here, so the field also holds the latest text
        // after a save.
        textQuery = binding.searchView.query.toString()
        if (textQuery.isNotEmpty()) {
            outState.putString("TEXT_QUERY_SEARCH_APP", textQuery)
        }
    }

    /**
     * This counts the allowed apps whose isStart flag is set. For example, 2 flagged out of 5
     * yields the remove_allow string followed by " 2 )".
     */
    fun updateSelectedCount() {
        var count = 0
        for (i in 0 until allowedApps.size) {
            if (allowedApps[i].isStart) {
                count++
            }
        }

        binding.titleText.text = getString(R.string.remove_allow) + " " + count + " )"
    }

    /**
     * Each argument is a View visibility constant, applied in this order: search list, full list,
     * empty text.
     */
    fun setListVisibility(searchVisibility: Int, listVisibility: Int, emptyVisibility: Int) {
        binding.rvAppSearch.visibility = searchVisibility
        binding.rvApp.visibility = listVisibility
        binding.emptyText.visibility = emptyVisibility
    }

    companion object {
        /**
         * Subclassing TypeToken captures ItemFocusIos as the Gson target type for fromJson.
         */
        class ItemFocusTypeToken() : TypeToken<ItemFocusIos>() { }

        // Filters the allowed apps by name and switches between search results, full list and empty view
        @JvmStatic
        fun filterApps(fragment: FragmentAllowApp, searchString: String) {
            if (searchString.isNotEmpty()) {
                // Both sides are lowercased, so the query "ma" matches the names "Maps" and
                // "Gmail".
                fragment.searchResults = fragment.allowedApps.filter {
                    it.name.lowercase().contains(searchString.lowercase())
                } as MutableList<ItemApp>

                if (fragment.searchResults.isNotEmpty()) {
                    fragment.searchAdapter?.setItems(fragment.searchResults)
                    fragment.setListVisibility(View.VISIBLE, View.GONE, View.GONE)
                } else {
                    // With no matches, both lists are hidden and the empty text is shown. The
                    // search adapter keeps its previous items until a later search finds results.
                    fragment.setListVisibility(View.GONE, View.GONE, View.VISIBLE)
                }
            } else {
                // allowedApps, not the loaded list, so apps added or removed since loading stay so.
                fragment.appAdapter?.setItems(fragment.allowedApps)
                fragment.setListVisibility(View.GONE, View.VISIBLE, View.GONE)
            }
        }
    }
}
