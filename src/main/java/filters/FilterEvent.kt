package filters

/** One-off events of the filters screen. */
sealed class FilterEvent : PurchaseState

/** The image could not be loaded. */
object ImageLoadFailed : FilterEvent()

/** Applying the filter to the full image has started. */
object PurchaseSuccess : FilterEvent()

/** Applying the filter failed; the result collector tells a lost connection from other failures. */
object PurchaseFailure : FilterEvent() {
    object NoConnection : FilterEvent()

    object Failed : FilterEvent()
}
