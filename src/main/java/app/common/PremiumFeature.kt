package app.common

/** Where in the app a full-screen ad is shown (the paywall close's name for it). */
typealias PremiumFeature = adplacement.AdPlacement
