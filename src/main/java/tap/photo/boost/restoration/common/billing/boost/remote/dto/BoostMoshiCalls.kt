// Moshi.adapter under the shrunk name b that the generated boost adapters of this package call.
package tap.photo.boost.restoration.common.billing.boost.remote.dto

import app.json2.r_2
import app.json2.shrunkAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal fun <T> Moshi.b(type: Type?, annotations: Set<Annotation>, fieldName: String): r_2<T> =
    shrunkAdapter(this, type, annotations, fieldName)
