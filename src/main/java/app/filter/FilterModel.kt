/*
 * Holds a filter's name, starting intensity and nullable isOriginal flag.
 */
package app.filter

data class FilterModel(
    val name : String,
    val initialIntensity : Float,
    val isOriginal : Boolean?,
)
