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

    /**
     * The merged class's counter that app.callbacks.DispatchFunction kind 1 reads (its callback runs
     * only at zero); the library role that counts on it is not identified, and nothing builds that kind.
     */
    @JvmField
    val counter = java.util.concurrent.atomic.AtomicInteger()
}
