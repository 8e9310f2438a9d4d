// Stand-in for the GrowthBook SDK's sticky-bucket document (see com.sdk.growthbook.GrowthBookSDK).
package com.sdk.growthbook.utils

import kotlinx.serialization.Serializable

/** The variations assigned to one attribute value, keyed by experiment. */
@Serializable
data class GBStickyAssignmentsDocument(
    val attributeName: String,
    val attributeValue: String,
    val assignments: Map<String, String>,
)
