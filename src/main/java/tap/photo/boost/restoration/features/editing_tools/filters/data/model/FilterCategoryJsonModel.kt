/*
 * Holds one filter category from JSON: a required category string and a required list of
 * FilterJsonModel entries.
 */
package tap.photo.boost.restoration.features.editing_tools.filters.data.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class FilterCategoryJsonModel (
    @com.squareup.moshi.Json(name = "category")
    val category: String,
    @com.squareup.moshi.Json(name = "filters")
    val filters: List<tap.photo.boost.restoration.features.editing_tools.filters.data.model.FilterJsonModel>,
)
