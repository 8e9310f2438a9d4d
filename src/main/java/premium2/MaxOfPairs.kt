/*
 * Returns the higher of two paywall levels by their natural ordering.
 */
package premium2

import paywall.PaywallLevel

fun maxOfPairs(a: PaywallLevel, b: PaywallLevel): PaywallLevel {
	return maxOf(a, b)
}
