// The name under which the nav host's boosts explainer reads the boost info's state.
package booststate

typealias BoostInfoState = state.BoostState
