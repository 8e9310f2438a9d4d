/*
 * Reads the required "model", "presetId" and "themeId" arguments by passing itself, as a
 * SavedStateArgs over its SavedStateHandle, to ArgumentsHelper. A null result for any key is
 * turned into an IllegalArgumentException rather than returned.
 */
package app.nav.dynamic

import androidx.lifecycle.SavedStateHandle
import app.nav.savedstate.SavedStateArgs
import app.work.ArgumentsHelper

class DynamicToolArgsViewModel(override val savedStateHandle: SavedStateHandle) : SavedStateArgs {
    @Throws(IllegalArgumentException::class)
    fun getModel(): String {
        return ArgumentsHelper.getString(this, "model")
            ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel model should not be null")
    }

    /**
     * The custom getter keeps no cached value, so each access repeats the lookup and can throw
     * again.
     */
    val presetId: Long
        @Throws(IllegalArgumentException::class)
        get() = ArgumentsHelper.getLong(this, "presetId")
            ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel presetId should not be null")

    val themeId: Long
        @Throws(IllegalArgumentException::class)
        get() = ArgumentsHelper.getLong(this, "themeId")
            ?: throw IllegalArgumentException("DynamicToolArgumentsViewModel themeId should not be null")
}
