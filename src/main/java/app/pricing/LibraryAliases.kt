// The app's classes under the names the paywall entry imports them by.
package app.pricing

typealias PurchaseDirections = app.wrapper.PurchaseDirections
