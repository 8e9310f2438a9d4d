/*
 * Adds two entries to p0 through E.h_2.m in a fixed order, first a RowItemContent and then a
 * ToggleChipItem, each wrapped by e0.d_2 under its own integer key. The constructor values are
 * routed differently to each. state goes to the first entry and listState to the second. onSelect
 * is the first entry's onClick but the second's onDismiss, onAction is the second's onClick, and
 * style feeds both.
 */
package app.ui2

import W.X_2
import w.u0_2

internal class RowBuilderBlock(
    private val enabled: Boolean,
    private val items: List<*>,
    private val state: u0_2,
    private val spacing: Float,
    private val onSelect: () -> Unit,
    private val style: X_2,
    private val listState: u0_2,
    private val onAction: () -> Unit
) : (E.h_2) -> Unit {

    override fun invoke(p0: E.h_2) {
        val lazyListScope = p0

        val itemsRowContent = RowItemContent(
            enabled,
            items,
            state,
            spacing,
            onSelect,
            style
        )
        var ctx = e0.d_2(805271725, itemsRowContent, true)
        E.h_2.m(
            lazyListScope,
            ctx
        )

        val enabledState = listState

        val toggleChipItem = ToggleChipItem(
            enabled,
            items,
            enabledState,
            spacing,
            onAction,
            onSelect,
            style
        )
        ctx = e0.d_2(-1977874218, toggleChipItem, true)
        E.h_2.m(
            lazyListScope,
            ctx
        )
    }
}
