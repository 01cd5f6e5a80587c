/*
 * Edits the location of an existing automation, using the same layout and binding type as
 * FragmentLocation but with currentText hidden. initView builds the map, adds a back-press
 * callback and the search, save and show-search listeners. It then observes search state, focus
 * detail, the automation, addresses and the automation list, each through a class that is given
 * this fragment and uses the public fields as shared state. On restore, the saved item is always
 * reposted. Then either the saved automation is reposted or the saved search is submitted again.
 */
package com.zentelin.focus.ui.main.location.editfocusloaction

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.binding.MapSearchBindingBase
import app.base.injection.BaseScreenFragment
import app.location.editfocus.AddressListObserver
import app.location.editfocus.BackClickListener
import app.location.editfocus.EditLocationAutomationObserver
import app.location.editfocus.EditLocationItemObserver
import app.location.editfocus.EditLocationListObserver
import app.location.editfocus.EditLocationMapReadyCallback
import app.location.editfocus.EditLocationSaveClickListener
import app.location.editfocus.FocusBackPressedCallback
import app.location.editfocus.EditLocationStateObserver
import app.location.editfocus.LocationPermissionCallback
import app.location.editfocus.SearchQueryListener
import app.location.editfocus.ShowSearchClickListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentelin.focus.R
import com.zentelin.focus.data.model.ItemAutomationFocus
import com.zentelin.focus.data.model.ItemFocusIos
import com.zentelin.focus.ui.main.MainActivity

class FragmentEditLocationFocus :
    BaseScreenFragment<MapSearchBindingBase, EditLocationFocusViewModel>() {

    var mapFragment: SupportMapFragment? = null
    var selectedItem: ItemFocusIos? = null
    var selectedAutomation: ItemAutomationFocus? = null
    var map: GoogleMap? = null
    var circle: Circle? = null
    var marker: Marker? = null
    var isSearch: Boolean = false
    var showMap: Boolean = false
    var locationName: String = ""
    var addresses: MutableList<Address> = mutableListOf()
    var automationItems = mutableListOf<ItemAutomationFocus>()
    /**
     * Compared with searchQuery on restore to choose between reposting the automation and
     * re-running the search.
     */
    var originalLocationName: String = ""
    var searchQuery: String = ""


    companion object {
        const val REQUEST_NONE = 0
    }

    override val viewModelClass: Class<EditLocationFocusViewModel>
        get() = EditLocationFocusViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_location

    /**
     * Result registration must happen before the fragment is created, so it is done here rather
     * than in initView, which launches it when the location permission is missing.
     */
    val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LocationPermissionCallback(this)
    )

    /**
     * Publishes selectedItem to the shared view model, then pops this destination itself, since
     * the inclusive flag is true.
     */
    override fun onPermissionDialogDismissed() {
        mainViewModel.focusItem.postValue(selectedItem)
        (activity as MainActivity).navController.popBackStack(R.id.fragmentEditLocationFocus, true)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        binding.currentText.visibility = View.GONE
        setupMap()

        binding.backIcon.setOnClickListener(BackClickListener(this))

        val backCallback = FocusBackPressedCallback(this)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // callbacks do not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.doneText.setOnClickListener(EditLocationSaveClickListener(this))
        binding.locationInclude.root.setOnClickListener(ShowSearchClickListener(this))
        mainViewModel.internetSearchEditState.observe(viewLifecycleOwner, EditLocationStateObserver(this))
        mainViewModel.focusDetail.observe(viewLifecycleOwner, EditLocationItemObserver(this))
        mainViewModel.automationFocus.observe(viewLifecycleOwner, EditLocationAutomationObserver(this))
        viewModel.addresses.observe(viewLifecycleOwner, AddressListObserver(this))
        mainViewModel.automationFocusList.observe(viewLifecycleOwner, EditLocationListObserver(this))

        // Runs only when there is saved state, and the keys match those written in
        // onSaveInstanceState.
        savedInstanceState?.let {
            selectedItem = Gson().fromJson(
                it.getString("eEDIT_ITEM_FOCUS_LOCATION"),
                object : TypeToken<ItemFocusIos>() {}.type
            )
            selectedAutomation =
                Gson().fromJson(
                    it.getString("eEDIT_ITEM_LOCATION"),
                    object : TypeToken<ItemAutomationFocus>() {}.type
                )
            // The text is saved only when it is non-empty, so a missing key leaves searchQuery at
            // its current value.
            searchQuery = it.getString("EDIT_ITEM_FOCUS_LOCATION_TEXT", searchQuery)
            showMap = it.getBoolean("IS_SHOWMAP_EDIT_MAP")
            isSearch = it.getBoolean("IS_SEARCH_EDIT_MAP")
            originalLocationName = it.getString("NAME_KILL_LOCATION_OLD", originalLocationName)
            mainViewModel.focusDetail.postValue(selectedItem)
            // For example, a saved name "Office" with query "Office" reposts the saved automation,
            // while the query "Cafe" submits the search again. When no query was saved and the
            // name is empty, the two are equal and the automation is reposted.
            if (originalLocationName == searchQuery) {
                mainViewModel.automationFocus.postValue(selectedAutomation)

            } else if (searchQuery.isNotEmpty()) {
                binding.searchView.clearFocus()
                // Passing true submits the query, so SearchQueryListener runs the search again.
                binding.searchView.setQuery(searchQuery, true)
            }
        }
        // Asks again when the permission was lost (e.g. revoked while the app was away).
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Reuses a map fragment the child fragment manager restored, and otherwise creates one only
     * when Google Play services are installed. commitNow attaches it before getMapAsync is called.
     */
    fun setupMap() {
        LocationServices.getFusedLocationProviderClient(requireContext())
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        // The map is put into its container only where Google Play services are installed.
        if (mapFragment == null && runCatching { requireContext().packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.map_fragment, mapFragment!!).commitNow()
        }
        // The ?. skips registering the callback when no map fragment exists.
        mapFragment?.getMapAsync(EditLocationMapReadyCallback(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("eEDIT_ITEM_FOCUS_LOCATION", Gson().toJson(selectedItem))
        outState.putString("eEDIT_ITEM_LOCATION", Gson().toJson(selectedAutomation))
        // Refreshes searchQuery from the search box, so the field matches what the user had typed
        // at the moment of saving.
        searchQuery = binding.searchView.query.toString()
        if (searchQuery.isNotEmpty()) {
            outState.putString("EDIT_ITEM_FOCUS_LOCATION_TEXT", searchQuery)
        }
        // Always written, so on restore the comparison with searchQuery sees the saved name.
        outState.putString("NAME_KILL_LOCATION_OLD", originalLocationName)
        outState.putBoolean("IS_SEARCH_EDIT_MAP", isSearch)
        outState.putBoolean("IS_SHOWMAP_EDIT_MAP", showMap)
    }

}
