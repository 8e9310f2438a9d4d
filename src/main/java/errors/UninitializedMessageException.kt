package errors

/** A proto message that lacks required fields. */
class UninitializedMessageException :
    RuntimeException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).")
