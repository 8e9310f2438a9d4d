// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.billing5

typealias PricingPhase = com.android.billingclient.api.ProductDetails.PricingPhase
