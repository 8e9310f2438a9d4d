// The name under which the nav host's boosts explainer (ScreenDestinationRenderer variant 8)
// resolves the boost info's view model.
package boostinfo

typealias BoostInfoViewModel = app.boost.BoostViewModel
