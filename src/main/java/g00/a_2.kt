package g00

/**
 * The media picker's close tap (CommonUtils.MediaPickerContent hands it on from the close button at the sheet's top,
 * k0.f_2.h); read as `a_2.a`, the object itself.
 */
object a_2 : HomeEvent() {
    val a: a_2 get() = this
}
