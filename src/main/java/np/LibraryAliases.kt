// The names under which PurchaseUi uses kotlin-reflect's captured types, joined to the real ones.
package np

typealias c_2 = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
typealias a_2 = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
