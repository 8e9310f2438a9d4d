package purchaseboost

/** What the boost packs' screen hands its handler (DispatchingFunction kind 0): the info tapped, or a pack delivered. */
sealed interface BoostEvent

/** The boost info tapped: the packs open the explainer. */
data object BoostInfoClicked : BoostEvent

/** A pack delivered: the confetti flag is set for the screen below and the packs close. */
data object BoostPurchased : BoostEvent
