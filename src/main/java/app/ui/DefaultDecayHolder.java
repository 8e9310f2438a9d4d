/*
 * Holds one shared DecaySpec, created once when the class initialises.
 */
package app.ui;

import app.ui.scroll.DecaySpec;

public abstract class DefaultDecayHolder {
   public static final DecaySpec defaultDecay = new DecaySpec();
}
