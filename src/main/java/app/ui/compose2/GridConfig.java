/*
 * Immutable layout values for an item grid: item size, spacing, horizontal padding, grid height
 * and row count. equals compares the four floats with FloatUtils.equalsWithinEpsilon and the row
 * count exactly. hashCode uses only the row count, so equal configs still hash alike. toString
 * prints every field in a fixed order.
 */
package app.ui.compose2;

import app.util2.DataHelpers;
import com.google.android.gms.internal.play_billing.u1_2;
import ui.density.FloatUtils;

public final class GridConfig {
    public final float gridHeight;
    public final float horizontalPadding;
    public final float itemSize;
    public final int rowCount;
    public final float spaceBetweenItems;

    /**
     * The constructor takes gridHeight before rowCount, which is the reverse of the order toString
     * prints them in, so callers must follow this signature order.
     */
    public GridConfig(float itemSize, float spaceBetweenItems, float horizontalPadding, float gridHeight, int rowCount) {
        this.itemSize = itemSize;
        this.spaceBetweenItems = spaceBetweenItems;
        this.horizontalPadding = horizontalPadding;
        this.rowCount = rowCount;
        this.gridHeight = gridHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridConfig)) {
            return false;
        }
        GridConfig gridConfig = (GridConfig) obj;
        // Configs that differ only by a tiny float error, such as itemSize 48.0 against 48.000001,
        // compare equal when that gap falls inside the epsilon; rowCount must match exactly.
        return FloatUtils.equalsWithinEpsilon(this.itemSize, gridConfig.itemSize) && FloatUtils.equalsWithinEpsilon(this.spaceBetweenItems, gridConfig.spaceBetweenItems) && FloatUtils.equalsWithinEpsilon(this.horizontalPadding, gridConfig.horizontalPadding) && this.rowCount == gridConfig.rowCount && FloatUtils.equalsWithinEpsilon(this.gridHeight, gridConfig.gridHeight);
    }

    @Override
    public final int hashCode() {
        // Only rowCount is hashed, since equals compares the floats within an epsilon and
        // no float hash can agree with that.
        return Integer.hashCode(this.rowCount);
    }

    @Override
    public final String toString() {
        String itemSizeText = FloatUtils.floatToString(this.itemSize);
        String spaceText = FloatUtils.floatToString(this.spaceBetweenItems);
        String paddingText = FloatUtils.floatToString(this.horizontalPadding);
        String heightText = FloatUtils.floatToString(this.gridHeight);
        StringBuilder builder = u1_2.n("GridConfig(itemSize=", itemSizeText, ", spaceBetweenItems=", spaceText, ", horizontalPadding=");
        builder.append(paddingText);
        builder.append(", rowCount=");
        builder.append(this.rowCount);
        builder.append(", gridHeight=");
        builder.append(heightText);
        builder.append(")");
        return builder.toString();
    }

    /** The size of one item (the picker tiles' side), as the grid's item contents read it. */
    public final float getContent() {
        return this.itemSize;
    }
}
