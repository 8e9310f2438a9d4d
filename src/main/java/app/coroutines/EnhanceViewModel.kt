package app.coroutines

/** The result's view model under the name that its intent handler (EnhanceIntentHandler) gives it. */
typealias EnhanceViewModel = EnhancedImagesViewModel
