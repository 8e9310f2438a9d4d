// Another name under which the start uses the walkthrough decision.
package walkthrough

typealias BillingChecker = ShowWalkthroughProvider
