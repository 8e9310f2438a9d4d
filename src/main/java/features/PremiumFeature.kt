// The name under which the post-save screen's view model reads the ad placements.
package features

typealias PremiumFeature = adplacement.AdPlacement
