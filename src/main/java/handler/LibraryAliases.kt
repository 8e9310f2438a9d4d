// The names under which the decompiled tree uses these library classes, joined to the real ones.
package handler

typealias HandlerWrapper = androidx.media3.common.util.HandlerWrapper
