/*
 * Emits the settings list into the ListScope it is invoked with, reading the sections from
 * sectionsHolder on each call so the item count follows the holder's current contents. The one
 * onSectionClick callback is shared by the section items and the banner, and the fixed items
 * always follow the sections in the same order.
 */
package app.recharge.ui

import banner.BannerItemLambda
import composable.ComposableBlock
import labels.LabelItemLambda
import lazylist.ListScope
import lazylist.item
import listkeys.IndexedContentType
import state.ItemsHolder

/**
 * Builds the settings lazy column: one item per section, then the banner, the footer and,
 * when [label] is set, a label item.
 */
class SettingsLazyListContent(
    val footerNumber: Int,
    val label: String?,
    val footerText: String,
    val onSectionClick: Function1<*, *>,
    val sectionsHolder: ItemsHolder,
    val showBanner: Boolean,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val scope = arg as ListScope
        val sections = sectionsHolder.items as List<*>
        val size = sections.size
        val contentType = IndexedContentType(sections, 10)
        val onSectionClick = this.onSectionClick
        val sectionItem = SectionItemLambda(0, sections, onSectionClick)
        // SectionItemLambda looks up each section by index in this same list, and
        // IndexedContentType derives content types from it.
        scope.items(size, null, contentType, ComposableBlock(802480018, sectionItem, true))
        // The banner item is always added; showBanner is passed into it rather than deciding
        // whether the item exists.
        val banner = BannerItemLambda(showBanner, onSectionClick)
        item(scope, ComposableBlock(-907682386, banner, true))
        val footer = FooterLambda(footerText, footerNumber, 0)
        item(scope, ComposableBlock(780080983, footer, true))
        val label = this.label
        // Only a null label skips the item; an empty string still produces one.
        if (label != null) {
            val labelItem = LabelItemLambda(label, 1)
            item(scope, ComposableBlock(-21186866, labelItem, true))
        }
        return Unit
    }
}
