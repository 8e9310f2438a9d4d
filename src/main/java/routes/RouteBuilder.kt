package routes

/** The media picker destination as a route builder: its route for a feature and a source. */
class RouteBuilder {
    companion object {
        /**
         * The media picker's route for [analyticsFeature] from [analyticsLocation]; bit 0 of [mask] marks
         * [maxSelectionCount] left at its default (one photo), and a null [checkFaceSize] checks no face.
         */
        @JvmStatic
        fun build(
            destination: RouteBuilder,
            maxSelectionCount: Int,
            analyticsFeature: String,
            analyticsLocation: String,
            checkFaceSize: Boolean?,
            mask: Int,
        ): String = app.navigation2.ScreenDestination(3).mediaPickerRoute(
            if (mask and 1 != 0) 1 else maxSelectionCount,
            analyticsFeature,
            analyticsLocation,
            checkFaceSize ?: false,
        )

        /** The path route of [destination] with its encoded [arguments] ("ColorizeDestination/<colorized>/<black and white>": app.coroutines.DispatchingCollector kind 0). */
        @JvmStatic
        fun build(destination: String, vararg arguments: String): String = (listOf(destination) + arguments).joinToString("/")
    }
}
