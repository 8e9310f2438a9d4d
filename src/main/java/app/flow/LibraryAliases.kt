// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.flow

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias TextFieldState = androidx.compose.foundation.text.input.TextFieldState
typealias ObservableFlow = kotlinx.coroutines.flow.Flow<Boolean>
