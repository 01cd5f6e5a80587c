/*
 * Reacts to a geocoding result on the edit-location screen. A non-null list fills the location
 * card from its first address and puts a marker and a 500 m circle there. When showMap is set, it
 * also hides the keyboard and shows the map and done controls. A null list only shows a not-found
 * toast, and the progress bar is hidden on both paths.
 */
package app.location.editfocus

import android.content.Context
import android.location.Address
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.util.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zentelin.focus.R
import com.zentelin.focus.ui.main.location.editfocusloaction.FragmentEditLocationFocus

class AddressListObserver(val fragment: FragmentEditLocationFocus) : Observer<List<Address>?> {

    override fun onChanged(addressList: List<Address>?) {
        if (addressList != null) {
            val imm = fragment.requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden before any view changes, so the result card is not covered.
            ViewUtils.hideKeyboard(fragment.binding.searchView, imm, 0)
            // A copy, so clearing addresses on a text edit leaves the posted list alone.
            fragment.addresses = addressList.toMutableList()
            val addressLine = fragment.addresses[0].getAddressLine(0)
            // For "12 Main St, Springfield" the comma index is 10, giving "12 Main St"; a line
            // with no comma yields -1 and is used whole.
            val comma = addressLine.indexOf(",")
            // Location name is the part before the first comma, or the whole line
            fragment.locationName = if (comma >= 0) addressLine.substring(0, comma) else addressLine
            // The card shows the full address line, while the name field gets the shortened name.
            fragment.binding.locationInclude.addressText.text = addressList[0].getAddressLine(0)
            fragment.binding.locationInclude.nameText.text = fragment.locationName
            fragment.binding.locationInclude.root.visibility = View.VISIBLE
            // INVISIBLE keeps the check icon's space in the layout; the icon becomes VISIBLE only
            // on the showMap path below.
            fragment.binding.locationInclude.imCheck.visibility = View.INVISIBLE
            fragment.binding.currentText.visibility = View.GONE
            val resultLatitude = addressList[0].latitude
            val resultLongitude = addressList[0].longitude
            // CircleOptions radius is in meters, so the ring spans 500 m around the first result.
            val circle = CircleOptions().center(LatLng(resultLatitude, resultLongitude))
                .radius(500.0)
                .strokeWidth(10f)
                .strokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_007AFF))
                .fillColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_1A007AFF))
            val latLng = LatLng(resultLatitude, resultLongitude)
            val camPos = CameraPosition.Builder()
                .target(LatLng(resultLatitude, resultLongitude))
                .zoom(14f)
                .build()
            val markerOption = MarkerOptions().position(latLng)
            // With fragment.map still null the marker, circle and camera are left as they are,
            // while the card above still updates.
            fragment.map?.run {
                // The previous marker and circle are removed before new ones are added, so
                // repeated searches leave one of each.
                fragment.marker?.remove()
                fragment.marker = addMarker(markerOption)
                val center = CameraUpdateFactory.newLatLngZoom(latLng, 10f)
                // An animated move to zoom 10 over 50 s starts, then moveCamera below moves
                // straight to the zoom 14 position on the same point, and that position is what
                // the map ends on.
                animateCamera(center, 50000, null)
                // The icon is set after addMarker, replacing the default pin on the marker just
                // stored.
                fragment.marker?.setIcon(
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)
                )
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(camPos)
                moveCamera(cameraUpdate)
                fragment.circle?.remove()
                fragment.circle = addCircle(circle)
            }

            if (fragment.showMap) {
                run {
                    val imm = fragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When no view holds focus a new View is created, so view is never null here.
                    val view = fragment.requireActivity().currentFocus ?: View(
                        fragment.requireActivity()
                    )
                    view.clearFocus()
                    imm.hideSoftInputFromWindow(
                        view.windowToken,
                        0
                    )
                }
                fragment.binding.mapFrame.visibility = View.VISIBLE
                fragment.binding.locationInclude.imCheck.visibility = View.VISIBLE
                fragment.binding.doneText.visibility = View.VISIBLE
            }
        } else {
            fragment.showToast(fragment.requireContext().getString(R.string.error_no_found))
        }
        // Runs on both branches, so loading ends whether or not a result came.
        fragment.binding.progressBar.visibility = View.GONE
    }
}
