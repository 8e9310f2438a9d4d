package filters

class IntensityRestoreCoroutine(
    private val viewModel: FiltersViewModel,
    private val filterIndex: Int,
) {

    /**
     * Clears the intensity, selects the filter at [filterIndex] and restores its initial intensity.
     */
    suspend operator fun invoke() {
        // Cleared first so that a blend waiting for a non-null intensity cannot pick up the
        // previous filter's value.
        viewModel.savedStateHandle.set("INTENSITY_KEY", null)
        viewModel.selectFilter(filterIndex)?.let {
            // The original keeps a null intensity.
            if (it.isOriginal == true) {
                return@let
            } else {
                viewModel.savedStateHandle.set(
                    "INTENSITY_KEY",
                    it.initialIntensity
                )
            }
        }
    }
}
