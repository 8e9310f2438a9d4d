package actions

/** What happens when no app can handle a link: nothing, the screen stays as it is. */
class FallbackAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
