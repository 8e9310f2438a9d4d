/*
 * Carries the decoded input bitmap of one transformation as a transform result;
 * PrepareMediaCoroutine emits it after decoding the first image and before copying any files.
 */
package app.transform

import android.graphics.Bitmap

class InputImagePrepared(val inputImage: Bitmap, override val transformationId: String) : TransformResult() {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputImagePrepared) return false
        val n = other as InputImagePrepared?
        if (this.transformationId != n!!.transformationId) return false
        if (this.inputImage != n.inputImage) return false
        return true
    }

    override fun hashCode(): Int {
        var tmp = transformationId.hashCode()
        // Hash combines id and then bitmap with multiplier 31, the same fields equals compares.
        tmp = tmp * 31 + inputImage.hashCode()
        return tmp
    }

    override fun toString(): String {
        return "InputImagePrepared(transformationId=" + transformationId + ", inputImage=" + inputImage + ")"
    }
}
