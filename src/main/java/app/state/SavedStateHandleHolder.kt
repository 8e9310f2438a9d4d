package app.state

import androidx.lifecycle.SavedStateHandle
import app.navargs.SavedStateHandleProvider

/**
 * Hands out the SavedStateHandle it was built with, unchanged.
 */
class SavedStateHandleHolder(
   private val savedStateHandle: SavedStateHandle
) : SavedStateHandleProvider {
   override fun getSavedStateHandle() = savedStateHandle

   /** The paywall's arguments (PurchaseSubscriptionNavGraph's): where it was opened from and how. */
   val onOpenDirections: Int? get() = savedStateHandle.get<Any?>("onOpenDirections")?.toString()?.toIntOrNull()
   val routeNavigatedFrom: String? get() = savedStateHandle.get<String>("source_location")
   val isDailyLimitScreen: Boolean? get() = savedStateHandle.get<Any?>("isDailyLimitScreen")?.toString()?.toBooleanStrictOrNull()

   /** An Int argument by [key] (given as an Int or as its text), null when absent. */
   fun getIntArgument(key: String): Int? = savedStateHandle.get<Any?>(key)?.toString()?.toIntOrNull()
}
