/*
 * Geocodes a free-text location through the view model's map repository, then posts the result,
 * which may be null, to the addresses LiveData.
 */
package app.location.actions

import android.content.Context
import android.location.Address
import com.zentelin.focus.ui.main.location.LocationViewModel

class GetAddressCoroutine(
    val viewModel: LocationViewModel,
    val context: Context,
    val location: String
) {

    fun run() {
        viewModel.run {
            val listAddress: List<Address>? = mapRepository.geocodeLocation(context, location)
            addresses.postValue(listAddress)
        }
    }
}
