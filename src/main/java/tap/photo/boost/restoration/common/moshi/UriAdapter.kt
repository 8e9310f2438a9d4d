/*
 * Lets Moshi map android Uri to its string form and parse it back with Uri.parse.
 */
package tap.photo.boost.restoration.common.moshi

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
object UriAdapter {
    @FromJson
    fun fromJson(string: String): Uri = Uri.parse(string)

    @ToJson
    fun toJson(value: Uri): String = value.toString()
}
