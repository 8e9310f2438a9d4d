/*
 * Wrapper around a single DetectionInfo, with equality and printing delegated to the wrapped face
 * information.
 */
package face.detect;

public final class FaceDetectionResult {
   public DetectionInfo faceInfo;

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherType = other.getClass();
         if(FaceDetectionResult.class == otherType) {
            FaceDetectionResult fsr = (FaceDetectionResult)other;
            // Delegates to DetectionInfo.equals, so two results match when their faces match by
            // rect, landmarks and pupils.
            return this.faceInfo.equals(fsr.faceInfo);
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("FaceDetectionResult{m_FaceInfo=")).append(this.faceInfo).append("}\n\n");
      return builder.toString();
   }
}
