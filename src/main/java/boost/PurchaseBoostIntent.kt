package boost

/** What the user does on the boost-pack screen besides buying a pack: open the boosts explainer. */
sealed interface PurchaseBoostIntent {
    object ShowInfo : PurchaseBoostIntent
}
