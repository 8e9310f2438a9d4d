package g00

import gallery.GalleryItem

/** A photo or video of the gallery row was tapped: enhance it (a video: upscale it). */
data class OnFilterSelected(val item: GalleryItem) : HomeEvent()
