/*
 * Reports a finished transformation as a transform result: the main output file, all output files,
 * the optional prepared original, an optional extra media id, optional JSON result arguments and
 * the request id. Equality, hash and text cover all seven fields.
 */
package app.transform

import java.io.File

import org.json.JSONObject

class TransformComplete(override val transformationId: String, val transformedFile: File, val transformedFiles: List<File>, val preparedOriginalMediaFile: File?, val extraMediaId: String?, val resultArgs: JSONObject?, val requestId: String) : TransformResult() {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformComplete) return false
        val n = other as TransformComplete?
        if (this.transformationId != n!!.transformationId) return false
        if (this.transformedFile != n.transformedFile) return false
        if (this.transformedFiles != n.transformedFiles) return false
        if (this.preparedOriginalMediaFile != n.preparedOriginalMediaFile) return false
        if (this.extraMediaId != n.extraMediaId) return false
        if (this.resultArgs != n.resultArgs) return false
        // Lists compare element by element, so the same files in another order make two results
        // unequal.
        return if (this.requestId != n.requestId) false else true
    }

    override fun hashCode(): Int {
        var tmp = transformationId.hashCode()
        tmp = tmp * 31 + transformedFile.hashCode()
        tmp = tmp * 31 + transformedFiles.hashCode()
        // Each nullable field adds 0 when null, so the hash is defined for every combination.
        tmp = tmp * 31 + (preparedOriginalMediaFile?.hashCode() ?: 0)
        tmp = tmp * 31 + (extraMediaId?.hashCode() ?: 0)
        tmp = tmp * 31 + (resultArgs?.hashCode() ?: 0)
        tmp = tmp * 31 + requestId.hashCode()
        return tmp
    }

    override fun toString(): String {
        // The label reads Complete rather than the class name.
        return ("Complete(transformationId=" + transformationId + ", transformedFile=" + transformedFile + ", transformedFiles=" +
                transformedFiles + ", preparedOriginalMediaFile=" + preparedOriginalMediaFile + ", extraMediaId=" + extraMediaId +
                ", resultArgs=" + resultArgs + ", requestId=" + requestId + ")")
    }
}
