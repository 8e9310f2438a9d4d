// The name under which the enhance flow asks about an ad placement.
package placement

typealias PremiumFeature = adplacement.AdPlacement
