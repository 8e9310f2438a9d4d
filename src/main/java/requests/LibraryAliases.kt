// The names under which the decompiled tree uses these library classes, joined to the real ones.
package requests

/** Glide's callback for a target's size. */
typealias SizedRequest = com.bumptech.glide.request.target.SizeReadyCallback
