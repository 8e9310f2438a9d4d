// The names under which the decompiled tree uses these library classes, joined to the real ones.
package talnerix.event

typealias RequestPermission = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
