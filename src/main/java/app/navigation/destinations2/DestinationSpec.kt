/*
 * Navigation destinations as a sealed hierarchy, where h() returns each destination's route.
 * GenderSelection and PhotoExamples use plain names and inherit the empty lists. MediaPicker
 * builds a route pattern with five optional query arguments and declares matching argument
 * definitions in a(). Its buildMediaPickerRoute fills those same names with encoded values.
 */
package app.navigation.destinations2

import a.a_2
import app.navigation.config.NavGraphConfigurator
import app.navigation4.ArgumentValue
import app.support.util.AppUtils
import navigation.NavConfigLambda
import o3.f_2

sealed class DestinationSpec : ag.a_2 {
    object GenderSelection : DestinationSpec() {
        override fun h(): String = "GenderSelectionDestination"
    }

    object PhotoExamples : DestinationSpec() {
        override fun h(): String = "PhotoExamplesDestination"
    }

    object MediaPicker : DestinationSpec() {
        /**
         * This pattern, a() and buildMediaPickerRoute list the same five names in the same order,
         * so renaming an argument means changing all three places.
         */
        override fun h(): String = AppUtils.buildRouteOptionalQuery(
            "MediaPickerDestination",
            "requestId",
            "maxSelectionCount",
            "analyticsFeature",
            "analyticsLocation",
            "checkFaceSize"
        )

        /**
         * Each argument name is paired with a NavGraphConfigurator or NavConfigLambda instance
         * selected by the integer passed to it.
         */
        override fun a(): List<f_2> = listOf(
            a_2.G("requestId", NavGraphConfigurator(27)),
            a_2.G("maxSelectionCount", NavGraphConfigurator(28)),
            a_2.G("analyticsFeature", NavGraphConfigurator(29)),
            a_2.G("analyticsLocation", NavConfigLambda(0)),
            a_2.G("checkFaceSize", NavConfigLambda(1))
        )

        /**
         * The strings are encoded through a_2.j and the nullable Boolean through a_2.i. The result
         * is assembled by AppUtils.buildQueryRoute under the same route name used in h().
         */
        fun buildMediaPickerRoute(
            maxSelectionCount: Int = 1,
            analyticsFeature: String,
            analyticsLocation: String,
            checkFaceSize: Boolean? = null
        ): String {
            // requestId is always sent as the encoded null value
            val encodedRequestId = "%02null%03"
            // The count needs no encoder, so the default 1 is sent as "1".
            val encodedMaxSelectionCount = maxSelectionCount.toString()
            val encodedAnalyticsFeature = a_2.j(this, analyticsFeature)
            val encodedAnalyticsLocation = a_2.j(this, analyticsLocation)
            val encodedCheckFaceSize = a_2.i(this, checkFaceSize)
            val route = AppUtils.buildQueryRoute(
                "MediaPickerDestination",
                ArgumentValue("requestId", encodedRequestId),
                ArgumentValue("maxSelectionCount", encodedMaxSelectionCount),
                ArgumentValue("analyticsFeature", encodedAnalyticsFeature),
                ArgumentValue("analyticsLocation", encodedAnalyticsLocation),
                ArgumentValue("checkFaceSize", encodedCheckFaceSize)
            )
            return route
        }
    }

    /**
     * These empty defaults are what GenderSelection and PhotoExamples use. MediaPicker overrides
     * only a().
     */
    override fun a(): List<f_2> = emptyList()
    override fun c(): List<Nothing> = emptyList()
}
