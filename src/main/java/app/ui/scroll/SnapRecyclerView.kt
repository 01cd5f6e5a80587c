/*
 * Attaching a LinearSnapHelper in init makes every instance, whether inflated or built in code,
 * settle after a scroll with the item nearest its center aligned to the center.
 */
package app.ui.scroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that snaps its items into place; SmoothScrollRunnable scrolls by its snapHelper.
 */
class SnapRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    @JvmField
    val snapHelper = LinearSnapHelper()

    init {
        snapHelper.attachToRecyclerView(this)
    }
}
