/*
 * Orders ProtoMember objects by comparing the string forms of what DescriptorUtils.resolve gives
 * for each; other argument types fail the cast.
 */
package registry;

import descriptors.ProtoMember;

import descriptorutil.DescriptorUtils;

import comparisons.ComparisonHelper;

import java.util.Comparator;

public final class DescriptorComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonHelper.compareValues(DescriptorUtils.resolve((ProtoMember)first).asString(),
            DescriptorUtils.resolve((ProtoMember)second).asString());
    }
}
