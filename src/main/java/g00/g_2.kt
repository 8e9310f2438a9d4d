package g00

/**
 * The media picker's Select tap (CommonUtils.MediaPickerContent's button under the grid, "Select (n)"): the chosen
 * items are taken; read as `g_2.a`, the object itself.
 */
object g_2 : HomeEvent() {
    val a: g_2 get() = this
}
