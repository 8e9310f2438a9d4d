// The name under which UiHelpers' descriptor factory copies use kotlin-reflect's annotations class, joined to the real one.
package lo

typealias h_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
