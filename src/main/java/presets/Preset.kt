package presets

/** A preset as its preview card draws it: the picture or video frame at [previewMedia] (a Uri, a file, a URL); [id] keys its media in a list of cards. */
data class Preset(val previewMedia: Any?, val id: Long)
