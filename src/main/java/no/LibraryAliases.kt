// The names under which PurchaseUi uses these kotlin-reflect classes, joined to the real ones.
package no

typealias d0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
