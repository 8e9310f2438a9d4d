// Stand-in for the GrowthBook SDK's sticky-bucket interface (see com.sdk.growthbook.GrowthBookSDK).
package com.sdk.growthbook.stickybucket

import com.sdk.growthbook.utils.GBStickyAssignmentsDocument

/** Keeps the variations a user got, so a user keeps them. */
interface GBStickyBucketService {
    fun saveAssignments(doc: GBStickyAssignmentsDocument)

    fun getAssignments(attributeName: String, attributeValue: String): GBStickyAssignmentsDocument?

    fun getAllAssignments(attributes: Map<String, String>): Map<String, GBStickyAssignmentsDocument>
}
