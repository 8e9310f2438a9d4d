package purchase

/** Where a premium activation came from (a redeem code, ...). */
typealias PurchaseSource = app.premium.PremiumSource
