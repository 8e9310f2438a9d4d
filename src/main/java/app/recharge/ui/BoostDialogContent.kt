/*
 * Supplies four composable bodies behind one three-argument function, picked by variant. They are
 * a settings version line formatted from the String payload and boostCount; a clickable modifier
 * built from a remembered interaction source, the current indication, the payload callback and
 * boostCount; a full-screen MediaItem image with a counter badge showing boostCount; and an
 * introduction dialog whose button calls the payload. Each branch casts payload to the type it
 * needs, so what payload must be depends on variant. The modifier branch returns the modifier it
 * built and does not read the flags; the other branches return Unit.
 */
package app.recharge.ui

import android.net.Uri
import app.badges.BadgeComposables
import app.beforeafter.BeforeAfterKt
import app.callbacks.AlignmentCompanion
import app.callbacks.ComposedModifiers
import app.callbacks.ModifierCompanion
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.dispatch.composer.end
import app.dispatch.NodeUpdates
import app.foundation.BasicComposables
import app.foundation.IndicationLocals
import app.foundation.RememberHelpers
import app.gesture.ClickableFactory
import app.graphics.ColorConstants
import app.graphics.ShapeConstants
import app.interaction.InteractionSource
import app.layout.BoxLayouts
import app.layout.BoxScopeInstance
import app.layout.ColumnSpacing
import app.layout.InnerPaddingValues
import app.layout.SizeModifiers
import app.media.MediaItem
import app.painter.PainterResources
import app.platform.InspectorDefaults
import app.resources.StringResources
import app.style.ColorValues
import app.textstyle.TextAlignment
import typeface.FontWeightHolder
import app.ui.node.ComposeUiNodeSetters
import app.units.TextUnits
import app.widgets.CommonWidgets
import tap.photo.boost.restoration.R

/**
 * Composable bodies sharing one class; [variant] selects the version label (0),
 * the clickable modifier factory (1), the image screen (2) or the boost dialog (3).
 */
