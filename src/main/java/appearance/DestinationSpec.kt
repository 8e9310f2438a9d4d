package appearance

/** How a screen destination styles the system bars: dark screens get light bar icons. */
interface DestinationSpec {
    fun isDark(): Boolean = false
}
