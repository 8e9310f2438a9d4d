// The merged nav renderer's names of the fade transitions (as the paywall entry calls them).
package visibility

typealias Fades = app.compose.anim.Transitions
