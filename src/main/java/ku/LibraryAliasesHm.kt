// Other names of the app's own classes that the tree uses.
package ku

typealias PaywallLevel = paywall.PaywallLevel
typealias a_2 = paywall.PaywallLevel
