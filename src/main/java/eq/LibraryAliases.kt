// The names under which PurchaseUi uses these kotlin-reflect classes, joined to the real ones.
package eq

typealias h_2 = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
