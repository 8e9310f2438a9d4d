// Other names under which the tree uses the ad placement enum.
package placements

typealias AdPlacement = adplacement.AdPlacement
