/*
 * Serves devices without dynamic range profiles: only BooleanStateBox.STANDARD is reported as
 * supported, there is no platform profiles object, and constraints are answered only for the
 * standard range.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.core.util.Preconditions;
import app.util.BooleanStateBox;
import app.util.dispatch.TypedHolder;

import java.util.Collections;
import java.util.Set;

public final class UnsupportedDynamicRangeProfiles implements DynamicRangeProfileSource {
    public static final TypedHolder INSTANCE = new TypedHolder(new UnsupportedDynamicRangeProfiles(), 14);
    public static final Set<BooleanStateBox> SINGLE_RANGE_SET = Collections.singleton(BooleanStateBox.STANDARD);

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return null;
    }

    @Override
    public final Set<BooleanStateBox> getSupportedRanges() {
        return SINGLE_RANGE_SET;
    }

    @Override
    public final Set<BooleanStateBox> getConstraintsFor(BooleanStateBox dynamicRange) {
        // Any range other than STANDARD, null included, fails the argument check. The answer for
        // STANDARD is the same one-element set returned as the supported ranges.
        boolean equals = BooleanStateBox.STANDARD.equals(dynamicRange);
        Preconditions2.checkArgument("DynamicRange is not supported: " + dynamicRange, equals);
        return SINGLE_RANGE_SET;
    }
}
