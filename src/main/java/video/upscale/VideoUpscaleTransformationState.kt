/*
 * Holds one video upscale's state as an immutable value: its id, running and error flags, original
 * and result URIs, start time, cost and optional estimate. equals compares all eight properties,
 * and hashCode mixes the same ones, so equal states hash alike. This lets maps of states be
 * compared by value, as a StateFlow does before it emits.
 */
package video.upscale

import android.net.Uri
import m.HashCombiner

class VideoUpscaleTransformationState(
    val transformationId: String,
    val isRunning: Boolean,
    val isError: Boolean,
    val originalVideoUri: Uri?,
    val transformedVideoUri: Uri?,
    val startTimestamp: Long,
    val boostCost: Int,
    val estimatedDurationMs: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoUpscaleTransformationState) {
            return false
        }
        return transformationId == other.transformationId &&
                isRunning == other.isRunning &&
                isError == other.isError &&
                originalVideoUri == other.originalVideoUri &&
                transformedVideoUri == other.transformedVideoUri &&
                startTimestamp == other.startTimestamp &&
                boostCost == other.boostCost &&
                estimatedDurationMs == other.estimatedDurationMs
    }

    override fun hashCode(): Int {
        // Properties are folded in declaration order with multiplier 31, with the booleans, the
        // long and the ints mixed through HashCombiner; a null URI or estimate adds 0.
        val hashCode = HashCombiner.mixBoolean(
            HashCombiner.mixBoolean(transformationId.hashCode() * 31, 31, isRunning),
            31,
            isError
        )
        val hashCode2 = (hashCode + (originalVideoUri?.hashCode() ?: 0)) * 31
        // The constant 0 stands for the video duration, which is always 0
        val hashCode4 = HashCombiner.mixInt(
            0,
            HashCombiner.mixLong((hashCode2 + (transformedVideoUri?.hashCode() ?: 0)) * 31, 31, startTimestamp),
            31
        )
        val hashCode6 = HashCombiner.mixInt(boostCost, hashCode4, 31)
        val num = estimatedDurationMs?.hashCode() ?: 0

        return hashCode6 + num
    }

    /**
     * Prints a fixed videoDurationSeconds=0 between startTimestamp and boostCost, though the class
     * has no such property.
     */
    override fun toString(): String {
        return "VideoUpscaleTransformationState(transformationId=" +
                transformationId +
                ", isRunning=" +
                isRunning +
                ", isError=" +
                isError +
                ", originalVideoUri=" +
                originalVideoUri +
                ", transformedVideoUri=" +
                transformedVideoUri +
                ", startTimestamp=" +
                startTimestamp +
                ", videoDurationSeconds=0, boostCost=" +
                boostCost +
                ", estimatedDurationMs=" +
                estimatedDurationMs +
                ")"
    }
}
