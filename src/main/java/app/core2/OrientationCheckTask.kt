/*
 * A timer task that, while logging isn't paused and an activity is current, compares that
 * activity's configuration orientation with the one kept in the shared ScreenshotManager screen
 * state. On an unlocked change it stores the new value and calls the owner's orientation handler.
 * Exceptions are printed and swallowed, so one failure doesn't end the timer's thread.
 */
package app.core2

import android.app.Activity
import android.content.Context
import provider.ContextProvider
import screenshot.ScreenshotManager
import java.util.TimerTask

/**
 * Checks whether the current activity's orientation has changed and, if so,
 * records it and notifies the dispatcher.
 */
class OrientationCheckTask(@JvmField val owner: EventDispatcher) : TimerTask() {

    override fun run() {
        try {
            val ctx: Context? = ContextProvider.currentActivity() as Activity?
            if (!LogSettings.paused && ctx != null) {
                val newOrientation = ctx.resources.configuration.orientation
                if (ScreenshotManager.instance == null) {
                    // The ScreenshotManager singleton is created on first use and shared with
                    // ThreadSampler.
                    ScreenshotManager.instance = ScreenshotManager()
                }
                val holder = ScreenshotManager.instance!!
                val surface = holder.screenState
                if (surface.orientation != newOrientation && !surface.orientationLocked) {
                    surface.orientation = newOrientation
                    owner.orientationHandler.handleOrientationChange(0.0f, 0.0f, 10)
                    return
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
