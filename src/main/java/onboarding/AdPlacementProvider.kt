// Another name under which the tree uses the app's class: whether the walkthrough is still due.
package onboarding

typealias AdPlacementProvider = walkthrough.ShowWalkthroughProvider
