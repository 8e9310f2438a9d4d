// The merged nav renderer's name of a Lottie animation read from a raw resource.
package lottieui

typealias RawResource = com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
