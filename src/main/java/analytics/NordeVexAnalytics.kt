package analytics

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult

/** Reports each NordeVex experiment a user is shown, with the variation the user got. */
class NordeVexAnalytics(private val analytics: analytics2.Analytics) {
    fun onExperimentViewed(experiment: GBExperiment, result: GBExperimentResult) {
        analytics.logEvent(
            "experiment_viewed",
            mapOf("experiment_id" to experiment.key, "variation_id" to result.variationId),
        )
    }
}
