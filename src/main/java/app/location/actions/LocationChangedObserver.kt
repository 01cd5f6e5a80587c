package app.location.actions

import android.app.Activity
import android.location.Address
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.location.FragmentLocation
import android.view.inputmethod.InputMethodManager

class LocationChangedObserver(private val fragment: FragmentLocation) : Observer<List<Address>?> {

    /**
     * A null list means the search found nothing, so only a toast is shown. The progress bar is
     * hidden in both cases.
     */
    override fun onChanged(it: List<Address>?) {
        val binding = fragment.binding!!
        if (it != null) {

            // addresses and the adapter get the same results, so addresses[0] matches the
            // first row shown.
            fragment.addresses.clear()
            fragment.addresses.addAll(it)
            fragment.adapter?.let { adapter ->

                    adapter.addresses.clear() // Clear old data
                    adapter.addresses.addAll(it) // Add new data
                    adapter.notifyDataSetChanged() // Notify adapter of data change
            }
            // The location name is the first address line up to its first comma, or the whole line
            val line = it.get(0).getAddressLine(0)
            fragment.locationName = if (line.indexOf(",") >= 0) line.substring(0, line.indexOf(",")) else line

            binding.locationInclude.apply{
                addressText.text = it.get(0).getAddressLine(0)
                nameText.text = fragment.locationName
                root.visibility = View.VISIBLE
                imCheck.visibility = View.INVISIBLE
            }
            val latitude = it.get(0).latitude
            val longitude = it.get(0).longitude

            // Create a circle with a 500-meter radius around the found address
            val circleOptions = CircleOptions()
                .center(LatLng(latitude, longitude))
                .radius(500.0) // Fixed radius of 500 meters
                .strokeWidth(10f)
                .strokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF))
                .fillColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_1A007AFF))

            val foundLatLng = LatLng(latitude, longitude)

            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(latitude, longitude)) // Sets the center of the map to the found address
                .zoom(14f) // Sets the zoom
                .build()
            val markerOptions = MarkerOptions().position(foundLatLng)
            // Map updates run only once map is set. The old marker and circle are removed
            // first so a single pair stays on the map.
            fragment.map?.apply{
                fragment.marker?.remove()
                fragment.marker = fragment.map?.addMarker(markerOptions)
                fragment.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(foundLatLng, 10f), 50000, null)
                fragment.marker?.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker))
                fragment.map?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

                fragment.circle?.remove() // Remove old circle if it exists
                fragment.circle = fragment.map?.addCircle(circleOptions)
            }

            // showMap is set by the current-location button. Only then does a result also hide the
            // keyboard and reveal the map views.
            if(fragment.showMap){
                val inputMethodManager = fragment.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                val view: View = fragment.activity?.currentFocus ?: View(fragment.requireActivity())
                // clear focus of search bar
                view.clearFocus()
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                binding.mapFrame.visibility =  View.VISIBLE
                binding.locationInclude.imCheck.visibility = View.VISIBLE
                binding.doneText.visibility = View.VISIBLE
            }

            // Reset after each successful search. A search that finds nothing leaves isSearch
            // unchanged.
            fragment.isSearch = false
        } else {
            fragment.showToast(fragment.getString(R.string.error_no_found))
        }
        binding.progressBar.visibility = View.GONE
    }
}
