// Other names of the app's own classes that the tree uses.
package onboarding

typealias WalkThroughGraph = walkthrough.WalkthroughRoute
