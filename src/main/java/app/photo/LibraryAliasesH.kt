// Other names under which the tree uses the ad placement enum.
package app.photo

typealias AdPlacement = adplacement.AdPlacement
