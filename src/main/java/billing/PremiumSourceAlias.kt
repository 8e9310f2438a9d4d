// The name under which the tree uses the web-purchase activation source.
package billing

typealias PremiumSource = app.premium.PremiumSource
