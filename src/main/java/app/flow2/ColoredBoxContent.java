/*
 * Composable body that lays out one node from a stored packed size and modifier. With a specified
 * size it wraps the modifier in a size constraint taken from the packed width and height, builds a
 * top-start box measure policy, then creates or reuses a UI node and pushes the policy, locals,
 * key hash and materialized modifier onto it before emitting the inner slot. Otherwise it only
 * emits the slot with the unchanged modifier.
 */
package app.flow2;

import app.density.PackedSize;
import app.dispatch.AttributeMap;
import app.dispatch.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.layout.BoxLayoutKt;
import app.layout.SizeModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import app.modifier.AlignmentCompanion;
import app.modifier.ComposedModifiers;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodeHolder;
import app.node.ComposeUiNodeSetters;
import app.node.NodeFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredBoxContent implements Function2 {
   public final long colorValue;
   public final Modifier2 content;

   public ColoredBoxContent(long colorValue, Modifier2 content) {
      this.colorValue = colorValue;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer2 composer = (Composer2)composerArg;
      int changed = (Integer)changedArg;
      // The body runs unless the low two bits of changed equal 2; for example changed = 2 lets the
      // composer skip to the group end, while 0 or 3 forces execution.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         long size = this.colorValue;
         Modifier2 modifier = this.content;
         // A packed pair of NaN floats marks an unspecified size.
         if (size != 9205357640488583168L) {
            // Separate group keys for the two branches keep their slots apart when the size flips
            // between specified and unspecified.
            composer.startReplaceGroup(-1244013944);
            Modifier2 sized = SizeModifiers.sizeIn(modifier, PackedSize.width(size), PackedSize.height(size), 0.0F, 0.0F, 12);
            MeasurePolicy policy = BoxLayoutKt.measurePolicy(AlignmentCompanion.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            AttributeMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposedModifiers.materialize(composer, sized);
            ComposeNodeHolder.COMPANION.getClass();
            NodeFactory factory = ComposeUiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // While inserting, a fresh node is created from the factory; on recomposition the
            // existing node is reused and the setters below update it.
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposeRuntime.set(composer, policy, ComposeUiNodeSetters.SET_MEASURE_POLICY);
            ComposeRuntime.set(composer, locals, ComposeUiNodeSetters.SET_LOCAL_MAP);
            ComposeRuntime.setIfChanged(composer, keyHash, ComposeUiNodeSetters.SET_KEY_HASH);
            ComposeRuntime.applyMaterialized(composer, ComposeUiNodeSetters.SET_MATERIALIZED);
            ComposeRuntime.set(composer, materialized, ComposeUiNodeSetters.SET_MODIFIER);
            LayoutSlots.emit(0, 1, composer, null);
            // The first end closes the node opened by startReusableNode and the second closes the
            // replace group, keeping the group stack balanced.
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1243644858);
            LayoutSlots.emit(0, 0, composer, modifier);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
