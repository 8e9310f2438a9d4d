package filters

/** One-off events of the filters screen. */
sealed class FilterEvent

/** The image could not be loaded. */
object ImageLoadFailed : FilterEvent()

/** Applying the filter to the full image has started. */
object PurchaseSuccess : FilterEvent()

/** Applying the filter failed. */
object PurchaseFailure : FilterEvent()
