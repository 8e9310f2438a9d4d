// The app's classes under the names the paywall entry imports them by.
package app.config.flags

/** The paywall designs (A, B, C by position). */
typealias PaywallVariant = paywallconfig.PaywallVariant
