// Other names under which the tree uses the ad placement enum.
package app.ads.model

typealias AdPlacement = adplacement.AdPlacement
