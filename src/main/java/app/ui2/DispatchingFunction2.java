/*
 * A Function2 that replays one of three rendering calls with values captured at construction. The
 * kind field picks the target: 0 calls StateIndicators.HolderIndicator, 1 calls
 * StateIndicators.Indicator, and any other kind calls o2_2.a. The receiver and content fields are
 * stored untyped and cast back in invoke, so the constructor used must match the kind.
 */
package app.ui2;

import app.support.StateIndicators;

import x2.o2_2;
import x2.q2_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
   public final int kind;
   public final Object receiver;
   public final int modifierFlags;
   public final o3.p_2 modifier;
   public final Function content;
   public final long initialOffset;
   public final long initialSize;
   public final float startScale;
   public final float endScale;
   public final float threshold;
   public final v3.m0_2 contentStyle;
   public final int changedFlags;

   /**
    * General constructor: the caller supplies kind. For kinds 0 and 1, receiver must be a
    * StateHolder or a c2.e0_2 and content a Function1, or invoke throws ClassCastException.
    */
   public DispatchingFunction2(Object receiver, int modifierFlags, o3.p_2 modifier, Function1 content, long initialOffset, long initialSize, float startScale, float endScale, float threshold, v3.m0_2 contentStyle, int changedFlags, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.modifierFlags = modifierFlags;
      this.modifier = modifier;
      this.content = content;
      this.initialOffset = initialOffset;
      this.initialSize = initialSize;
      this.startScale = startScale;
      this.endScale = endScale;
      this.threshold = threshold;
      this.contentStyle = contentStyle;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes kind at 2 and takes the q2_2 receiver and i3.r_2 content that the default branch of
    * invoke casts to.
    */
   public DispatchingFunction2(q2_2 receiver, o3.p_2 modifier, float startScale, v3.m0_2 contentStyle, long initialOffset, long initialSize, float endScale, float threshold, i3.r_2 content, int modifierFlags, int changedFlags) {
      this.kind = 2;
      this.receiver = receiver;
      this.modifier = modifier;
      this.startScale = startScale;
      this.contentStyle = contentStyle;
      this.initialOffset = initialOffset;
      this.initialSize = initialSize;
      this.endScale = endScale;
      this.threshold = threshold;
      this.content = content;
      this.modifierFlags = modifierFlags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object value, Object changed) {
      // The first argument is cast to a3.w_2 and forwarded; the second argument is never read.
      switch (this.kind) {
         case 0: {
            a3.w_2 composer = (a3.w_2)value;
            // changedFlags, with bit 0 set, goes through a3.l_2.M before being passed on.
            StateIndicators.HolderIndicator((StateHolder)this.receiver, this.modifierFlags, this.modifier, (Function1)this.content, this.initialOffset, this.initialSize, this.startScale, this.endScale, this.threshold, this.contentStyle, composer, a3.l_2.M(this.changedFlags | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            a3.w_2 composer = (a3.w_2)value;
            StateIndicators.Indicator((c2.e0_2)this.receiver, this.modifierFlags, this.modifier, (Function1)this.content, this.initialOffset, this.initialSize, this.startScale, this.endScale, this.threshold, this.contentStyle, composer, a3.l_2.M(this.changedFlags | 1));
            return Unit.INSTANCE;
         }
         default: {
            a3.w_2 composer = (a3.w_2)value;
            // Unlike kinds 0 and 1, this branch sets the low bit of modifierFlags, passes it
            // through a3.l_2.M and forwards changedFlags unchanged.
            int flags = a3.l_2.M(this.modifierFlags | 1);
            o2_2.a((q2_2)this.receiver, this.modifier, this.startScale, this.contentStyle, this.initialOffset, this.initialSize, this.endScale, this.threshold, (i3.r_2)this.content, composer, flags, this.changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
