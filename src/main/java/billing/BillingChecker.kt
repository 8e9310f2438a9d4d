package billing

import android.content.SharedPreferences
import app.util.dispatch.MultiDispatcher

/**
 * The free image generations as the developer options show them: the count kept in [preferences]
 * (KEY_FREE_TRANSFORMATION_REMAINING, the free-generation counter TransformationManager lowers; the
 * tree's options row calls it "Generation Remaining") against the limit of the remote app config
 * that [appConfigSource] holds.
 */
class BillingChecker(val preferences: SharedPreferences, val appConfigSource: MultiDispatcher) {
    fun getUsedCount(): Int = preferences.getInt("KEY_FREE_TRANSFORMATION_REMAINING", 0)

    /** A free image generation is left (the pack's free-plan gate). */
    fun hasFreeGeneration(): Boolean = getUsedCount() > 0
}
