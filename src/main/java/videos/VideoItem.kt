// Another name under which the tree uses the app's class.
package videos

/** A preset with its preview clip (DispatchingFunction kind 26 plays [ui.model.PresetUiModel.videoUrl]; inferred join). */
typealias VideoItem = ui.model.PresetUiModel
