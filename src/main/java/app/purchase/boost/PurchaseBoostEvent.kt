package app.purchase.boost

/** The boost-pack screen's events (a pack tapped). Written from its subclass beside it. */
interface PurchaseBoostEvent
