package buttonclicks

/** The click of UiHelpers.toolButton (kind 18): runs the button's [onClick]. */
class ButtonClickLambda(kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
