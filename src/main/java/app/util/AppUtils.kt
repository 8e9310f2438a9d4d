package app.util

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

/** Reads a screen's arguments, wherever they are held. */
object AppUtils {
    /** The string argument [key] of [arguments] (a SavedStateHandle, Bundle, Intent or back stack entry). */
    @JvmStatic
    fun getStringExtra(arguments: Any?, key: String): String? = when (arguments) {
        is SavedStateHandle -> arguments.get<Any?>(key)?.toString()
        is Bundle -> arguments.getString(key)
        is Intent -> arguments.getStringExtra(key)
        is NavBackStackEntry -> arguments.arguments?.getString(key)
        else -> null
    }
}
