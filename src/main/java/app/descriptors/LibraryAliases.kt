// The names under which TaggedFunction0's kotlin-reflect branches use these library classes, joined to the real ones.
package app.descriptors

typealias DescriptorBase = kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
typealias TypedDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
/** A function descriptor whose overridden descriptors TaggedFunction0's kind 6 substitutes (kotlin-reflect's lazy overrides). */
typealias MemberOwner = kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
