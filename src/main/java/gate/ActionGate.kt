package gate

import android.net.Uri
import enhancements.EnhancementResult
import gatehost.GateHost
import origin.ActionOrigin
import transformations.TransformationResult

/** Opens a finished result once the gate lets the user through (PendingNavigation kinds 11, 12). */
interface ActionGate {
    fun openTransformation(result: TransformationResult, outputUri: Uri, transformationId: String)

    fun openEnhancement(id: String, outputUri: Uri, result: EnhancementResult)

    companion object {
        /** Runs [action] behind [host]'s gate for [origin]. */
        fun runGated(host: GateHost, origin: ActionOrigin, action: () -> Unit) = host.pass(origin, action)
    }
}
