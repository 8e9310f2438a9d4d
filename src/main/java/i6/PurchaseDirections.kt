package i6

/** The paywall's directions (where it leads), under the name NavigateAction takes them by. */
typealias PurchaseDirections = app.wrapper.PurchaseDirections
