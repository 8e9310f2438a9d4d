// The name under which TaggedFunction0's kind 6 uses this library class, joined to the real one.
package app.members

typealias Member = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
