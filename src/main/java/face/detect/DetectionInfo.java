/*
 * Mutable record of one detected face, holding its bounding rectangle, landmark points, pupil
 * parameters and a face ratio, with value equality and a multi-line debug string.
 */
package face.detect;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.Arrays;

public final class DetectionInfo {
   public float faceRatio;
   public PointF[] landmarks;
   public Rect rect;
   public PupilParam[] pupils;

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherType = other.getClass();
         if(DetectionInfo.class == otherType) {
            DetectionInfo detectionInfo = (DetectionInfo)other;
            // Equality compares rect and compares the two arrays element by element; faceRatio is
            // left out, so results that differ only in ratio are equal.
            if(this.rect.equals(detectionInfo.rect) && Arrays.equals(this.landmarks, detectionInfo.landmarks) && Arrays.equals(this.pupils, detectionInfo.pupils)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("DetectionInfo{mRect=")).append(this.rect).append(",\n lands=").append(Arrays.toString(this.landmarks)).append(",\n pupil=").append(Arrays.toString(this.pupils)).append(",\n faceRatio=").append(this.faceRatio).append("}\n");
      return builder.toString();
   }
}
