package a1

import android.content.SharedPreferences

/**
 * Free AI image generations a user still has (KEY_FREE_TRANSFORMATION_REMAINING); free generations
 * are on once a number of them was granted there.
 */
class BillingChecker(val preferences: SharedPreferences) {
    fun isFreeTransformationEnabled(): Boolean = preferences.contains(KEY_REMAINING)

    fun remainingFreeTransformations(): Int = preferences.getInt(KEY_REMAINING, 0)

    /** A free generation is left (home's free-plan gate: freeImageGenerationPreferences.isFreeAllowed()). */
    fun isFreeAllowed(): Boolean = remainingFreeTransformations() > 0

    private companion object {
        const val KEY_REMAINING = "KEY_FREE_TRANSFORMATION_REMAINING"
    }

    /** A free generation is left (the image preview's gate). */
    fun hasFreeGenerations(): Boolean = isFreeAllowed()

    /** A free generation is left (app.avatars.jobs.AvatarSuspendWorker kind 10's gate). */
    fun isAvailable(): Boolean = isFreeAllowed()
}
