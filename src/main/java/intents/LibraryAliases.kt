// The names under which the decompiled tree uses these library classes, joined to the real ones.
package intents

/** Home's no-argument intents, under the name the filter item calls: the first commit's ConstantFunction0 (kind 27: the import). */
typealias OnIntentAction = app.ui.compose.ConstantFunction0
