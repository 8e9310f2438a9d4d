package presets

/** The presets screen's marks, read again when asked ([kind] 0 the used presets, 1 the favourites). */
class StatusCallback(private val viewModel: PresetStatusViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(unused: Any?) {
        if (kind == 0) viewModel.refreshStatuses() else viewModel.refreshFavorites()
    }
}
