// Compose's AwaitPointerEventScope (its current event) under the name ScreenEventHandler kind 8 (a drag) reads it by.
package app.pointer

typealias PointerEventSource = androidx.compose.ui.input.pointer.AwaitPointerEventScope
