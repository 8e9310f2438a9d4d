// The datastore's protobuf ByteString under the shrunk name PurchaseUi.escapeBytes takes, joined to the real one.
package androidx.datastore.preferences.protobuf

typealias h_2 = ByteString
