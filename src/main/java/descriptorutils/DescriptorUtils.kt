package descriptorutils

typealias DescriptorUtils = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
