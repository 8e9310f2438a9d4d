package avatars

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

/**
 * Stores the items of a theme as one JSON text column. The database requires it: its builder
 * hands it in (addTypeConverter) with the app's Moshi.
 */
class AiAvatarsConverters(moshi: Moshi) {
    private val adapter: JsonAdapter<List<AiPresetModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AiPresetModel::class.java))

    fun fromJson(json: String?): List<AiPresetModel>? = json?.let { adapter.fromJson(it) }

    fun toJson(items: List<AiPresetModel>?): String? = items?.let { adapter.toJson(it) }
}
