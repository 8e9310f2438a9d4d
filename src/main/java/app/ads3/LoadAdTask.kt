/*
 * Asks the enhance repository to process the photo at uri, passing the rewarded provider's adId
 * and the given JSON.
 */
package app.ads3

import android.net.Uri
import org.json.JSONObject

class LoadAdTask(
    private val viewModel: EnhanceViewModel,
    private val uri: Uri,
    private val json: JSONObject
) {
    suspend fun run() {
        val repo = viewModel.enhanceTransformationRepository
        val adId = viewModel.rewardedAdProvider.adId
        repo.enhancePhoto(uri, adId, json)
    }
}
