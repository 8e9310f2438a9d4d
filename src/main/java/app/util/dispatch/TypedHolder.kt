package app.util.dispatch

/** Holds one value made on first use; TelteRelStore keeps its preferences file in it. */
class TypedHolder(val payload: Lazy<Any>)
