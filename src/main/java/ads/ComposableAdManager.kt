package ads

/**
 * The ad manager the first commit's screens name (a screen's own: its ad's type and placement, bound to the
 * screen's controller): the first commit's ads2.AdManager.
 */
typealias ComposableAdManager = ads2.AdManager
