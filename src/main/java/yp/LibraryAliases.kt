// The names under which PurchaseUi uses these kotlin-reflect classes, joined to the real ones.
package yp

typealias r_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
