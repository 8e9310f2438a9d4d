// Other names of the app's own classes that the tree uses.
package m80

/** The kind of presets a looks screen lists (image or video), as home's intents name it. */
typealias MediaKind = presets.PresetType
