package cardclicks

/** The click of UiHelpers.presetCard (kind 20): runs the card's [onClick]. */
class CardClickLambda(kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
