// The names under which PurchaseUi uses these kotlinx.serialization classes, joined to the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package br

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
internal typealias b_2 = kotlinx.serialization.descriptors.ContextDescriptor
