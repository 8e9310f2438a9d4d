package purchase

/** The paywall designs the remote value picks between (the view model names each for analytics). */
enum class PurchaseScreenVariant {
    Variant1,
    Variant2,
    Variant3,
}
