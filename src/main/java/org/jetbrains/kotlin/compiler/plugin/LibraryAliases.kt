// The names under which the decompiled tree uses these library classes, joined to the real ones.
package org.jetbrains.kotlin.compiler.plugin

typealias ComponentRegistrar = com.google.firebase.components.ComponentRegistrar
