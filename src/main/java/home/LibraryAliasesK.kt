// Other names of the app's own classes that the tree uses (part K).
package home

/** The me tab's photo/video filter (ordinal 0 photos, 1 videos), as the home intents name it. */
typealias EnhanceFilter = app.home.model.PhotoSource
/** The kind of media home's gallery shows (photos or videos). */
typealias MediaFilter = app.home.model.PhotoSource
