// Other names under which the tree uses the ad placement enum.
package placement

typealias AdPlacement = adplacement.AdPlacement
