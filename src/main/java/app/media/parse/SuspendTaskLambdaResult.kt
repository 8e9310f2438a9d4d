// The base of the one-shot operations that the user-data sync runs on a model: SuspendLambdaCase kind 20 runs
// RtdnDataFieldTask or UserDataUpload through it, which name it operation.ModelOperation and remote.FirestoreWrite.
package app.media.parse

abstract class SuspendTaskLambdaResult(@JvmField val target: Any?, @JvmField val kind: Int) {
    /** The model the operation runs on, under the name UserDataUpload reads. */
    val data: Any? get() = target

    abstract suspend fun execute(): Any?
}
