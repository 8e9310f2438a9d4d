// The names under which the decompiled tree uses these library classes, joined to the real ones.
package extras

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
/** A view-model request's extras, as NavSetupLambda kind 19 hands them to createSavedStateHandle. */
typealias CacheStore = androidx.lifecycle.viewmodel.CreationExtras
