// The tree's name of the ad placements, as the AI avatars ask about them.
package ads

typealias PremiumFeature = adplacement.AdPlacement
