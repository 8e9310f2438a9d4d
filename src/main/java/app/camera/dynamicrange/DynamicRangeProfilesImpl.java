/*
 * Adapts the platform DynamicRangeProfiles object to the DynamicRangeProfileSource lookup. The
 * platform reports supported profiles and per-profile capture-request constraints as long IDs.
 * Each ID is translated through DynamicRangeMapper.PROFILE_TO_DYNAMIC_RANGE into a BooleanStateBox
 * value, and the results come back as unmodifiable sets.
 */
package app.camera.dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.core.util.Preconditions;
import app.util.BooleanStateBox;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DynamicRangeProfilesImpl implements DynamicRangeProfileSource {
    public final DynamicRangeProfiles profiles;

    /**
     * The argument is untyped and cast here, so anything other than a DynamicRangeProfiles fails
     * at construction with ClassCastException.
     */
    public DynamicRangeProfilesImpl(Object profiles) {
        DynamicRangeProfiles profiles2 = (DynamicRangeProfiles) profiles;
        this.profiles = profiles2;
    }

    /**
     * An empty input returns the shared empty set without allocating. Otherwise every ID must have
     * a mapping, and an unmapped ID is reported through the null check with that ID in the
     * message.
     */
    public static Set<BooleanStateBox> convertProfiles(Set<Long> dynamicRangeProfiles) {
        if (dynamicRangeProfiles.isEmpty()) {
            return Collections.emptySet();
        }
        HashSet hashSet = new HashSet(dynamicRangeProfiles.size());
        for (Long l : dynamicRangeProfiles) {
            long profile = l.longValue();
            BooleanStateBox booleanStateBox = (BooleanStateBox) DynamicRangeMapper.PROFILE_TO_DYNAMIC_RANGE.get(l);
            Preconditions2.checkNotNull(booleanStateBox, "Dynamic range profile cannot be converted to a DynamicRange object: " + profile);
            hashSet.add(booleanStateBox);
        }
        return Collections.unmodifiableSet(hashSet);
    }

    @Override
    public final Set<BooleanStateBox> getSupportedRanges() {
        return convertProfiles(this.profiles.getSupportedProfiles());
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set<BooleanStateBox> getConstraintsFor(BooleanStateBox dynamicRange) {
        // A range with no profile on this device maps to null, which goes into the argument check
        // before longValue is reached.
        Long profile = DynamicRangeMapper.toDynamicRangeProfile(dynamicRange, this.profiles);
        boolean supported = true;
        if (profile == null) {
            supported = false;
        }
        Preconditions2.checkArgument("DynamicRange is not supported: " + dynamicRange, supported);
        return convertProfiles(this.profiles.getProfileCaptureRequestConstraints(profile.longValue()));
    }
}
