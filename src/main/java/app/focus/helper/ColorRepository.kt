/*
 * Returns the same ten colours in a fixed order on every call, as a read-only list.
 */
package app.focus.helper

/**
 * The palette offered by the emoji screens, as hex strings for Color.parseColor. The first six are
 * the colours of the preset focuses.
 */
class ColorRepository {
    fun getColors(): List<String> {
        return listOf(
            "#ff6482", "#7b66ff", "#0174cd", "#ffc700", "#2084fe", "#01cd3b",
            "#ff3b30", "#ff9500", "#5ac8fa", "#8e8e93"
        )
    }
}
