// Other names under which the tree uses the ad placement enum.
package app.photo

typealias AdPlacement = adplacement.AdPlacement
/** The couple selection's hold on its controller (its handled results are cleared through it). */
typealias Analytics = app.navigation.args.NavControllerHolder
