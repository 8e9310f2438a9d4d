// Other names under which the tree uses the app's ad classes (the ad placement enum, the ad manager's provider).
package app.ads

typealias AdPlacement = adplacement.AdPlacement

/** The lazily made ad manager home's entry is given (dagger.Lazy of an ads.ComposableAdManager, as app.ads.holder names it). */
typealias AdManagerProvider = dagger.Lazy<ads.ComposableAdManager>
