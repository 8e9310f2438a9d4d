package jvmnames

typealias JvmClassName = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
