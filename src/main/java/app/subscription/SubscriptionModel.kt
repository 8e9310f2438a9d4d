// Another name under which the tree uses the app's class: a subscription offer of the store.
package app.subscription

typealias SubscriptionModel = billing2.SubscriptionModel
