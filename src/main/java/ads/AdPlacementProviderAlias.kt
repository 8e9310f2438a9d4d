// The name under which the save view model reads the ad placements.
package ads

typealias AdPlacementProvider = app.ads.AdPlacementProvider
