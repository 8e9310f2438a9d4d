// Other names under which the tree uses the ad placement enum.
package app.common

typealias AdPlacement = adplacement.AdPlacement
