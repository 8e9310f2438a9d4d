// The name under which the paywall entry reads a plan's price and trial.
package products

typealias ProductOffer = app.billing6.ProductUiInfoModel
