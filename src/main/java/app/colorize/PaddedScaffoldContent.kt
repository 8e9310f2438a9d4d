/*
 * Runs one of two composable lambdas, selected by kind. Kind 0 is a modifier factory: it remembers
 * an interaction source, reads the current indication and returns a composed modifier whose
 * factory is a kind-0 ModifierLambda carrying them, enabled and the item target. Kind 1 renders
 * padded content from the given insets: it emits a full-size box holding a padded, clipped preview
 * of the held value and bottom-centred overlay controls. It skips instead when the insets are
 * unchanged and composition allows skipping.
 */
package app.colorize

import app.content.ContentHolder
import app.dispatch.ComposerEmpty
import app.dispatch.GroupComposer
import app.dispatch.NodeUpdater
import app.draw.Clips
import app.foundation.IndicationEffect
import app.foundation.IndicationLocals
import app.foundation.RememberGroups
import app.inspect.InspectorDefaults
import app.interaction.InteractionTracker
import app.items.ItemTarget
import app.layout.BoxPolicies
import app.layout.BoxScopes
import app.layout.InsetValues
import app.layout.PaddingModifiers
import app.layout.SizeModifiers
import app.overlay.OverlayControls
import app.preview.ContentPreview
import app.shape.CornerShapes
import app.singletons.OverlaySingletons
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.ModifierRoot
import app.ui.UiModifier
import app.ui.node.NodeSetters

/**
 * The target field holds an ItemTarget for kind 0 and a ContentHolder for kind 1; the constructor
 * used fixes which.
 */
class PaddedScaffoldContent private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor(
        content: ContentHolder?,
        enabled: Boolean,
    ) : this(kind = 1, target = content, enabled = enabled)

    constructor(
        enabled: Boolean,
        itemTarget: ItemTarget?,
    ) : this(kind = 0, target = itemTarget, enabled = enabled)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.startReplaceGroup(-1746378160)
                composer.startReplaceGroup(1849434622)
                val remembered = composer.rememberedValue()
                val source = (if (remembered === ComposerEmpty.EMPTY) RememberGroups.rememberInteractionSource(composer) else remembered) as InteractionTracker?
                composer.end(false)
                // The indication is read once at this level and handed to the inner factory, which
                // passes it to clickable without reading the local itself.
                val indication = composer.consume(IndicationLocals.current) as IndicationEffect?
                val itemTarget = target as ItemTarget?
                val factory = ModifierLambda(source, indication, enabled, itemTarget)
                val inspectorInfo = InspectorDefaults.NONE
                val result = ComposedModifiers.composed(ModifierRoot.INSTANCE, inspectorInfo, factory)
                composer.end(false)
                return result
            }

            else -> {
                val insets = p1 as InsetValues
                val composer = p2 as GroupComposer
                // When the caller leaves bits 2 and 4 clear, the insets are compared here. The
                // skip test needs bits 16 and 2 set and bit 1 clear: changed 16 with equal insets
                // gives dirty 18, which may skip, while new insets give 20, and 20 and 0x13 is 16,
                // so the body runs.
                val changed = (p3 as Number).toInt()
                // Once the body runs, a null holder throws, and a null held value emits nothing
                // without skipping.
                val content = target as ContentHolder?
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(insets)) 4 else 2) else changed
                // Skip when the padding is unchanged and the composer allows skipping
                if ((dirty and 0x13) == 18 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else if (content!!.value != null) {
                    // Full-size box node holding the preview and the overlay controls
                    val fillModifier = SizeModifiers.fillMaxSize
                    val measurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Creates the node when inserting or reuses it otherwise, then writes its
                    // measure policy, local map, key hash and modifier; the end(true) call closes
                    // the node after its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.update(composer, NodeSetters.onUpdate)
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    val root = ModifierRoot.INSTANCE
                    val padded = PaddingModifiers.paddingValues(root, insets)
                    val spacing = 8f
                    // Preview order: padding by the insets, then 8 on every side, then a clip to
                    // corners rounded by 8.
                    val clipped = Clips.clip(PaddingModifiers.paddingAll(padded, spacing), CornerShapes.rounded(spacing))
                    ContentPreview.show(clipped, ContentHolder(content.value!!), 0.0f, null, composer, 0, 28)
                    val bottomCenter = Alignments.bottomCenter
                    // Overlay bottom padding is insets.bottom() + 18, so a bottom inset of 24
                    // gives 42.
                    val overlayModifier = PaddingModifiers.paddingDefault(BoxScopes.INSTANCE.align(root, bottomCenter), 0.0f, 0.0f, 0.0f, insets.bottom() + 18, 7)
                    val overlayContent = OverlaySingletons.content
                    OverlayControls.show(overlayModifier, enabled, overlayContent, composer, 384, 0)
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
