// Other names under which the tree uses the ad placement enum.
package app.placement

typealias AdPlacement = adplacement.AdPlacement
