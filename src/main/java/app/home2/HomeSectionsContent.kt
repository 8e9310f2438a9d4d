/*
 * Fills a lazy list scope in a fixed order: an optional highlights header, an optional banner, an
 * optional tabs item followed by the filter item, and then the items of every section in sections.
 * Single items go through scope.p. Each section's run of variants goes through scope.q with a
 * count, a key function and a content-type function. Every item body is passed wrapped by i3.r_2
 * with a fixed integer.
 */
package app.home2

import actions.ListItemKeyFactory
import app.pages.q
import home.EnhanceFilter
import home.HighlightsStyle
import intents.OnIntentContent
import media.LazyItemSource
import paywall.PaywallLevel
import sectionitems.HomeSectionItemContent
import sections.HomeSection
import app.state3.ResultBox

class HomeSectionsContent(
    val showHighlights: Boolean,
    val showBanner: Boolean,
    val showTabs: Boolean,
    val sections: ResultBox?,
    val videoPlayers: ResultBox,
    val itemSpacing: Float,
    val sectionSpacing: Float,
    val gridSpacing: Float,
    val layoutKey: Long,
    val onIntent: Function1<Any?, Unit>,
    val uiState: HighlightsStyle,
    val highlights: List<*>,
    val showLoading: Boolean,
    val showRetry: Boolean,
    val actions: PaywallLevel,
    val showFooter: Boolean,
    val selectedTab: EnhanceFilter,
    val showFilter: Boolean,
    val filterState: LazyItemSource,
    val showSearch: Boolean,
    val isCompact: Boolean,
    val scrollState: a3.o3_2<*>,
    val showEmptyState: Boolean,
) : (z1.e_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: z1.e_2) {
        if (showHighlights) {
            val headerItem = SectionHeaderItem(
                uiState = uiState,
                highlights = highlights,
                showLoading = showLoading,
                showRetry = showRetry,
                onIntent = onIntent,
                actions = actions,
            )
            scope.p(i3.r_2(1144575303, headerItem, true))
        }
        if (showBanner) {
            val bannerItem = OnIntentContent(7, onIntent)
            scope.p(i3.r_2(-1643370050, bannerItem, true))
        }
        if (showTabs) {
            // The tabs item is OverlayContent kind 0. Here showFooter decides whether FilterTabs
            // appears under the divider, and selectedTab is the chosen filter.
            val tabsItem = OverlayContent(showFooter, selectedTab, onIntent, 0)
            scope.p(i3.r_2(-1847614017, tabsItem, true))
            // The field names differ between the two classes: showFilter becomes showVideoOption,
            // showSearch becomes isEnabled, isCompact becomes showHeader, itemSpacing becomes
            // headerHeight and showEmptyState becomes showBanner.
            val filterItem = FilterItemContent(
                showVideoOption = showFilter,
                selectedTab = selectedTab,
                filterState = filterState,
                isEnabled = showSearch,
                onIntent = onIntent,
                showHeader = isCompact,
                headerHeight = itemSpacing,
                scrollState = scrollState,
                showBanner = showEmptyState,
            )
            scope.p(i3.r_2(-1547449738, filterItem, true))
        }
        val sections = sections
        if (sections != null) {
            // Running index of the first item of each section across all sections
            var offset = 0
            for (section in sections.items as Iterable<HomeSection>) {
                val variants = section.items
                // Type ordinals 0 and 2 both give the "AI Image" label and 1 gives "AI Video". Any
                // other ordinal passes a null label to HomeSectionItemContent.
                val label = when (section.type.ordinal) {
                    0 -> "AI Image"
                    1 -> "AI Video"
                    2 -> "AI Image"
                    else -> null
                }
                val keySelector = ListItemKeyFactory(18)
                val count = variants.size
                val itemKey = app.dispatch.a1_2(27, keySelector, variants)
                val contentType = az.l_2(variants, 20)
                val itemContent = HomeSectionItemContent(
                    variants,
                    offset,
                    section,
                    videoPlayers,
                    itemSpacing,
                    sectionSpacing,
                    gridSpacing,
                    layoutKey,
                    onIntent,
                    label,
                )
                scope.q(count, itemKey, contentType, i3.r_2(2039820996, itemContent, true))

                // Offsets count only section variants, not the header, banner, tabs or filter
                // items. For example, sections of 3 and 5 variants start at 0 and 3.
                offset += variants.size
            }
        }
    }
}
