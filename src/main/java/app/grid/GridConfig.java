/*
 * Immutable grid layout settings: item size, gap between items, horizontal padding, row count and
 * grid height. The float fields are compared through DensityMath.approxEquals and hashed through
 * HashCombiner, and toString renders each float through DensityMath.toText.
 */
package app.grid;

import app.density.DensityMath;
import app.hash.HashCombiner;
import camera.zoom.StringFormatter;

public final class GridConfig {

    public final float itemSize;
    public final float spaceBetweenItems;
    public final float horizontalPadding;
    public final int rowCount;
    public final float gridHeight;

    /**
     * The parameter order puts gridHeight before rowCount, unlike the field order, so positional
     * callers must pass the height fourth and the count last.
     */
    public GridConfig(float itemSize, float spaceBetweenItems, float horizontalPadding, float gridHeight, int rowCount) {
        this.itemSize = itemSize;
        this.spaceBetweenItems = spaceBetweenItems;
        this.horizontalPadding = horizontalPadding;
        this.rowCount = rowCount;
        this.gridHeight = gridHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GridConfig) {
                GridConfig other = (GridConfig) obj;
                // Row count is compared exactly, while the four float fields go through
                // DensityMath.approxEquals, and the first mismatch short-circuits to false.
                if (DensityMath.approxEquals(this.itemSize, other.itemSize)
                        && DensityMath.approxEquals(this.spaceBetweenItems, other.spaceBetweenItems)
                        && DensityMath.approxEquals(this.horizontalPadding, other.horizontalPadding)
                        && this.rowCount == other.rowCount
                        && DensityMath.approxEquals(this.gridHeight, other.gridHeight)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with itemSize's hash times 31. Each middle field is then folded in
        // through HashCombiner with 31 passed along, and gridHeight's hash is added last without a
        // further multiply.
        int i = Float.hashCode(this.itemSize) * 31;
        int i2 = HashCombiner.combineFloat(this.spaceBetweenItems, i, 31);
        int i3 = HashCombiner.combineFloat(this.horizontalPadding, i2, 31);
        int i4 = HashCombiner.combineInt(this.rowCount, i3, 31);
        return Float.hashCode(this.gridHeight) + i4;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringFormatter.start("GridConfig(itemSize=", DensityMath.toText(this.itemSize), ", spaceBetweenItems=", DensityMath.toText(this.spaceBetweenItems), ", horizontalPadding=");
        sb.append(DensityMath.toText(this.horizontalPadding));
        sb.append(", rowCount=");
        sb.append(this.rowCount);
        sb.append(", gridHeight=");
        return com.google.android.gms.internal.ads.a_2.j(sb, DensityMath.toText(this.gridHeight), ")");
    }
}
