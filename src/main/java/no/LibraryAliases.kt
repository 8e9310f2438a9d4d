// The names under which PurchaseUi uses these kotlin-reflect classes, joined to the real ones.
package no

typealias d0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor
typealias u_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
typealias k0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
typealias l0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
typealias j0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
typealias m0_2 = kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
