package app.focus.helper

import timber.log.Timber

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.zentelin.focus.data.local.db.Database
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class LocationGeocoder(var database: Database) {
  companion object {
    /** The system geocoder, made from the application context on the first search and kept. */
    @JvmStatic var shared: Geocoder? = null
  }

  fun geocodeLocation(context: Context, query: String): List<Address>? {
    val geocoder = shared ?: Geocoder(context.applicationContext).also { shared = it }
    var addressList: MutableList<Address>? = null
    try {
      // At most one match is asked for. From API 33 the answer comes to a listener (the blocking
      // form is deprecated there); the search waits for it, and an error counts as no match.
      val results = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val answer = LinkedBlockingQueue<MutableList<Address>>()
        geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
          override fun onGeocode(addresses: MutableList<Address>) { answer.put(addresses) }
          override fun onError(errorMessage: String?) { answer.put(mutableListOf()) }
        })
        answer.poll(60, TimeUnit.SECONDS)
      } else geocoder.getFromLocationName(query, 1)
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
