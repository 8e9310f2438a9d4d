package com.bumptech.glide

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** The view tree's saved-state registry owner (androidx savedstate's ViewTreeSavedStateRegistryOwner). */
object c_2 {
    @JvmStatic
    fun w(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun F(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    /**
     * Shows each of [messages] as a short message: a string resource id, a text, or (anything else)
     * [fallbackRes].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(messages: kotlinx.coroutines.flow.Flow<*>, fallbackRes: Int) {
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(messages) {
            messages.collect { message ->
                val text = when (message) {
                    is Int -> context.getString(message)
                    is String -> message
                    else -> context.getString(fallbackRes)
                }
                android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** System back runs [onBack] while the screen is shown. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(enabled: Boolean = true, onBack: () -> Any?) = androidx.activity.compose.BackHandler(enabled) { onBack() }
}

