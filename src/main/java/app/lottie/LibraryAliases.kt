// The names under which the paywall entry holds its animation's states.
package app.lottie

typealias AnimationComposition = com.airbnb.lottie.LottieComposition
/** The loaded composition (null while it loads or when it can't be read). */
typealias CompositionResult = com.airbnb.lottie.compose.LottieCompositionResult
typealias AnimationProgress = com.airbnb.lottie.compose.LottieAnimationState
typealias RawResSpec = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
