package adbase

/**
 * A full-screen ad manager that shows ads at placements (rewarded: [listeners.AdPlacementListener],
 * interstitial: [app.placement.AdPlacementListener]); the ads' content callbacks report to it.
 */
interface AdPlacementListener
