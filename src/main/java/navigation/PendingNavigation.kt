package navigation

import android.net.Uri
import enhancements.EnhancementResult
import gate.ActionGate
import transformations.TransformationResult

/** A result to open once a gate lets the user through: [kind] 11 a transformation's, 12 an enhancement's. */
class PendingNavigation(
    private val gate: ActionGate,
    private val first: Any,
    private val outputUri: Uri,
    private val second: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> gate.openTransformation(first as TransformationResult, outputUri, second as String)
            else -> gate.openEnhancement(first as String, outputUri, second as EnhancementResult)
        }
    }
}
