package app.focus.helper

import timber.log.Timber

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.zentelin.focus.data.local.db.Database
import java.io.IOException

class LocationGeocoder(var database: Database) {
  fun geocodeLocation(context: Context, query: String): List<Address>? {
    val geocoder = Geocoder(context)
    var addressList: MutableList<Address>? = null
    try {
      // At most one match is asked for.
      val results = geocoder.getFromLocationName(query, 1)
      if (results != null && results.size > 0) {
        // No match leaves the result null, not an empty list.
        addressList = results
      }
    } catch (e: IOException) {
      e.printStackTrace()

      // On IOException the error is reported and null is returned.
      Timber.e(e)
    }

    return addressList
  }
}
