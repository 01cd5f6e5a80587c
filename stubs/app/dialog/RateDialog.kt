// Stand-in for the rate-dialog library (app.dialog.RateDialog): a dialog of five stars. A rating
// closes it and remembers "key_is_rate" in the library's own preferences.
package app.dialog

import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup.LayoutParams
import android.widget.RatingBar
import e.a.e_2.a
import extra.helper.SettingsHelper

class RateDialog(context: Context, email: String, isFinish: Boolean, listener: a) : SettingsHelper(context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE)

    init {
        setTitle("Rate this app")
        setContentView(RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            setOnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser && rating > 0) {
                    sharedPreferences.edit().putBoolean("key_is_rate", true).apply()
                    dismiss()
                }
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
