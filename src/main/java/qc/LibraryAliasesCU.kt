// The shrunk name under which CommonUtils.LottieLoadingIndicator names a Lottie animation read from a raw resource.
package qc

typealias q_2 = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
