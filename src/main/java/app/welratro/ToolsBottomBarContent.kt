/*
 * Builds the Compose content of a bottom-bar slot, with one class drawing three different layouts.
 * Each constructor fixes `mode`, and `invoke` switches on it. `invoke` is called with padding
 * values, a `Composer` and an int of change flags. Mode 0 emits a column holding a weighted
 * preview box above a panel, and mode 1 hands before/after pixel holders from an enhanced-images
 * result to a shared avatar bottom bar. Mode 2 emits one tool button per tool. Every node and
 * group started inside `invoke` must be ended in reverse order before it returns.
 */
package app.welratro

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.bottombar.BottomBarUi
import app.makeup.model.EnhancedImagesModel
import app.result.ResultState
import app.result.SizeEnhancedMakeup
import app.ui.misc.ValueHolder
import app.ui.misc.ObjectHolder
import app.ui.misc.StateHolder
import binding.Events
import buttons.Buttons
import cards.ItemCards
import compose.KeyHash
import diagnostics.Checks
import dividers.Dividers
import draw.Clipping
import font.Weight
import functions.arity.TripleArgFunction
import graphics.Colors
import graphics.PixelsHolder
import graphics.Shapes
import icons.Badges
import lambdas.LambdaFactory
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnMeasure
import layout.ColumnScopeImpl
import layout.PaddingValues
import layout.RowMeasure
import layout.RowScopeImpl
import material.Texts
import models.Item
import node.NodeOps
import runtime.Composer
import runtime.Updater
import shape.Corners
import textunit.TextUnits
import theme.Palette
import toolbar.ToolButtons
import tools.Tool
import tools.ToolClicked
import tools.ToolState
import ui.Alignments
import ui.ModifierFactory
import ui.ModifierRoot

class ToolsBottomBarContent : TripleArgFunction {
    // 0: avatar preview panel, 1: enhanced images bottom bar, 2: sub tools bottom bar
    @JvmField val mode: Int
    /**
     * Nullable only for mode 0, where null hides the divider, header and item cards; modes 1 and 2
     * dereference it with `!!` and throw if it is null.
     */
    @JvmField val items: ObjectHolder?
    @JvmField val source: Any
    /**
     * Passed to the preview content in mode 0 and to the avatar bar in mode 1; in mode 2, false
     * locks every restricted tool.
     */
    @JvmField val enabled: Boolean
    /**
     * In mode 0 it decides whether the banner row is emitted; modes 1 and 2 pass it on unchanged
     * to the bar or to each tool button.
     */
    @JvmField val expanded: Boolean
    /**
     * The single callback shared by every clickable element; each element binds it to its own
     * event object through `Events.bind`.
     */
    @JvmField val onClick: (Any?) -> Unit

    /**
     * Kotlin picks this overload when the second argument is a `StateHolder`, and the cast in mode
     * 0 relies on `source` being one.
     */
    constructor(
        items: ObjectHolder?,
        source: StateHolder,
        enabled: Boolean,
        expanded: Boolean,
        onClick: (Any?) -> Unit,
    ) {
        mode = 0
        this.items = items
        this.source = source
        this.enabled = enabled
        this.expanded = expanded
        this.onClick = onClick
    }

    /**
     * Chosen when the second argument is an `ObjectHolder`; mode 2 later reads `source` as a
     * holder of a tool-to-state map. `onClick` comes before `expanded` in this overload.
     */
    constructor(
        items: ObjectHolder?,
        source: ObjectHolder,
        enabled: Boolean,
        onClick: (Any?) -> Unit,
        expanded: Boolean,
    ) {
        mode = 2
        this.items = items
        this.source = source
        this.enabled = enabled
        this.onClick = onClick
        this.expanded = expanded
    }

    /**
     * Chosen when a Boolean comes second and a `ValueHolder` third; mode 1 casts `source` back to
     * `ValueHolder`.
     */
    constructor(
        items: ObjectHolder?,
        enabled: Boolean,
        source: ValueHolder,
        expanded: Boolean,
        onClick: (Any?) -> Unit,
    ) {
        mode = 1
        this.items = items
        this.enabled = enabled
        this.source = source
        this.expanded = expanded
        this.onClick = onClick
    }

