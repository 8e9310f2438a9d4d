/*
 * Draws the highlights header item according to uiState's ordinal: 0 shows HighlightsBanner, 1
 * shows HighlightsRow and 2 shows HighlightsGrid. Each receives highlights, the loading and retry
 * flags and onIntent, but only the banner and the grid also receive actions.
 */
package app.home2

import a3.*
import highlights.HighlightsBanner
import highlights.HighlightsGrid
import highlights.HighlightsRow
import home.HighlightsStyle
import paywall.PaywallLevel

class SectionHeaderItem(
    val uiState: HighlightsStyle,
    val highlights: List<*>,
    val showLoading: Boolean,
    val showRetry: Boolean,
    val onIntent: Function1<Any?, Unit>,
    val actions: PaywallLevel,
) : (z1.a_2, a3.w_2, Int) -> Unit {
    override fun invoke(
        itemScope: z1.a_2,
        composer: a3.w_2,
        changed: Int,
    ) {
        // Drawing is skipped only when changed masked with 0x11 is 16 and composer.B() is true.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.S()
        } else {
            val mod = o3.m_2.a
            when (uiState.ordinal) {
                0 -> {
                    composer.Y(299252755)
                    val padded = x1.d_2.x(mod, 0.0f, 24f, 1)
                    HighlightsBanner(padded, highlights, actions, showLoading, showRetry, onIntent, composer, 6)
                    composer.p(false)
                }

                1 -> {
                    composer.Y(297625937)
                    val padded = x1.d_2.z(mod, 0.0f, 16f, 0.0f, 24f, 5)
                    HighlightsRow(padded, highlights, showLoading, showRetry, onIntent, composer, 6)
                    composer.p(false)
                }

                2 -> {
                    composer.Y(298408005)
                    val padded = x1.d_2.z(mod, 0.0f, 16f, 0.0f, 24f, 5)
                    HighlightsGrid(padded, highlights, actions, showLoading, showRetry, onIntent, composer, 6)
                    composer.p(false)
                }

                else -> {
                    // Any other ordinal calls Y and p and then throws
                    // NoWhenBranchMatchedException, so a new HighlightsStyle constant needs its
                    // own branch.
                    composer.Y(425241870)
                    composer.p(false)
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
