// Home's gallery pieces as the lowered home calls them: the photos / videos filter and the divider above it.
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import home.EnhanceFilter
import tap.photo.boost.restoration.R

/** A chip a filter (photos, videos), [selected] marked; a tap hands its filter to [onSelect]. */
@Suppress("UNCHECKED_CAST")
fun FilterTabs(modifier: Modifier?, selected: EnhanceFilter, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
    composeIn(composer) {
        Row(modifier ?: Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            EnhanceFilter.entries.forEach { filter ->
                FilterChip(
                    selected = filter == selected,
                    onClick = { (onSelect as (Any?) -> Any?)(filter) },
                    label = { Text(stringResource(if (filter == EnhanceFilter.VIDEOS) R.string.me_screen_tab_videos else R.string.me_screen_tab_photos)) },
                    colors = androidx.compose.material3.FilterChipDefaults.filterChipColors(labelColor = androidx.compose.ui.graphics.Color.White),
                )
            }
        }
    }

/** A thin line across [modifier]'s width, between two sections. */
fun SectionDivider(modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { HorizontalDivider(modifier) }

/**
 * Home's import card across [modifier]: the first commit's ImportButtonLabel (import photos or videos, [isVideos],
 * while [isEnabled] (full access), else give access); a tap hands on [onImport].
 */
fun ImportMediaCard(
    modifier: Modifier,
    items: app.paging.LazyItemSource<*>,
    isEnabled: Boolean,
    isVideos: Boolean,
    onImport: Function0<*>,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    // Light, as the first commit's label is drawn black (home's background is dark).
    androidx.compose.material3.OutlinedCard(
        onClick = { onImport() }, modifier = modifier,
        colors = androidx.compose.material3.CardDefaults.outlinedCardColors(containerColor = androidx.compose.ui.graphics.Color.White),
    ) {
        Row(Modifier.padding(16.dp)) {
            app.banner.ImportButtonLabel(isEnabled, isVideos).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
