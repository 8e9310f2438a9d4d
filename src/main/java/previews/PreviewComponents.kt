package previews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import home.HomeTab
import home.HomeTabType

/** Home's bottom tabs (app.home2.HomeContent). */
object PreviewComponents {
    /**
     * The tabs of [tabs] (HomeTab: its title and icons), the one of [selected] type marked; a tap hands the tab to
     * [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PreviewTabs(tabs: List<*>, selected: HomeTabType, modifier: Modifier?, onClick: Function1<*, *>, composer: Composer, changed: Int) =
        composeIn(composer) {
            NavigationBar(modifier ?: Modifier) {
                (tabs as List<HomeTab>).forEach { tab ->
                    NavigationBarItem(
                        selected = tab.type == selected,
                        onClick = { (onClick as (HomeTab) -> Any?).invoke(tab) },
                        icon = {
                            val icon = if (tab.type == selected) tab.selectedIconRes ?: tab.unselectedIconRes else tab.unselectedIconRes
                            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
                        },
                        label = { Text(stringResource(tab.titleRes)) },
                    )
                }
            }
        }
}
