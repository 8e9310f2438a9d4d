// activity's ActivityResultContracts under the shrunk name the lowered home code builds them by:
// b_2(3) picks several images through the system content picker (GetMultipleContents, "image/*"),
// b_2(4) several photos or videos through the system photo picker (PickMultipleVisualMedia).
package h

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class b_2(private val kind: Int) : ActivityResultContract<Any?, List<Uri>>() {
    private val contents = ActivityResultContracts.GetMultipleContents()
    private val visualMedia = ActivityResultContracts.PickMultipleVisualMedia()

    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        3 -> contents.createIntent(context, input as? String ?: "image/*")
        else -> visualMedia.createIntent(
            context,
            input as? PickVisualMediaRequest ?: PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo),
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = when (kind) {
        3 -> contents.parseResult(resultCode, intent)
        else -> visualMedia.parseResult(resultCode, intent)
    }
}
