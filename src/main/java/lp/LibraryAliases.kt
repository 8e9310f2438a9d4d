// The names under which PurchaseUi uses kotlin-reflect's descriptor renderer, joined to the real ones.
package lp

typealias x_2 = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl
typealias s_2 = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
