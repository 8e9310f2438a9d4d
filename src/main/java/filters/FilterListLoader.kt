/*
 * Builds the list of filters from the bundled filters.json asset, which the provider's Moshi
 * parses into categories. A "none" entry for the original image always leads the list. Each parsed
 * filter gets a starting intensity chosen by its category.
 */
package filters

import android.content.Context
import app.filter.FilterModel
import app.functional.AdPlacementProvider
import com.squareup.moshi.Moshi
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.editing_tools.filters.data.model.FilterCategoryJsonModel
import com.squareup.moshi.Types

internal class FilterListLoader(private val contextHolder: AdPlacementProvider) {

    /** Reads the bundled filter catalogue; a "none" entry always comes first. */
    suspend fun load(): List<FilterModel> {
        // A failure to read the asset or to cast the context gives null here, and then the list
        // holds only the "none" entry.
        val jsonRaw = runCatching {
            val context = contextHolder.context as Context
            BufferedReader(InputStreamReader(context.assets.open("filters.json"), Charsets.UTF_8)).use { it.readText() }
        }.getOrNull()

        val entries = mutableListOf<FilterModel>()
        // This cast is outside runCatching, so a context of the wrong type throws from load.
        val noneName = (contextHolder.context as Context).getString(R.string.ai_filter_none)
        entries += FilterModel(
            name = noneName,
            initialIntensity = 0f,
            isOriginal = true,
        )

        if (jsonRaw != null) {
            val type = Types.newParameterizedType(List::class.java, FilterCategoryJsonModel::class.java)
            val adapter = (contextHolder.moshi as Moshi).adapter<List<FilterCategoryJsonModel>>(type)

            // A null parse result adds nothing, but malformed JSON makes Moshi throw out of load.
            adapter.fromJson(jsonRaw)?.forEach { category ->
                category.filters.forEach { model ->
                    entries += FilterModel(
                        name = model.name,
                        initialIntensity = when (category.category) {
                            "BW", "Mono" -> 1f
                            else -> 0.5f
                        },
                        isOriginal = null,
                    )
                }
            }
        }

        return entries
    }
}
