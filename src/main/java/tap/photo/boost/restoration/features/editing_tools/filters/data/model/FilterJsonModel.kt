/*
 * Holds a single filter, identified only by its required name string.
 */
package tap.photo.boost.restoration.features.editing_tools.filters.data.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class FilterJsonModel (
    @com.squareup.moshi.Json(name = "name")
    val name: String,
)
