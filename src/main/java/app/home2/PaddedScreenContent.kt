/*
 * Draws the padded body of the home screen: a box built on the incoming padding values that holds
 * a selection grid when selectionMode is true, or otherwise the tool lazy list driven by the held
 * list state, with the footer drawn after either one. Callbacks handed to the grid and the list
 * are stored through the composer. Each is rebuilt only when a check on one of its captured inputs
 * returns true or the stored value is a3.q_2.a.
 */
package app.home2

import a3.*
import app.items.LazyItemSource
import app.paywall.PaywallLevel
import app.selection.SelectionGrid
import app.selectionactions.SelectionToggleAction
import app.state3.ResultBox
import app.toollist.ToolLazyList
import home.HomeLayoutMode
import home.MediaFilter

class PaddedScreenContent(
    val selectionMode: Boolean,
    val selectionEnabled: Boolean,
    val cornerRadius: Float,
    val onSelectionChange: (Any?) -> Unit,
    val lazyListStateHolder: LazyListStateHolder,
    val extraSpacing: Float,
    val showHeader: Boolean,
    val layoutMode: HomeLayoutMode,
    val items: List<Any?>,
    val enableDrag: Boolean,
    val enableSwipe: Boolean,
    val paywallLevel: PaywallLevel,
    val showPlaceholder: Boolean,
    val compact: Boolean,
    val autoScroll: Boolean,
    val mediaFilter: MediaFilter,
    val dismissible: Boolean,
    val itemSource: LazyItemSource,
    val animated: Boolean,
    val useLegacyLayout: Boolean,
    val uiState: a3.o3_2<*>,
    val interceptParentScroll: Boolean,
    val interstitialAd: ResultBox?,
    val rewardedAd: ResultBox,
    val footer: i3.r_2,
    val selectedState: a3.i1_2<Set<Any?>>,
    val minHeight: Float,
    val maxHeight: Float,
    val itemSpacing: Float,
    val seed: Long
) : (x1.f1_2, a3.w_2, Int) -> Unit {

    override fun invoke(paddingValues: x1.f1_2, composer: a3.w_2, changed: Int) {
        // When neither bit of 6 is set in changed, dirty gains 4 if composer.f(paddingValues)
        // returns true and 2 otherwise; flags the caller already set are kept unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed
        // The body is skipped only when the masked bits equal 18 and composer.B() returns true.
        // For example, changed 16 with composer.f returning false gives dirty 18, while changed 0
        // gives 4 or 2, so the body always runs.
        if ((dirty and 0x13) == 18 && composer.B()) {
            composer.S()
        } else {
            // Box filling the padded area
            val fillMaxSize = x1.p1_2.c
            val boxModifier = x1.d_2.u(fillMaxSize, paddingValues)
            val measurePolicy = x1.p_2.d(o3.c_2.a, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = o3.a_2.c(composer, boxModifier)
            val factory = o4.g_2.b
            // The calls from composer.c0 down to the last a3.l_2.I set up the box, which the final
            // composer.p(true) closes; each composer.Y below is matched by a composer.p(false) in
            // the same branch, so keep these pairs together when editing a branch.
            composer.c0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, measurePolicy, o4.g_2.e)
            a3.l_2.I(composer, localMap, o4.g_2.d)
            a3.l_2.y(composer, compositeKeyHash, o4.g_2.f)
            a3.l_2.D(composer, o4.g_2.g)
            a3.l_2.I(composer, materialized, o4.g_2.c)
            val empty = a3.q_2.a
            if (selectionMode) {
                composer.Y(833563054)
                // The selected set is read from selectedState on each pass and given to the grid
                // directly.
                val selected = selectedState.value
                composer.Y(-1633490746)
                val invalid = composer.f(onSelectionChange)
                var remembered = composer.M()
                // The toggle action is built once and reused until composer.f(onSelectionChange)
                // returns true, so a new selection callback replaces it.
                if (invalid || remembered === empty) {
                    remembered = SelectionToggleAction(onSelectionChange, selectedState, 3)
                    composer.j0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = remembered as (Any?) -> Unit
                composer.p(false)
                SelectionGrid.Render(fillMaxSize, selectionEnabled, selected, cornerRadius, onToggle, composer, 6, 0)
                composer.p(false)
            } else {
                composer.Y(836187638)
                val listModifier = x1.p1_2.d(o3.m_2.a, 1.0f)
                val listState = lazyListStateHolder.listState
                // Only the bottom padding is set, to 16 plus extraSpacing; with extraSpacing 8,
                // the list leaves 24 below its last item.
                val contentPadding = x1.d_2.d(0.0f, 0.0f, 0.0f, 16 + extraSpacing, 7)
                composer.Y(-1224400529)
                // Every input captured by ToolListContent is checked here, joined with a
                // non-short-circuit or so each check runs; an input left out of this list would
                // let the old content lambda be reused after that input changes.
                val invalid = composer.g(showHeader) or
                    composer.d(layoutMode.ordinal) or
                    composer.h(items) or
                    composer.g(enableDrag) or
                    composer.g(enableSwipe) or
                    composer.f(onSelectionChange) or
                    composer.d(paywallLevel.ordinal) or
                    composer.g(showPlaceholder) or
                    composer.g(compact) or
                    composer.g(autoScroll) or
                    composer.d(mediaFilter.ordinal) or
                    composer.g(dismissible) or
                    composer.h(itemSource) or
                    composer.g(animated) or
                    composer.d(2) or
                    composer.g(useLegacyLayout) or
                    composer.f(uiState) or
                    composer.g(interceptParentScroll) or
                    composer.f(interstitialAd) or
                    composer.f(rewardedAd) or
                    composer.f(minHeight) or
                    composer.f(maxHeight) or
                    composer.f(itemSpacing) or
                    composer.f(seed)
                var remembered = composer.M()
                if (invalid || remembered === empty) {
                    // The arguments follow a different order from this class's fields, so match
                    // them by position when adding one.
                    val content = ToolListContent(
                        showHeader,
                        showPlaceholder,
                        compact,
                        interstitialAd,
                        rewardedAd,
                        minHeight,
                        maxHeight,
                        itemSpacing,
                        seed,
                        onSelectionChange,
                        layoutMode,
                        items,
                        enableDrag,
                        enableSwipe,
                        paywallLevel,
                        autoScroll,
                        mediaFilter,
                        dismissible,
                        itemSource,
                        animated,
                        useLegacyLayout,
                        uiState,
                        interceptParentScroll
                    )
                    composer.j0(content)
                    remembered = content
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = remembered as (Any?) -> Unit
                composer.p(false)
                ToolLazyList.Render(
                    listModifier,
                    listState,
                    contentPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    listContent,
                    composer,
                    6,
                    504
                )
                composer.p(false)
            }
            // The footer comes after the if/else, so it is drawn in both selection and list modes.
            footer.invoke(x1.t_2.a, composer, 6)
            composer.p(true)
        }
    }
}
