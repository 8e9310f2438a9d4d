// The names under which the decompiled tree uses these library classes, joined to the real ones.
package qm

/** An Android component that owns a generated component (the Application, the messaging service). */
typealias ComponentManager = dagger.hilt.internal.GeneratedComponentManager<Any>
