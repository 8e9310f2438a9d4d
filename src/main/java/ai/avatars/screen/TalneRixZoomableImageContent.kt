/*
 * Draws a zoomable image area as nested box nodes. Kind 1 emits a black, padded, full-size box
 * holding a crossfade keyed on whether imageSource is null. The crossfade content is a kind 0
 * instance of the same class, which emits a centered box showing either a Uri image or a fallback
 * image. Both typed invoke methods share one node-emission sequence: compute flags, maybe skip,
 * create or reuse the node, apply policy, locals, key hash and modifier, then add children.
 */
package ai.avatars.screen

import android.net.Uri
import androidx.compose.foundation.layout.d_2
import animation.Crossfades
import app.dispatch.composer.*
import app.ui.misc.ValueHolder
import composables.ComposableLambdas
import functions.TriFunction
import graphics.Colors
import graphics.Shapes
import images.AsyncImages
import keyhash.KeyHashUpdater
import layout.BoxLayout
import layout.PaddingValues
import measure.ContentScales
import runtime.ComposeUtils
import runtime.Composer
import ui.Alignments
import ui.ComposedModifiers
import uinode.NodeSetters
import widgets.FallbackImages

/**
 * kind picks which typed invoke the untyped call reaches, so the argument types must match it.
 */
internal class TalneRixZoomableImageContent(
  private val imageSource: ValueHolder?,
  private val fallbackImage: ValueHolder?,
  private val kind: Int
) : TriFunction {

  // Kind 0 renders the image box, any other kind renders the crossfading screen content.
  override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
    when (kind) {
      0 -> invoke(first as Boolean, second as Composer, (third as Number).toInt())
      else -> invoke(first as PaddingValues, second as Composer, (third as Number).toInt())
    }
    return Unit
  }

  fun invoke(showPlaceholder: Boolean, composer: Composer, flags: Int) {
    // Bit 4 means showPlaceholder changed and bit 2 means it did not, filled only when the caller
    // left both unset.
    val dirty = if ((flags and 6) == 0) {
      flags or (if (composer.changedBoolean(showPlaceholder)) 4 else 2)
    } else {
      flags
    }
    // The code adds only 2 or 4 itself, so skipping needs bit 16 from the caller together with a
    // composer that is skipping.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else {
      val modifier = d_2.c
      // Emits a full-size box node centered around the image.
      val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
      val keyHash = composer.compoundKeyHash
      val locals = composer.currentLocals()
      val materialized = ComposedModifiers.materialize(composer, modifier)
      val factory = NodeSetters.create
      composer.startNode()
      // A fresh node is made from the factory while inserting; otherwise the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      ComposeUtils.applyUpdate(composer, measurePolicy, NodeSetters.setMeasurePolicy)
      ComposeUtils.applyUpdate(composer, locals, NodeSetters.setLocals)
      val setKeyHash = NodeSetters.setKeyHash
      // The key hash is written only on insertion or when the remembered value differs, which
      // avoids rewriting it on every pass.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
      }
      ComposeUtils.applyUpdate(composer, materialized, NodeSetters.setModifier)
      if (showPlaceholder) {
        composer.startGroup(903042711)
        // In this branch imageSource must be non-null and hold a Uri, or this throws. For the
        // instance built inside the crossfade, that holder is the outer fallbackImage.
        val data = imageSource!!.value as Uri
        AsyncImages.image(
          data, null, modifier,
          ContentScales.imageScale, composer, 25008, 1000
        )
        composer.endGroup(false)
      } else {
        composer.startGroup(903362104)
        // fallbackImage must be non-null here, or !! throws.
        FallbackImages.show(
          null, fallbackImage!!,
          0.0f, composer, 0, 29
        )
        composer.endGroup(false)
      }
      // true is passed here, unlike the false used for the inner groups, which matches startNode
      // above.
      composer.endGroup(true)
    }
  }

  fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {
    val dirty = if ((flags and 6) == 0) {
      flags or (if (composer.changed(paddingValues)) 4 else 2)
    } else {
      flags
    }
    // Same skip rule as the boolean variant, but keyed on paddingValues.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
      composer.skipToGroupEnd()
    } else {
      val fill = d_2.c
      // Padding is applied to the full-size modifier before the black rectangle background.
      val modifier = androidx.compose.foundation.a_2.b(
        androidx.compose.foundation.layout.a_2.j(fill, paddingValues),
        Colors.black, Shapes.rectangle
      )
      val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
      val keyHash = composer.compoundKeyHash
      val locals = composer.currentLocals()
      val materialized = ComposedModifiers.materialize(composer, modifier)
      val factory = NodeSetters.create
      composer.startNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      ComposeUtils.applyUpdate(composer, measurePolicy, NodeSetters.setMeasurePolicy)
      ComposeUtils.applyUpdate(composer, locals, NodeSetters.setLocals)
      val setKeyHash = NodeSetters.setKeyHash
      if (composer.inserting || composer.rememberedValue() != keyHash) {
        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
      }
      ComposeUtils.applyUpdate(composer, materialized, NodeSetters.setModifier)
      // The inner content gets the two images in swapped order.
      Crossfades.crossfade(
        imageSource == null,
        fill,
        null,
        "TalneRixScreenZoomableImageComponentCrossfade",
        ComposableLambdas.remember(
          -1069991503,
          TalneRixZoomableImageContent(
            fallbackImage,
            imageSource,
            0
          ),
          composer
        ),
        composer,
        27696
      )
      composer.endGroup(true)
    }
  }
}
