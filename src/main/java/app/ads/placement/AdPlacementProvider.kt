// The ad placements' provider under the name app/enhance/ui/EnhanceViewModel.kt imports, joined to the app's one.
package app.ads.placement

typealias AdPlacementProvider = app.ads.AdPlacementProvider
