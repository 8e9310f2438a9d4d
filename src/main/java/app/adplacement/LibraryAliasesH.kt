// Other names under which the tree uses the ad placement enum.
package app.adplacement

typealias AdPlacement = adplacement.AdPlacement
