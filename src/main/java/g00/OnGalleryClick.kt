package g00

/** The gallery row's "see all": the picker over the device's photos (or videos). */
object OnGalleryClick : HomeEvent()
