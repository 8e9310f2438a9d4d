package camera.zoom

/**
 * The listener of the store's in-app-messages answer ([kind] 9): [b] is the app's
 * BillingClientManager, which hears of a changed payment status.
 */
class i0(@JvmField val b: Any, private val kind: Int)
