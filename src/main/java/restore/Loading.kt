/*
 * A LoadingState variant that carries one text value.
 */
package restore

data class Loading(
    val text: String
) : LoadingState()