class BoostListContent(
    @JvmField val payload: Any?,
    @JvmField val boostCount: Int,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the dialog body (variant 3, handled by the else branch) with onConfirm as payload, so
     * the primary button invokes it.
     */
    constructor(boostCount: Int, onConfirm: () -> Unit) : this(onConfirm, boostCount, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // Flags with bit 1 clear and bit 16 set, such as 16, let a skipping composer jump
                // past the text. Flags 17 gives a masked value of 17, so the text is drawn.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The version string gets payload as a String and boostCount as its two format
                    // arguments, in that order.
                    BeforeAfterKt.appText(
                        StringResources.formattedString(
                            R.string.settings_version,
                            arrayOf<Any?>(payload as String, boostCount),
                            composer,
                        ),
                        sectionModifier, ColorValues.secondaryText, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 48, 0, 131064,
                    )
                }
                Unit
            }

            1 -> {
                val composer = composerArg as Composer
                // Two groups are opened. The inner one wraps only the remembered interaction
                // source and is closed before the indication is read. The outer one closes just
                // before the modifier is returned.
                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                // An EMPTY slot means nothing is stored yet, so a source is obtained from
                // RememberHelpers. Otherwise the stored source is reused.
                val interactionSource = (
                    if (remembered == ComposerEmpty.EMPTY) RememberHelpers.rememberInteractionSource(composer) else remembered
                    ) as InteractionSource
                composer.end(false)
                val indication = composer.consume(IndicationLocals.localIndication)
                // The factory gets payload as the click callback and boostCount as its last
                // argument.
                val factory = ClickableFactory(interactionSource, indication, payload as (Any?) -> Unit, boostCount)
                val inspectorInfo = InspectorDefaults.none
                val result = ComposedModifiers.composed(ModifierCompanion.INSTANCE, inspectorInfo, factory)
                composer.end(false)
                // Unlike the other branches, this one returns the composed modifier rather than
                // Unit, and it reads neither receiver nor flags.
                result
            }

            2 -> {
                val padding = receiver as InnerPaddingValues
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // The padding's change state goes into bits 6 as in the other bodies. The body is
                // skipped only when the value masked with 0x13 is exactly 18 and the composer is
                // skipping; for example, flags 16 with unchanged padding gives 18.
                if (((if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillMaxSize
                    // The modifier chain is fill, then the contrast background, then the scaffold
                    // padding.
                    val boxModifier = ColumnSpacing.padding(
                        BasicComposables.background(fillModifier, ColorConstants.contrastColor, ShapeConstants.plain),
                        padding,
                    )
                    val media = payload as MediaItem
                    val measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.topStart, false)
                    // The hash, the local map and the materialized modifier are captured before
                    // the node is started, and the setters below write them to it.
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each NodeUpdates call applies one property to the node, in this order:
                    // measure policy, locals, key hash, a general update, then the modifier.
                    NodeUpdates.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    NodeUpdates.set(composer, localMap, ComposeUiNodeSetters.setLocalMap)
                    NodeUpdates.setHash(composer, hash, ComposeUiNodeSetters.setCompositeKeyHash)
                    NodeUpdates.runUpdate(composer, ComposeUiNodeSetters.nodeUpdate)
                    NodeUpdates.set(composer, materialized, ComposeUiNodeSetters.setModifier)
                    // The image fills the box and is emitted before the badge.
                    BeforeAfterKt.uriImage(fillModifier, media.uri as Uri, false, false, false, composer, 6, 124)
                    // The badge modifier is padded by 16 and aligned to bottomCenter within the
                    // box scope.
                    val badgeModifier = ColumnSpacing.paddingWithDefaults(ModifierCompanion.INSTANCE, 0f, 16f, 0f, 0f, 13)
                    val alignment = AlignmentCompanion.bottomCenter
                    BadgeComposables.counterBadge(
                        BoxScopeInstance.INSTANCE.align(badgeModifier, alignment),
                        boostCount, true, null, composer, 384, 8,
                    )
                    // end(true) closes the node opened by startReusableNode, after both children.
                    composer.end(true)
                }
                Unit
            }

            else -> {
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column order is fixed: the 115-size image, then gaps of 24, 16, 16, 4
                    // and 32 before the title, the two messages, the boost count and the button.
                    val painter = PainterResources.painterResource(R.drawable.introduce_boost, 0, composer)
                    val modifier = ModifierCompanion.INSTANCE
                    BasicComposables.image(
                        painter, null, SizeModifiers.size(modifier, 115f), null, null, 0f, null, composer, 440, 120,
                    )
                    ColumnSpacing.spacer(composer, ColumnSpacing.paddingWithDefaults(modifier, 0f, 24f, 0f, 0f, 13))
                    val title = StringResources.string(R.string.recharge_introduce_boost_dialog_title, composer)
                    // The title is 28 sp and the boost count 20 sp, both in the emphasis weight.
                    // The two messages are 16 sp in the contrast colour, and all four texts share
                    // TextAlignment(3).
                    val titleSize = TextUnits.sp(28)
                    val weight = FontWeightHolder.emphasis
                    BeforeAfterKt.appText(
                        title, null, ColorValues.titleText, titleSize, weight, 0L, null, TextAlignment(3), 0L,
                        0, false, 0, 0, null, null, composer, 199680, 0, 130514,
                    )
                    val spacing = 16f
                    ColumnSpacing.spacer(composer, ColumnSpacing.paddingWithDefaults(modifier, 0f, spacing, 0f, 0f, 13))
                    val firstMessage = StringResources.string(R.string.recharge_introduce_boost_dialog_message1, composer)
                    val messageSize = TextUnits.sp(16)
                    val messageColor = ColorConstants.contrastColor
                    BeforeAfterKt.appText(
                        firstMessage, null, messageColor, messageSize, null, 0L, null, TextAlignment(3), 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 130546,
                    )
                    ColumnSpacing.spacer(composer, ColumnSpacing.paddingWithDefaults(modifier, 0f, spacing, 0f, 0f, 13))
                    BeforeAfterKt.appText(
                        StringResources.string(R.string.recharge_introduce_boost_dialog_message2, composer),
                        null, messageColor, TextUnits.sp(16), null, 0L, null, TextAlignment(3), 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 130546,
                    )
                    ColumnSpacing.spacer(composer, ColumnSpacing.paddingWithDefaults(modifier, 0f, 4f, 0f, 0f, 13))
                    // boostCount is the only format argument of the boosts line.
                    BeforeAfterKt.appText(
                        StringResources.formattedString(
                            R.string.recharge_introduce_boost_dialog_boosts,
                            arrayOf<Any?>(boostCount),
                            composer,
                        ),
                        null, messageColor, TextUnits.sp(20), weight, 0L, null, TextAlignment(3), 0L,
                        0, false, 0, 0, null, null, composer, 200064, 0, 130514,
                    )
                    ColumnSpacing.spacer(composer, ColumnSpacing.paddingWithDefaults(modifier, 0f, 32f, 0f, 0f, 13))
                    // In this variant payload must be a no-argument callback. It becomes the
                    // button's click action.
                    CommonWidgets.primaryButton(
                        StringResources.string(R.string.recharge_boost_dialog_recharged_positive_button, composer),
                        null, null, false, null, 0L, null, weight, null, false, false, false, null, 0L, 0L,
                        null, false, 0L, payload as () -> Unit, composer, 12582912, 0, 524158,
                    )
                }
                Unit
            }
        }
    }
}
