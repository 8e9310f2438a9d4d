// The names under which the decompiled tree uses the app's classes, joined to the built ones.
package purchase3

/** Re-reads the owned purchases of one product type into the billing cache (the purchase handler). */
typealias PurchaseProcessor = app.feature.session.PurchaseUpdateHandler
