package app.rollouts

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment

/**
 * One rollout's assignment as the rollouts reader fills it field by field; [setFlags] bit 1 records that the
 * template version was set. [build] hands the fields to the interop's RolloutAssignment builder.
 */
class RolloutEntryBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion: Long = 0
    var setFlags: Int = 0

    fun build(): RolloutAssignment {
        check(setFlags and 1 != 0) { "Missing required properties: templateVersion" }
        return RolloutAssignment.builder()
            .setRolloutId(checkNotNull(rolloutId) { "Missing required properties: rolloutId" })
            .setVariantId(checkNotNull(variantId) { "Missing required properties: variantId" })
            .setParameterKey(checkNotNull(parameterKey) { "Missing required properties: parameterKey" })
            .setParameterValue(checkNotNull(parameterValue) { "Missing required properties: parameterValue" })
            .setTemplateVersion(templateVersion)
            .build()
    }
}
