package impl

typealias ValueParameterDescriptorImpl = kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
