package subscription

/** The plan of a subscription bought on the web, by the name the web-purchase service sends. */
enum class WebSubscriptionType(val apiValue: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY("yearly"),
}
