package results

/** The hint over the result while a tool runs: its title ([textRes]) and whether a spinner shows. */
data class ToastState(val textRes: Int?, val isLoading: Boolean)
