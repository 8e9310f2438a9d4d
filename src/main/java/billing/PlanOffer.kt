package billing

/** A subscription plan as the paywall shows it (price, currency, free trial). */
typealias PlanOffer = app.billing6.ProductUiInfoModel