    /**
     * `p1` is the padding, `p2` the `Composer` and `p3` the change flags; the result is always
     * `Unit`.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (mode) {
            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If neither bit 2 nor bit 4 is set, the padding's change state comes from the
                // composer. For example, changed=16 with equal padding gives 16|2=18, and with
                // changed padding it gives 16|4=20.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                // Skips only when bit 2 and bit 16 are set and bit 1 is clear. For example, 18 and
                // 0x13 gives 18, so it skips, while 20 and 0x13 gives 16, so the content is
                // redrawn.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val base = ModifierRoot.INSTANCE
                    val padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c,
                            paddingValues)
                    val centerHorizontally = Alignments.centerHorizontally
                    val top = Arrangements.top
                    val columnPolicy = ColumnMeasure.policy(top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val columnModifier = ModifierFactory.materialize(composer, padded)
                    val factory = NodeOps.constructor
                    // emit the layout node, then apply its policy, locals, key hash and modifier
                    composer.startReusableNode()
                    // On first composition a new node is built from the factory; on recomposition
                    // the node already in the slot table is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.setMeasurePolicy
                    Updater.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.setLocals
                    Updater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a redundant set on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHash.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.set(composer, columnModifier, setModifier)
                    // A weight of 1 makes the preview box take the column height left over once
                    // the unweighted panel below it is measured.
                    val weighted = ColumnScopeImpl.weight(base, 1.0f)
                    val holder = items
                    // An extra modifier built with 8f is chained only when `items` is non-null,
                    // the same condition that later shows the item cards.
                    BoxLayout.box(weighted.then(if (holder != null) androidx.compose.foundation.layout.a_2.k(base, 8f) else base),
                            null, LambdaFactory.composableLambda(141610963, PreviewContent(source as StateHolder, holder, enabled), composer),
                            composer, 3072, 6)
                    val panel = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(base,
                            1.0f), Palette.panelBackground, Shapes.rectangle)
                    val spacing = 16f
                    val panelPadded = androidx.compose.foundation.layout.a_2.m(panel, 0.0f, spacing, 1)
                    // Panel children are start-aligned, unlike the outer column, which centres
                    // them horizontally.
                    val panelPolicy = ColumnMeasure.policy(top, Alignments.start, composer, 0)
                    val panelKeyHash = composer.compoundKeyHash
                    val panelLocals = composer.currentLocals()
                    val panelModifier = ModifierFactory.materialize(composer, panelPadded)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, panelPolicy, setPolicy)
                    Updater.set(composer, panelLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                        KeyHash.update(panelKeyHash, composer, panelKeyHash, setKeyHash)
                    }
                    Updater.set(composer, panelModifier, setModifier)
                    composer.startReplaceGroup(377705546)
                    val showBanner = expanded
                    val callback = onClick
                    if (showBanner) {
                        val bannerBase = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(base,
                                24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12f, 7), 1.0f)
                        val corner = 14f
                        // Clip and background use the same 14f rounded shape, so the banner's
                        // corners match.
                        val banner = androidx.compose.foundation.a_2.b(Clipping.clip(bannerBase, Corners.rounded(corner)), Palette.bannerBackground,
                                Corners.rounded(corner))
                        val bannerAction = Events.bind(callback, BannerClicked)
                        val clickable = ModifierFactory.composed(banner, ClickModifier(bannerAction, 0))
                        val inner = 8f
                        val bannerPadded = androidx.compose.foundation.layout.a_2.l(clickable, inner, 5)
                        val centerVertically = Alignments.centerVertically
                        // Vertical centring keeps the title and the badge on one line.
                        val rowPolicy = RowMeasure.policy(Arrangements.start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocals()
                        val rowModifier = ModifierFactory.materialize(composer, bannerPadded)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, rowPolicy, setPolicy)
                        Updater.set(composer, rowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            KeyHash.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        Updater.set(composer, rowModifier, setModifier)
                        val title = Units.stringResource(2131952307, composer)
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(base, inner, 0.0f, 0.0f, 0.0f, 14)
                        if (!(1.0f > 0.0)) {
                            Checks.fail("invalid weight; must be greater than zero")
                        }
                        // In a Row, a weight of 1 with fill gives the title all the width left
                        // after the unweighted badge, which pushes the badge to the end.
                        val weightedTitle = titleModifier.then(LayoutWeightElement(1.0f, true))
                        val fontSize = Units.sp(13)
                        val spacingEm = Units.em(0.25)
                        Units.checkArithmetic(spacingEm)
                        // The value is negated and the unit bits of `spacingEm` are kept, so the
                        // title is drawn with -0.25em letter spacing.
                        val letterSpacing = Units.pack(-TextUnits.value(spacingEm), spacingEm and 0xff00000000L)
                        val weight = Weight.emphasis
                        Texts.text(title, weightedTitle, Colors.bannerText, fontSize, weight, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                200064, 0, 130896)
                        Badges.badge(null, true, composer, 48)
                        composer.end(true)
                    }
                    composer.end(false)
                    val side = 24f
                    val buttonModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.m(base,
                            side, 0.0f, 2), 48f)
                    // The primary button is emitted on every composition, whatever the values of
                    // `expanded` and `items`, and binds `onClick` to `ButtonClicked`.
                    Buttons.primary(Units.stringResource(2131951873, composer), buttonModifier, 0L, null, null, null, false, false, null, 0L, 0L, null,
                            false, 0L, Events.bind(callback, ButtonClicked), composer, 48, 0, 32764)
                    composer.startReplaceGroup(377762421)
                    if (holder != null) {
                        Dividers.divider(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(base,
                                0.0f, spacing, 0.0f, 0.0f, 13), 1.0f), Palette.dividerColor, 1, 0.0f, composer, 390, 8)
                        val headerModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(HorizontalAlignElement(centerHorizontally),
                                side, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13)
                        Texts.text(Units.stringResource(2131952304, composer), headerModifier, 0L, Units.sp(18), null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3072, 0, 131060)
                        val cardsRowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(base,
                                44f, 0.0f, 2), 0.0f, 12f, 0.0f, 0.0f, 13), 1.0f)
                        // A fixed 24f gap separates the two cards.
                        val cardsPolicy = RowMeasure.policy(Arrangements.spacedBy(side), Alignments.top, composer, 6)
                        val cardsKeyHash = composer.compoundKeyHash
                        val cardsLocals = composer.currentLocals()
                        val cardsModifier = ModifierFactory.materialize(composer, cardsRowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.set(composer, cardsPolicy, setPolicy)
                        Updater.set(composer, cardsLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != cardsKeyHash) {
                            KeyHash.update(cardsKeyHash, composer, cardsKeyHash, setKeyHash)
                        }
                        Updater.set(composer, cardsModifier, setModifier)
                        val rowScope = RowScopeImpl.INSTANCE
                        val firstModifier = RowScopeImpl.weight(rowScope, base)
                        // Only the first two entries are shown: a list with fewer entries passes
                        // null to the missing card, and later entries are ignored.
                        val entries = holder.value as List<*>
                        ItemCards.card(firstModifier, entries.getOrNull(0) as Item?, callback, composer, 0)
                        // Both cards get equal weight, so they split the row width evenly.
                        ItemCards.card(RowScopeImpl.weight(rowScope, base), entries.getOrNull(1) as Item?, callback, composer, 0)
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // This is the same change derivation as mode 0, but it is stored back into
                // `changed` so it can be forwarded below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only a `SizeEnhancedMakeup` state draws anything; any other `ResultState`
                    // leaves this slot empty for this composition.
                    val state = items!!.value as ResultState
                    if (state is SizeEnhancedMakeup) {
                        val images = state.value as EnhancedImagesModel
                        val beforeHolder = PixelsHolder(images.before)
                        // `apply()` is called on each holder before it is handed to the bar; the
                        // after holder is built only when an after image exists.
                        beforeHolder.apply()
                        val after = images.after
                        val afterHolder: PixelsHolder?
                        if (after != null) {
                            afterHolder = PixelsHolder(after)
                            afterHolder.apply()
                        } else {
                            afterHolder = null
                        }
                        // Masking with 0xe keeps only the padding's change bits, so the padding
                        // state is forwarded. For example, 18 and 0xe gives 2, which marks the
                        // padding as unchanged for the callee.
                        BottomBarUi.avatarBottomBar(
                            paddingValues,
                            enabled,
                            beforeHolder,
                            afterHolder,
                            source as ValueHolder,
                            expanded,
                            onClick,
                            composer,
                            changed and 0xe,
                        )
                    }
                }
                return Unit
            }
            else -> {
                // `p1` is ignored in this mode, so there are no padding bits to derive.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // With no parameter bits to check, this skips only when bit 16 is set and bit 1 is
                // clear. For example, 16 and 0x11 gives 16, so it skips, while 17 does not.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // One button is emitted per tool, in list order; an empty list emits nothing.
                    for (tool in (items!!.value as List<Tool>)) {
                        // A tool that is missing from the map gets a null state, so its button is
                        // neither checked nor disabled.
                        val toolState = ((source as ObjectHolder).value as Map<Tool, ToolState>)[tool]
                        val checked = toolState == ToolState.CHECKED
                        val disabled = toolState == ToolState.DISABLED
                        // restricted tools are locked unless enabled
                        val locked = tool.restricted && !enabled
                        // Each button binds `onClick` to its own `ToolClicked`, so the callback
                        // receives the tool that was clicked.
                        val action = Events.bind(onClick, ToolClicked(tool))
                        ToolButtons.toolButton(null, checked, disabled, locked, tool.icon, tool.title, expanded, action, composer, 0)
                    }
                }
                return Unit
            }
        }
    }
}
