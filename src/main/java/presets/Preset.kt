package presets

/** A preset as its preview card draws it: the picture or video frame at [previewMedia] (a Uri, a file, a URL). */
data class Preset(val previewMedia: Any?)
