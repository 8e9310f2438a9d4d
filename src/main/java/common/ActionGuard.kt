package common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import toast.Toaster

/**
 * Lets an action through once at a time: a second tap while the first one's action is still within
 * [intervalMs] is dropped (the generation buttons of the AI screens).
 */
class ActionGuard(private val intervalMs: Long = 1000L) {
    private var lastRun = 0L

    fun run(action: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastRun < intervalMs) return
        lastRun = now
        action()
    }
}

@Composable
fun rememberActionGuard(context: Context, toaster: Toaster, action: () -> Unit): ActionGuard = remember { ActionGuard() }
