// The names under which the decompiled tree uses the app's classes, joined to the built ones.
package app.billing3

/** The app's one billing client holder. */
typealias BillingManager = billingclient.BillingClientManager
