// The names under which the decompiled tree uses these library classes, joined to the real ones.
package crop.model

typealias Custom = androidx.constraintlayout.core.motion.utils.TypedValues.Custom
