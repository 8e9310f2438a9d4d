// Other names under which the tree uses the ad placement enum.
package app.ads.placement

typealias AdPlacement = adplacement.AdPlacement
