/*
 * Lets the user pick a location on a map or by address search. initView sets up the
 * AddressAdapter, the map and the listeners. It also observes addresses, the focus item, the
 * automation list, the deletion flag and the search state, each through a separate class that is
 * given this fragment. Those classes use the public fields here, such as selectedItem, map,
 * circle, marker and searchQuery, as shared state. onSaveInstanceState stores the item as JSON
 * along with the query, name and flags, and initView reads them back. A missing location
 * permission is requested each time the view is set up.
 */
package com.zentelin.focus.ui.main.location

import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.binding.MapSearchBindingBase
import app.focus.adapter.AddressAdapter
import app.base.injection.BaseScreenFragment
import app.location.actions.LocationBackClickListener
import app.location.actions.LocationChangedObserver
import app.location.actions.LocationCurrentClickListener
import app.location.actions.LocationFocusObserver
import app.location.actions.LocationListObserver
import app.location.actions.LocationMapReadyCallback
import app.location.actions.LocationPermissionCallback
import app.location.actions.LocationSaveClickListener
import app.location.actions.LocationStateObserver
import app.location.actions.AutomationsDeletedObserver
import app.location.actions.SearchQueryListener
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

class FragmentLocation :
    BaseScreenFragment<MapSearchBindingBase, LocationViewModel>() {
    /**
     * Stays null when no map fragment exists and Google Play services are not installed, and then
     * no map callback is registered.
     */
    var mapFragment: SupportMapFragment? = null
    var showMap = false
    var isSearch: Boolean = false
    var selectedItem: ItemFocusIos? = null
    var map: GoogleMap? = null
    var circle: Circle? = null
    var marker: Marker? = null
    var addresses: MutableList<Address> = mutableListOf()
    var automationItems: MutableList<ItemAutomationFocus> = mutableListOf()
    var searchQuery: String = ""
    var locationName: String = ""

    companion object {
        const val REQUEST_NONE = 0
    }

    override val viewModelClass: Class<LocationViewModel>
        get() = LocationViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_location

    lateinit var adapter: AddressAdapter

    /**
     * Result registration must happen before the fragment is created, so it is done here rather
     * than in initView, which launches it when the location permission is missing.
     */
    val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LocationPermissionCallback(this)
    )

    /**
     * Publishes the current selection to the shared view model, then pops this destination itself,
     * since the inclusive flag is true.
     */
    override fun onPermissionDialogDismissed() {
        mainViewModel.focusItem.postValue(selectedItem)
        (activity as MainActivity).navController.popBackStack(R.id.locationFragment, true)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).applyStatusBarColor(R.color.color_F2F2F6)
        adapter = AddressAdapter()
        binding.placeList.adapter = adapter
        setupMap()
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewModel.addresses.observe(viewLifecycleOwner, LocationChangedObserver(this))
        mainViewModel.focusItemLiveData.observe(viewLifecycleOwner, LocationFocusObserver(this))
        mainViewModel.automationFocusList.observe(viewLifecycleOwner,LocationListObserver(this))
        viewModel.automationsDeleted.observe(viewLifecycleOwner, AutomationsDeletedObserver(this))
        mainViewModel.internetSearchState.observe(viewLifecycleOwner, LocationStateObserver(this))
        binding.backIcon.setOnClickListener(LocationBackClickListener(this))
        binding.locationInclude.root.setOnClickListener(LocationCurrentClickListener(this))
        binding.doneText.setOnClickListener(LocationSaveClickListener(this))
        // Runs only when there is saved state, and the keys match those written in
        // onSaveInstanceState.
        savedInstanceState?.let {
            val typeToken = object : TypeToken<ItemFocusIos>() {}.type
            // Gson reads the JSON null written for a null item back as null, so selectedItem may
            // remain null.
            selectedItem = Gson().fromJson(
                it.getString("ITEM_AUTOMATION_LOCATION"),
                typeToken
            )
            // The default keeps the field's current value when the key is absent.
            searchQuery = it.getString("TEXT_QUERY_SEARCH_AUTOMATION_LOCATION", searchQuery)
            showMap = it.getBoolean("SHOW_MAP")
            isSearch = it.getBoolean("IS_SEARCH")
            locationName = it.getString("NAME_KILL_LOCATION", locationName)
            // Posted after the observers above are registered, so LocationFocusObserver receives
            // the restored item on a later main-thread pass.
            mainViewModel.focusItemLiveData.postValue(selectedItem)
            if (searchQuery.isNotEmpty()) {
                binding.searchView.clearFocus()
                // Passing true submits the query, so SearchQueryListener runs the search again
                // instead of only filling in the box.
                binding.searchView.setQuery(searchQuery, true)
            }
        }
        // Asks again when the permission was lost (e.g. revoked while the app was away).
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * An existing map fragment is looked up first, so a recreated view reuses the one the child
     * fragment manager restored, and a new one is created only when none is found.
     */
    fun setupMap() {
        LocationServices.getFusedLocationProviderClient(requireContext())
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        // The map is put into its container only where Google Play services are installed.
        if (mapFragment == null && runCatching { requireContext().packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess) {
            mapFragment = SupportMapFragment.newInstance()
            // commitNow attaches the fragment synchronously, before getMapAsync is called below.
            childFragmentManager.beginTransaction().replace(R.id.map_fragment, mapFragment!!).commitNow()
        }
        // The ?. skips registering the callback when no map fragment could be obtained.
        mapFragment?.getMapAsync(LocationMapReadyCallback(this))
    }

    /**
     * Writes the exact keys that initView reads back, with selectedItem stored as a JSON string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            "ITEM_AUTOMATION_LOCATION",
            Gson().toJson(selectedItem)
        )
        outState.putString(
            "TEXT_QUERY_SEARCH_AUTOMATION_LOCATION",
            searchQuery
        )
        outState.putString("NAME_KILL_LOCATION", locationName)
        outState.putBoolean("SHOW_MAP", showMap)
        outState.putBoolean("IS_SEARCH", isSearch)
    }
}
