package contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** The system's image picker for one image, or several when [multiple] ([ImageContract]); the result is the (first) picked image. */
class PickContract(multiple: Boolean) : ActivityResultContract<Unit, Uri?>() {
    private val contract = ImageContract(if (multiple) 2 else 1)

    override fun createIntent(context: Context, input: Unit): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = contract.parseResult(resultCode, intent)
}
