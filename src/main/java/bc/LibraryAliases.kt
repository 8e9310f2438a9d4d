// The names under which the decompiled tree uses these library classes, joined to the real ones.
package bc

typealias p_2 = androidx.work.impl.WorkContinuationImpl
typealias w_2 = androidx.work.impl.WorkManagerImpl
