/*
 * Geocodes the query through the view model's mapRepository and posts the result to addresses.
 */
package app.location.editfocus

import android.content.Context
import com.zentelin.focus.ui.main.location.editfocusloaction.EditLocationFocusViewModel

fun getAddressCoroutine(
    viewModel: EditLocationFocusViewModel,
    context: Context,
    query: String
) {
    // postValue allows this to run off the main thread.
    viewModel.addresses.postValue(viewModel.mapRepository.geocodeLocation(context, query))
}
