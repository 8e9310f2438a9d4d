/*
 * Keeps one shared PurchaseReplacementModeProvider, built with 11, as DefaultSize.
 */
package ui.shape;

import app.purchase.PurchaseReplacementModeProvider;

public abstract class ShapeDefaults {
    public static final PurchaseReplacementModeProvider DefaultSize = new PurchaseReplacementModeProvider(11);
}
