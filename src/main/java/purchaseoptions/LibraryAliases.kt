// The merged nav renderer's name of the paywall close's navigation options (the paywall entry's NavigateAction:
// pops up to the paywall's graph; mode 0 also as a single top).
package purchaseoptions

typealias PurchaseNavOptions = app.navigation.dsl.NavigateAction
