// The names under which the decompiled tree uses these library classes, joined to the real ones.
package renderer

typealias DescriptorRenderer = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
