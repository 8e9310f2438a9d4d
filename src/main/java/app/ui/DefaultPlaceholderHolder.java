/*
 * Holds one shared Placeholder instance, created once when the class loads.
 */
package app.ui;

import app.ui.placeholder.Placeholder;

public abstract class DefaultPlaceholderHolder {
   public static final Placeholder placeholder = new Placeholder();
}
