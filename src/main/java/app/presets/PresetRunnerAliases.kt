// The presets screen's arguments and navigator under the names app/camera/ActionRunner kind 15 reads
// (the generation that app/coroutines/MediaActionContinuation kind 6 starts from home).
package app.presets

typealias PresetResult = PresetsArguments
typealias PresetArgs = NavHostHolder
