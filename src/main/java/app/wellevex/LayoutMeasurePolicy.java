/*
 * Measures child layouts through a shared LayoutMeasurer and returns a result whose placement step
 * is a PlacementLambda. Each call starts an empty LinkedHashMap and has measureAll fill it while
 * sizing the children against the incoming constraints, the layout direction and the stored
 * constraints. It then hands that same map, the measurer and the child list to the placement
 * lambda. The two kinds run identical steps and differ only in the int given to PlacementLambda.
 */
package app.wellevex;

import java.util.LinkedHashMap;
import java.util.List;

import constraint.LayoutMeasurer;
import measure.Renderable;

public final class LayoutMeasurePolicy implements m4.v0_2 {
    public final int kind;
    public final a3.i1_2 widthState;
    public final LayoutMeasurer measurer;
    public final r5.m_2 constraints;
    public final a3.i1_2 heightState;

    public LayoutMeasurePolicy(a3.i1_2 mutableState, LayoutMeasurer layoutMeasurer, r5.m_2 constraints2, a3.i1_2 mutableState2, int i) {
        this.kind = i;
        this.widthState = mutableState;
        this.measurer = layoutMeasurer;
        this.constraints = constraints2;
        this.heightState = mutableState2;
    }

    @Override
    public final Renderable d(m4.x0_2 measureScope, List list, long j) {
        switch (this.kind) {
            case 0: {
                // A fresh map per call, so entries from an earlier measure pass never reach this
                // placement.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Both state values are read and their results discarded, one before measuring and
                // one after.
                this.widthState.getValue();
                l5.m_2 layoutDirection = measureScope.getLayoutDirection();
                long layoutSize = this.measurer.measureAll(j, layoutDirection, this.constraints, list, linkedHashMap);
                this.heightState.getValue();
                // The high 32 bits of the packed size go to Y first and the low 32 bits second;
                // for example, 0x00000064000000C8 yields 100 and 200.
                return m4.x0_2.Y(measureScope, (int) (layoutSize >> 32), (int) (layoutSize & 4294967295L), new PlacementLambda(this.measurer, list, linkedHashMap, 0));
            }
            default: {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.widthState.getValue();
                l5.m_2 layoutDirection2 = measureScope.getLayoutDirection();
                long layoutSize2 = this.measurer.measureAll(j, layoutDirection2, this.constraints, list, linkedHashMap2);
                this.heightState.getValue();
                return m4.x0_2.Y(measureScope, (int) (layoutSize2 >> 32), (int) (layoutSize2 & 4294967295L), new PlacementLambda(this.measurer, list, linkedHashMap2, 1));
            }
        }
    }
}
