// The name under which the enhance flow uses the ad placement switch.
package adplacement

typealias AdPlacementProvider = app.ads.AdPlacementProvider
