/*
 * Runs the screen for choosing which apps a focus allows. initView creates the adapters and
 * listeners, then registers the observers; each takes the fragment and works on its public fields.
 * The fragment shares its focus and lists with these helpers and with mainViewModel. Those values
 * survive recreation as Gson JSON in the Bundle. The restored focus is posted back to pendingFocus
 * so the UI is rebuilt. When the view is destroyed, the shared focus values are cleared, and
 * saveFocusAndNavigate ends the flow by storing the focus.
 */
package com.zentelin.focus.ui.main.customnewallowapp

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.SearchListBinding
import app.focus.adapter.SearchAppAdapter
import app.focus.adapter.AppSwitchAdapter
import app.base.injection.BaseScreenFragment
import app.ui.customnewallowapp.observers.AddAppClickListener
import app.ui.customnewallowapp.observers.AllowAppFragmentCallback
import app.ui.customnewallowapp.observers.AllowAppListObserver
import app.ui.customnewallowapp.observers.AllowedPeopleCacheObserver
import app.ui.customnewallowapp.observers.AllowAppSwitchListener
import app.ui.customnewallowapp.observers.AllowAppToggleListener
import app.ui.customnewallowapp.observers.AllowAppBackPressedCallback
import app.ui.customnewallowapp.observers.ClearAllClickListener
import app.ui.customnewallowapp.observers.ClearSelectionClickListener
import app.ui.customnewallowapp.observers.ConfirmAddObserver
import app.ui.customnewallowapp.observers.ConfirmObserver
import app.ui.customnewallowapp.observers.FocusItemObserver
import app.ui.customnewallowapp.observers.AllowAppBackClickListener
import app.ui.customnewallowapp.observers.AllowAppSearchQueryListener
import app.ui.customnewallowapp.observers.SelectedAppsObserver
import app.util2.KeyboardHeightPopup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.App
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAllowedPeople
import com.zentelin.focus.data.model.ItemApp
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity

