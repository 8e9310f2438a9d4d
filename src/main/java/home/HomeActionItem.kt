/*
 * Pairs a home action type with its title and icon resource ids.
 */
package home

data class HomeActionItem(
    val type: HomeActionType,
    val titleRes: Int,
    val iconRes: Int,
)
