// The names under which the decompiled tree uses these library classes, joined to the real ones.
package billingapi

/** billing-ktx's result of a product details query: the store's answer and the products. */
typealias ProductDetailsQueryResult = com.android.billingclient.api.ProductDetailsResult
