// Other names under which the tree uses the ad placement enum.
package ads

typealias AdPlacement = adplacement.AdPlacement
