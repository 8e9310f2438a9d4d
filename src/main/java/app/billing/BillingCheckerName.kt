// Another name under which the tree uses the walkthrough decision (AppScreenDependencies' showWalkthroughProvider).
package app.billing

typealias BillingChecker = walkthrough.ShowWalkthroughProvider
