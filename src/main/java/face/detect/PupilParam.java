/*
 * Integer pupil position and radius with value equality and a debug string built through a shared
 * string helper.
 */
package face.detect;

import util.ComposerKt;

public final class PupilParam {
   public int pupilX;
   public int pupilY;
   public int radius;

   /**
    * All three fields start at zero, the same as Java's field defaults.
    */
   public PupilParam() {
      this.pupilX = 0;
      this.pupilY = 0;
      this.radius = 0;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherType = other.getClass();
         if(PupilParam.class == otherType) {
            PupilParam pp = (PupilParam)other;
            // The float comparison is between two zero constants and always yields 0, so equality
            // depends only on x, y and radius.
            if(this.pupilX != pp.pupilX || this.pupilY != pp.pupilY || this.radius != pp.radius || Float.compare(0.0F, 0.0F) != 0) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   // The distance is not tracked and is always reported as zero.
   @Override
   public String toString() {
      return ComposerKt.appendToString((new StringBuilder("PUPIL_PARAM{x=")).append(this.pupilX).append(", y=").append(this.pupilY).append(", r="), this.radius, ", dist=0.0}\n");
   }
}
