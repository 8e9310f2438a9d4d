package identifiers

/** The identifiers that one RTDN sender uploads for a purchase; an unknown value is "". */
sealed interface PurchaseIdentifiers

/** Plain identifiers: the advertising id as it is. */
data class FullIdentifiers(
    val googleAdId: String,
    val appInstanceId: String,
    val appsFlyerId: String,
    val fcmToken: String,
) : PurchaseIdentifiers

/** Identifiers for a sender that takes the advertising id hashed, under the key adid. */
data class HashedIdentifiers(
    val adid: String,
    val appInstanceId: String,
    val appsFlyerId: String,
    val fcmToken: String,
) : PurchaseIdentifiers

/** What one send returned. */
sealed interface SendOutcome

data object SendSuccess : SendOutcome

data object SendRetry : SendOutcome

data class SendFailure(val cause: Throwable) : SendOutcome
