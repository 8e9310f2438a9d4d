// Compose UI's content-capture manager (its translation of virtual views) under the shrunk name UiHelpers calls;
// the class is internal to the library, so the alias reaches it past its visibility.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package q3

typealias d_2 = androidx.compose.ui.contentcapture.AndroidContentCaptureManager
