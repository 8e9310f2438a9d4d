// The name under which the boost packs' view model (app.purchase3) uses the app's billing repository.
package billing

typealias BillingPurchaseFlow = app.billing5.BillingRepositoryImpl
