/*
 * One-argument callback that casts receiver, secondary and state according to kind. Kind 0
 * forwards to startUpscale, 1 emits a change event and stores an index, 2 loads a bitmap with
 * Glide, and any other kind handles a picked Uri. The creator must pass matching types, since a
 * mismatch throws ClassCastException.
 */
package player.effects

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ai.avatars.couple.CoupleSelectionViewModel as ExamplesViewModel
import app.mescreen.ScreenEvents
import app.state3.BitmapTarget
import com.bumptech.glide.Glide
import kotlin.Unit
import app.ui.compose.DeferredAction

class MultiActionLambda(val receiver: Any?, val secondary: Any?, val state: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (receiver as VideoUpscaleConfirmationViewModel).startUpscale(secondary as () -> Unit, state as () -> Unit, arg as Int)
        1 -> {
            val items = receiver as Set<*>
            val onInsert = secondary as (ScreenEvents.Changed) -> Unit
            val presenceState = state as MutableIntState
            val index = arg as Int
            // The Changed event fires only for a non-empty set, but the index is stored in every
            // case.
            if (items.isNotEmpty()) onInsert(ScreenEvents.Changed)
            presenceState.intValue = index
            Unit
        }
        2 -> {
            val context = receiver as Context
            val source = secondary as String
            val state = state as MutableState<v3.e_2?>
            val requestManager = Glide.with(context)
            val target = BitmapTarget(state)
            requestManager.asBitmap().load(source).into(target)
            // Returns the request manager and bitmap target wrapped in DeferredAction, so the
            // caller keeps both after the load has begun.
            DeferredAction(21, requestManager, target)
        }
        else -> {
            val context = receiver as Context
            val viewModel = secondary as ExamplesViewModel
            val isOpeningError = state as MutableState<Boolean>
            val uri = arg as Uri?
            uri?.let {
                // A persistable read grant keeps the Uri readable beyond this call. The flag then
                // routes the Uri to errorState or resultState.
                context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (isOpeningError.value) viewModel.errorState.value = it else viewModel.resultState.value = it
            }
            Unit
        }
    }
}
