package lambdas

/** The click of a row that stands in while the real rows load (SettingsContent kind 0's placeholders): it does nothing. [kind] is its case of the tree's merged no-op actions. */
class StaticAction(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
