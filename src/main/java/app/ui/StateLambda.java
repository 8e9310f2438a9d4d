/*
 * Derives values from an OcclusionRepository's anchors and state holders, with kind choosing which
 * one. Kind 0 returns the anchors. Kind 1 returns a pair of the anchors and the current value.
 * Kind 2 returns the anchor being approached. Kind 3 returns the progress fraction. Every other
 * kind returns the snapped anchor. Each call reads the repository's states afresh, so results
 * follow their latest values.
 */
package app.ui;

import app.compose.runtime.ComposeState;
import androidx.compose.runtime.FloatState;
import app.compose.runtime.ObjectState;
import app.functional.AbstractLambda;
import app.occlusion.OcclusionRepository;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

public final class StateLambda extends AbstractLambda implements Function0 {
   /**
    * Passed straight in by the caller. Values above 3, and negative values, fall to the default
    * branch.
    */
   public final int kind;
   public final OcclusionRepository owner;

   public StateLambda(OcclusionRepository owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.owner.getAnchors();
         case 1: {
            OcclusionRepository owner = this.owner;
            // The pair is built from both reads in order: anchors first, then valueState.
            return TuplesKt.to(owner.getAnchors(), ((ComposeState)owner.valueState).getValue());
         }
         case 2: {
            // Without an override, picks the anchor the current position is moving towards.
            OcclusionRepository owner = this.owner;
            Object value = ((ObjectState)owner.overrideState).getValue();
            if (value == null) {
               float position = ((FloatState)owner.positionState).getFloatValue();
               // Float.isNaN(position) ^ true is simply "position is not NaN". A NaN position
               // means the dragged value is returned without any anchor search.
               if (Float.isNaN(position) ^ true) {
                  Object dragged = ((ObjectState)owner.draggedState).getValue();
                  AnchorSpec anchors = owner.getAnchors();
                  float anchorPosition = anchors.positionOf(dragged);
                  // If the dragged anchor sits exactly at the position, or has no position, the
                  // dragged value itself is the answer.
                  if (anchorPosition == position || Float.isNaN(anchorPosition)) {
                     value = dragged;
                  } else if (anchorPosition < position) {
                     Object upperAnchor = anchors.anchorAt(position, true);
                     value = upperAnchor;
                     if (upperAnchor != null) {
                        return upperAnchor;
                     }

                     value = dragged;
                  } else {
                     Object lowerAnchor = anchors.anchorAt(position, false);
                     value = lowerAnchor;
                     if (lowerAnchor != null) {
                        return lowerAnchor;
                     }

                     value = dragged;
                  }
               } else {
                  value = ((ObjectState)owner.draggedState).getValue();
               }
            }

            return value;
         }
         case 3: {
            // Fraction of the way from the current anchor to the target anchor, clamped to [0, 1].
            OcclusionRepository owner = this.owner;
            // Position of the anchor held in draggedState, which is the origin for the fraction.
            float currentPosition = owner.getAnchors().positionOf(((ObjectState)owner.draggedState).getValue());
            float distance = owner.getAnchors().positionOf(((ComposeState)owner.targetState).getValue()) - currentPosition;
            float absDistance = Math.abs(distance);
            float fraction = 1.0F;
            // A NaN distance, or a distance of at most 1e-6, keeps the fraction at 1. This avoids
            // dividing by zero when both anchors coincide.
            if (!Float.isNaN(absDistance) && absDistance > 1e-06F) {
               // Example: the current anchor is at 0, the target at 100 and the progress 25. That
               // gives 25 / 100 = 0.25. Progress beyond the target gives a raw fraction above
               // 0.999999, which leaves the fraction at 1.
               float rawFraction = (owner.getProgress() - currentPosition) / distance;
               // Raw values below 1e-6, negative ones included, snap to exactly 0.
               if (rawFraction < 1e-06F) {
                  fraction = 0.0F;
               } else if (!(rawFraction > 0.999999F)) {
                  fraction = rawFraction;
               }
            }

            return fraction;
         }
         default: {
            OcclusionRepository owner = this.owner;
            Object value = ((ObjectState)owner.overrideState).getValue();
            if (value == null) {
               float position = ((FloatState)owner.positionState).getFloatValue();
               if (Float.isNaN(position) ^ true) {
                  // With a valid position, snapToAnchor is called with velocity 0 and the dragged
                  // value as its reference. Without one, the dragged value is returned.
                  value = owner.snapToAnchor(position, 0.0F, ((ObjectState)owner.draggedState).getValue());
               } else {
                  value = ((ObjectState)owner.draggedState).getValue();
               }
            }

            return value;
         }
      }
   }
}
