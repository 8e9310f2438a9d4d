// The name under which the tree uses the purchase-success event.
package billing

typealias BillingPurchaseSuccessEvent = purchases.PurchaseHandler
