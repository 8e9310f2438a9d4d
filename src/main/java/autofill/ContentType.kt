package autofill

/** An autofill content type of a field. */
interface ContentType
