// The merged nav renderer's name of a loaded Lottie animation.
package animdata

typealias AnimationComposition = com.airbnb.lottie.LottieComposition
