// The merged nav renderer's name of the premium view model (the paywall entry's PremiumViewModel: the
// user's premium state, and the celebration a plan bought gives).
package celebrations

typealias CelebrationViewModel = premium.viewmodel.PremiumViewModel
