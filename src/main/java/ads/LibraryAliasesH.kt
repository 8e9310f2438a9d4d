// Other names under which the tree uses the ad placement enum.
package ads

typealias AdPlacement = adplacement.AdPlacement

/** The name under which MivoViaViewModel takes the ad placement provider (its adPlacementProvider). */
typealias PermanentFileSaver = app.ads.AdPlacementProvider
