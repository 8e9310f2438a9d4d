// Other names under which the tree uses the ad placement enum.
package app.ads

typealias AdPlacement = adplacement.AdPlacement
