package encoding

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.AppLanguage
import app.support.composeIn
import app.ui.compose.ComposeBlockLambda
import tap.photo.boost.restoration.R

/**
 * Writes argument values into a destination's route as text: a null as "%02null%03", an empty
 * string as "%02%03", any other text URL-encoded (the argument types read them back).
 */
object ArgEncoder {
    const val ENCODED_NULL = "%02null%03"
    private const val ENCODED_EMPTY = "%02%03"

    @JvmStatic
    fun encodeString(value: String?): String = when {
        value == null -> ENCODED_NULL
        value.isEmpty() -> ENCODED_EMPTY
        else -> Uri.encode(value)
    }

    @JvmStatic
    fun encodeUri(value: Uri?): String = encodeString(value?.toString())

    @JvmStatic
    fun encodeBoolean(value: Boolean?): String = value?.toString() ?: ENCODED_NULL

    @JvmStatic
    fun encodeInt(value: Int?): String = value?.toString() ?: ENCODED_NULL

    @JvmStatic
    fun encodeLong(value: Long?): String = value?.toString() ?: ENCODED_NULL

    /** [value] as [destination]'s route argument (the form home's entry calls; every destination encodes alike). */
    @JvmStatic
    fun encodeString(@Suppress("UNUSED_PARAMETER") destination: Any?, value: String?): String = encodeString(value)

    @JvmStatic
    fun encodeUri(@Suppress("UNUSED_PARAMETER") destination: Any?, value: Uri?): String = encodeUri(value)

    /** A uri argument, under the name the result's edit-tool openers call. */
    @JvmStatic
    fun encode(value: Uri?): String = encodeUri(value)

    /**
     * The app language choice that settings' language row opens (app/ui/SwitchLambda kind 7 restarts it): a dialog
     * whose body is the first commit's language list (ComposeBlockLambda kind 3; DispatchingFunction kind 9 lays out
     * SettingsRowLambda variant 0: each [AppLanguage] with its name in the device's language, [language] selected);
     * a pick goes to [onPick], a tap outside or back to [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LanguageSelector(language: AppLanguage, onPick: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val context = LocalContext.current
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = {},
                containerColor = Color(0xFF23232B),
                titleContentColor = Color.White,
                title = { Text(stringResource(R.string.settings_language_dialog_title)) },
                text = {
                    (ComposeBlockLambda(context, language, onPick, 3) as @Composable (PaddingValues) -> Unit)(PaddingValues(0.dp))
                },
            )
        }
}
