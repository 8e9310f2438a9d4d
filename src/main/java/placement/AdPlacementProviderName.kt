// The tree's name of the ad placement switch.
package placement

typealias AdPlacementProvider = app.ads.AdPlacementProvider
