package app.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** The activity result contract of the entries' launchers by [kind]: 1 the system photo picker (one image; its Uri or null). */
class RequestContract(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val picker = ActivityResultContracts.PickVisualMedia()

    override fun createIntent(context: Context, input: Any?): Intent = picker.createIntent(context, input as PickVisualMediaRequest)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = picker.parseResult(resultCode, intent)
}
