/*
 * Holds one shared ThresholdValue built once from 0.1, 0.1 and 0.0.
 */
package app.ui;

import app.ui.threshold.ThresholdValue;

public abstract class DefaultThresholdHolder {
   public static final ThresholdValue defaultThreshold;

   static {
      defaultThreshold = new ThresholdValue(0.1F, 0.1F, 0.0F);
   }
}
