// The names under which the paywall entry holds its animation's states.
package app.lottie

/** The loaded composition (null while it loads or when it can't be read). */
typealias CompositionResult = androidx.compose.runtime.State<AnimationComposition?>
typealias AnimationProgress = app.progress.ProgressState