class FragmentCustomNewAllowApp : BaseScreenFragment<SearchListBinding,
        CustomNewAllowAppViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_allowed_app

    override val viewModelClass: Class<CustomNewAllowAppViewModel>
        get() = CustomNewAllowAppViewModel::class.java

    var appAdapter: AppSwitchAdapter? = null
    var searchAdapter: SearchAppAdapter? = null
    /**
     * Source list for both the search filter and the allowed count.
     */
    var allApps: List<ItemApp> = ArrayList()
    var searchResults: List<ItemApp> = ArrayList()
    var selectedApps: MutableList<ItemApp> = mutableListOf()
    var textQuery = ""
    /**
     * Written to and read from the Bundle under "cLIST_APP_ALLOWED".
     */
    var allowedPackages: MutableList<String> = ArrayList()
    var allowedPeople: List<ItemAllowedPeople> = ArrayList()
    var keyboardHeightPopup: KeyboardHeightPopup? = null
    var keyboardHeight = 0
    /**
     * Saved with the instance state, and on restore it is reposted to pendingFocus.
     */
    var currentFocusItem: ItemFocusIos? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The adapters are created before the observers are registered, so callbacks that reach
     * appAdapter or searchAdapter find them set.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.color_F2F2F6)
        (activity as MainActivity).window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)

        binding.toolbar.root.visibility = View.VISIBLE
        appAdapter = AppSwitchAdapter(AllowAppToggleListener(this))
        searchAdapter = SearchAppAdapter(AllowAppSwitchListener(this))
        binding.rvApp.adapter = appAdapter
        binding.rvAppSearch.adapter = searchAdapter

        binding.backIcon.setOnClickListener(AllowAppBackClickListener(this))
        val callback = AllowAppBackPressedCallback(this)
        // The callback is bound to viewLifecycleOwner, so it is removed once this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        hideKeyboardOnTouch(requireActivity(), binding.rvApp)
        hideKeyboardOnTouch(requireActivity(), binding.rvAppSearch)
        keyboardHeightPopup = KeyboardHeightPopup(requireActivity())
        // The listener is set before the popup is shown, so no measurement is reported without a
        // receiver.
        keyboardHeightPopup!!.listener = AllowAppFragmentCallback(this@FragmentCustomNewAllowApp)
        // The popup measures only while shown, and it needs the attached view's window to show in.
        view.post { if (view.isAttachedToWindow) keyboardHeightPopup?.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0) }
        binding.toolbar.addButton.setOnClickListener(AddAppClickListener(this))
        binding.toolbar.clearButton.setOnClickListener(ClearSelectionClickListener(this))
        binding.searchView.setOnQueryTextListener(AllowAppSearchQueryListener(this))
        binding.titleText.setOnClickListener(ClearAllClickListener(this))

        mainViewModel.pendingFocus.observe(viewLifecycleOwner, FocusItemObserver(this))
        viewModel.allApps.observe(viewLifecycleOwner, AllowAppListObserver(this))
        mainViewModel.allowedPeopleCache.observe(
            viewLifecycleOwner,
            AllowedPeopleCacheObserver(this)
        )
        mainViewModel.focusNames.observe(
            viewLifecycleOwner,
            SelectedAppsObserver(this)
        )
        viewModel.insertDone.observe(viewLifecycleOwner, ConfirmAddObserver(this))
        viewModel.appsSaved.observe(viewLifecycleOwner, ConfirmObserver(this))
        // The keys read here must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            allowedPackages = Gson().fromJson(
                savedInstanceState.getString("cLIST_APP_ALLOWED"),
                object : TypeToken<List<String>>() {}.type
            )
            allowedPeople = Gson().fromJson(
                savedInstanceState.getString("CUSTOM_LIST_PEOPLE_APP"),
                object : TypeToken<List<ItemAllowedPeople>>() {}.type
            )
            currentFocusItem = Gson().fromJson(
                savedInstanceState.getString("cITEM_FOCUS_CURRENT_APP"),
                object : TypeToken<ItemFocusIos>() {}.type
            )
            // The saved query is read with the current textQuery as its default. The query is only
            // saved when it is non-empty, so an empty search restores as "".
            textQuery =
                savedInstanceState.getString("cTEXT_SEARCH_QUERY", textQuery)
            // The observers are already registered, so the posted focus reaches FocusItemObserver
            // once the main thread runs it.
            mainViewModel.pendingFocus.postValue(currentFocusItem)
        }
    }



    /**
     * The popup is dismissed together with its window here. The guard skips the posts when
     * mainViewModel was never created. Posting null means a later observer of pendingFocus or
     * focusNames receives null instead of this screen's values.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyboardHeightPopup?.dismiss()
        if(isMainViewModelInitialized()) {
            mainViewModel.pendingFocus.postValue(null)
            mainViewModel.focusNames.postValue(null)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "cITEM_FOCUS_CURRENT_APP",
            Gson().toJson(currentFocusItem)
        )
        outState.putString(
            "cLIST_APP_ALLOWED",
            Gson().toJson(allowedPackages)
        )
        outState.putString(
            "CUSTOM_LIST_PEOPLE_APP",
            Gson().toJson(allowedPeople)
        )
        // The live query comes from searchView, because textQuery may not reflect the latest
        // typing.
        textQuery = binding.searchView.query.toString()
        if (textQuery.isNotEmpty()) {
            outState.putString("cTEXT_SEARCH_QUERY", textQuery)
        }
    }

    /**
     * Counts the apps whose isStart flag is set. For example, with five apps of which two have
     * isStart true, the title reads the remove_allow string followed by "2 )".
     */
    fun updateAllowCount() {
        val count = allApps.count { it.isStart }
        binding.titleText.text = "${getString(R.string.remove_allow)} $count )"
    }



    /**
     * Matching is a case-insensitive substring test on the name. For example, "MA" matches both
     * "Maps" and "Gmail". An empty query restores appAdapter from viewModel.allApps rather than
     * from the allApps field. That branch leaves emptyText's visibility unchanged.
     */
    fun filterApps(query: String) {
        if (query.isNotEmpty()) {
            val filtered = allApps.filter { it.name.lowercase().contains(query.lowercase()) }
            searchResults = filtered
            searchAdapter?.setItems(searchResults)
            binding.rvAppSearch.visibility = View.VISIBLE
            binding.rvApp.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        } else {
            viewModel.allApps.value?.let { appAdapter?.setItems(it) }
            binding.rvAppSearch.visibility = View.GONE
            binding.rvApp.visibility = View.VISIBLE
        }
    }


    /**
     * When currentFocusItem is null, nothing is saved or added to App.focusList. Null is still
     * posted to focusItem and navigation still happens. Otherwise the focus is saved, appended to
     * the list, and posted before the navigation call.
     */
    fun saveFocusAndNavigate() {
        currentFocusItem?.let { focus ->
            mainViewModel.saveFocus(focus)
        }
        currentFocusItem?.let { App.focusList.add(it) }
        mainViewModel.focusItem.postValue(currentFocusItem)
        (activity as MainActivity).navController.navigate(R.id.action_customNewAllowAppFragment_to_focusIosFragment)
    }


}
