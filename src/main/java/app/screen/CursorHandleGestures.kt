// The text field cursor handle's two gestures (foundation's CoreTextField: the pointer input of its cursor handle) under
// the names PhotoActionContinuation's caseFour calls them by, each a call of the library's own; both are internal to
// the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.PointerInputScope

/** The handle's drag observer, under a name visible in this module (caseFour's package has a CoroutineLauncher of its own, which an import of the library's internal name would lose to). */
internal typealias CursorDragObserver = TextDragObserver

/** The handle's press and drag, reported to [observer]. */
internal suspend fun PointerInputScope.performScreenBackgroundAction(observer: TextDragObserver) =
    detectDownAndDragGesturesWithObserver(observer)

/** A tap on the handle shows [manager]'s selection toolbar. */
internal suspend fun PointerInputScope.handleInitialDeepLink(manager: TextFieldSelectionManager) =
    detectTapGestures(onTap = { manager.showSelectionToolbar() })
