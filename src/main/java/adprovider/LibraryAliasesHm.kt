// Other names of the app's own classes that the tree uses.
package adprovider

/** A full-screen ad manager (rewarded or interstitial). */
typealias AdPlacementListener = adbase.AdPlacementListener
