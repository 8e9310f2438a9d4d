// The merged nav renderer's name of the animation specs (as the paywall entry calls them).
package animspec

typealias Specs = app.compose.anim.AnimationSpecs
