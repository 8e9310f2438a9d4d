// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.compose.ui

typealias BottomSheetValue = androidx.compose.material.BottomSheetValue
typealias ButtonDefaults = androidx.compose.material3.ButtonDefaults
typealias DragScope = androidx.compose.foundation.gestures.DragScope
typealias RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape
typealias TextFieldDefaults = androidx.compose.material3.TextFieldDefaults
