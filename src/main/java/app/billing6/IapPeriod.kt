/*
 * Calendar units in which a purchase time span is counted.
 */
package app.billing6

enum class IapPeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
