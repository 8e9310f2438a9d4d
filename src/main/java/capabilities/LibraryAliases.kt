// The names under which the decompiled tree uses these library classes, joined to the real ones.
package capabilities

typealias Capabilities = androidx.media3.exoplayer.RendererCapabilities.Capabilities
