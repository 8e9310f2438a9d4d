package autofill

/** An autofill content type as Android's autofill hints ([contentHints]). */
class AndroidContentType(@JvmField val contentHints: Set<String>) : ContentType
