package deeplink

/** The launch's start-up handler (analytics, the install referrer); the merged body 21 reads it. */
typealias DeepLinkHandler = camera.zoom.PurchaseNavigator
