// The names under which the decompiled tree uses these library classes, joined to the real ones.
package javamodel

typealias JavaClassDescriptor = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
typealias JavaMethodDescriptor = kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
