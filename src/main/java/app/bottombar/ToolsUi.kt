/*
 * Collects several unrelated helpers under one abstract class. The first is a typeface factory:
 * subclasses create typefaces from family entries and font info, while the base copies a font
 * resource to a temporary file and picks the nearest font by weight and italics. Its companion
 * draws one tool button and a row of equally weighted buttons from a tool list and a state map;
 * the row gives each button its state and a select intent. It also merges member scopes through
 * the reflection library's chained scope. Finally, it builds the settings sections list from plan
 * and developer flags.
 */
package app.bottombar

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import common.CheckedBadge
import compare.bindIntent
import app.ui.misc.ObjectHolder
import intent.IntentAction
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import settings.SettingsAction
import settings.SettingsItem
import settings2.SettingsSection
import theme.ToolsBarBackground
import tool.SelectTool
import app.tools.Tool
import tool.ToolState

abstract class ToolsUi {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * `style` uses the platform Typeface bits, which findBestFont below reads as bold (1) and
     * italic (2).
     */
    abstract fun createFromFamilyEntry(
        context: Context?,
        entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context?, fonts: Array<FontsContractCompat.FontInfo>?, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context?, fonts: List<*>?, style: Int): Typeface? {
        // The base class has no fallback path; only a subclass override can serve this call, and
        // reaching this line always throws.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Goes resource, then temporary file, then typeface; every failure along the way yields null
     * instead of an exception.
     */
    open fun createFromResourceFile(context: Context?, resources: Resources?, id: Int, path: String?, style: Int): Typeface? {
        // Without a temporary file there is nowhere to copy the font, so null is returned before
        // anything else runs.
        val tmpFile = FontFileUtil.getTempFile(context) ?: return null
        try {
            if (!FontFileUtil.copyToFile(tmpFile, resources, id)) {
                return null
            }
            // Typeface.createFromFile reads the file while building the typeface, which happens
            // before the finally block removes it.
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            // Only RuntimeException is caught, so other throwables from the copy or the load still
            // propagate, after the temporary file is deleted.
            return null
        } finally {
            // The finally block runs on every exit, including the early null return after a failed
            // copy, so no temporary file is left behind.
            tmpFile.delete()
        }
    }

    /** Picks the font closest to the requested style: weight distance counts double, an italic mismatch adds one. */
    open fun findBestFont(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        // Bold (bit 1) targets weight 700, otherwise 400.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontsContractCompat.FontInfo? = null
        // Starting at Int.MAX_VALUE means any real score beats it; an empty array leaves `best`
        // null, which is returned.
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Example for style 3 (bold italic, target 700 italic): an italic 600 scores
            // 100*2+0=200, while an upright 700 scores 0+1=1 and wins.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
            // The strict comparison keeps the earlier font on a tie.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {
        @Composable
        @JvmStatic
        fun toolItem(
            modifier: Modifier,
            iconRes: Int,
            titleRes: Int,
            state: ToolState?,
            onClick: IntentAction
        ) {
            // A tool missing from the state map gives null, which is neither checked nor disabled
            // and draws as a normal item.
            val selected = state == ToolState.CHECKED
            val disabled = state == ToolState.DISABLED
            val spacing = 4.dp

            // Disabled items fade to 40%, and the clip keeps the press indication inside the
            // rounded corners.
            val itemModifier = modifier.then(if (disabled) Modifier.alpha(0.4f) else Modifier)
                .clip(RoundedCornerShape(spacing))
            // Disabled items only lose the visual indication; the clickable below stays attached,
            // so onClick still fires for them.
            val indication = if (!disabled) LocalIndication.current else null
            // remembered so the same interaction source survives recomposition and press state is
            // not reset.
            val interactionSource = remember { MutableInteractionSource() }

            Column(
                modifier = itemModifier
                    .composed {
                        clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)
                    }
                    .padding(vertical = 2.dp),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The title string doubles as the icon's content description, and the white
                    // tint recolours every icon the same way.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = stringResource(titleRes),
                        modifier = Modifier.padding(horizontal = spacing).size(40.dp),
                        colorFilter = ColorFilter.tint(Color.White),
                    )
                    // The badge overlays the icon's bottom-right corner only for checked tools.
                    if (selected) {
                        CheckedBadge(Modifier.align(Alignment.BottomEnd))
                    }
                }

                // Long titles are cut to one line with an ellipsis, so all items in the row keep
                // the same height.
                Text(
                    text = stringResource(titleRes),
                    color = Color.White,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        @Composable
        @JvmStatic
        fun toolsRow(
            tools: ObjectHolder<List<Tool>>,
            toolsState: ObjectHolder<Map<Tool, ToolState>>,
            onIntent: (Any?) -> Unit
        ) {
            // The row's horizontal padding is 12dp on each side, and items are spaced 2dp apart.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().background(ToolsBarBackground)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // List order sets on-screen order; each item gets weight 1, so five tools split
                // the remaining width equally.
                for (tool in tools.value) {
                    toolItem(
                        Modifier.weight(1.0f),
                        tool.iconRes,
                        tool.titleRes,
                        toolsState.value[tool],
                        bindIntent(onIntent, SelectTool(tool)),
                    )
                }
            }
        }

        /** Flattens nested chained scopes and drops empty ones. */
        @JvmStatic
        fun mergeScopes(debugName: String, scopes: List<MemberScope>): MemberScope {
            // For [Empty, A, Chained(B, C)] the result is Chained(A, B, C). A single remaining
            // scope is returned unwrapped, and none gives Empty.
            // Kotlin reads the library's companion field as its nested class here, so the field is fetched.
            val chained = ChainedMemberScope::class.java.getField("Companion").get(null) as ChainedMemberScope.Companion
            return chained.create(debugName, scopes)
        }

        /**
         * Always produces the general section and a second section, then appends a developer
         * section only when showDeveloperOptions is set, giving two or three sections in that
         * fixed order.
         */
        @JvmStatic
        fun toolsPanel(
            isPremium: Boolean,
            isPremiumPlus: Boolean,
            showDeveloperOptions: Boolean,
            debugSubtitleRes: Int,
            compactPlanItem: Boolean
        ): ArrayList<SettingsSection> {
            val sections = ArrayList<SettingsSection>()
            val generalItems = buildList<SettingsItem> {
                add(
                    if (compactPlanItem) {
                        SettingsItem(2131952284, action = SettingsAction.PLAN)
                    } else {
                        SettingsItem(
                            2131952285,
                            false,
                            if (isPremium) (if (isPremiumPlus) 2131952288 else 2131952287) else 2131952286,
                            SettingsAction.PLAN
                        )
                    }
                )
                // The redeem code item is added only for non-premium users, between the plan item
                // and the terms item.
                if (!isPremium) {
                    add(SettingsItem(2131952291, action = SettingsAction.RedeemCode))
                }
                add(SettingsItem(2131952293, action = SettingsAction.TOS))
                add(SettingsItem(2131952289, action = SettingsAction.PrivacyPolicy))
                add(SettingsItem(2131952295, action = SettingsAction.Web))
            }
            sections.add(SettingsSection(2131952280, generalItems))
            sections.add(
                SettingsSection(
                    2131952292,
                    listOf(
                        SettingsItem(2131952283, action = SettingsAction.ContactUs),
                        SettingsItem(2131952290, action = SettingsAction.RateUs)
                    )
                )
            )
            // The developer section's last item carries no action, only the caller's
            // debugSubtitleRes in the same position the plan item uses for its tier value.
            if (showDeveloperOptions) {
                sections.add(
                    SettingsSection(
                        2131952270,
                        listOf(
                            SettingsItem(2131952274, action = SettingsAction.DEV_OPTIONS),
                            SettingsItem(2131952273, action = SettingsAction.QA_ANALYTICS_EVENTS),
                            SettingsItem(2131952271, action = SettingsAction.ADS_MEDIATION),
                            SettingsItem(2131952278, false, debugSubtitleRes)
                        )
                    )
                )
            }
            // Returns a new mutable ArrayList on each call, so callers may change it without
            // affecting later calls.
            return sections
        }
    }
}
