// The shrunk name under which CommonUtils.LottieLoadingIndicator reads a loaded Lottie composition.
package mc

typealias a_2 = com.airbnb.lottie.LottieComposition
