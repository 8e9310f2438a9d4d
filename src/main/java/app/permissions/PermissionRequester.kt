package app.permissions

/** Asks the system for a permission a screen's action needs; the grant runs the action. */
fun interface PermissionRequester {
    fun launch()
}
