/*
 * An immutable value that holds a scale and three packed longs, with equality and hashing over
 * those four.
 */
package app.ui2;

public final class ZoomState {
   public final float scale;
   public final long offset;
   public final long contentSize;
   public final long baseSize;
   public final long zeroOffset;

   public ZoomState(long offset, long contentSize, long baseSize, float scale) {
      this.scale = scale;
      this.offset = offset;
      this.contentSize = contentSize;
      this.baseSize = baseSize;
      // Set at construction from v3.x_2.h(0, 0) and left out of equals, hashCode and toString.
      this.zeroOffset = v3.x_2.h(0.0F, 0.0F);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZoomState)) {
         return false;
      } else {
         ZoomState state = (ZoomState)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         if (Float.compare(this.scale, state.scale) != 0) {
            return false;
         } else if (!u3.b_2.c(this.offset, state.offset)) {
            return false;
         } else if (!l5.l_2.a(this.contentSize, state.contentSize)) {
            return false;
         } else {
            return u3.e_2.a(this.baseSize, state.baseSize);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines each part's hash as ((scale * 31 + offset) * 31 + contentSize) * 31 + baseSize,
      // over the same four fields that equals checks.
      int partial = (Float.hashCode(this.scale) * 31 + Long.hashCode(this.offset)) * 31;
      return Long.hashCode(this.baseSize) + (partial + Long.hashCode(this.contentSize)) * 31;
   }

   @Override
   public final String toString() {
      String offsetText = u3.b_2.j(this.offset);
      String contentText = l5.l_2.b(this.contentSize);
      String baseText = u3.e_2.f(this.baseSize);
      // The printed prefix is ZoomableBoxScopeImpl, not ZoomState, so searches in logs must use
      // that text.
      return new StringBuilder("ZoomableBoxScopeImpl(scale=").append(this.scale).append(", offset=").append(offsetText).append(", contentSize=").append(contentText).append(", baseSize=").append(baseText).append(")").toString();
   }
}
