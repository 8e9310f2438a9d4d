/*
 * Converts a count of periods to approximate days, taking a month as 30 days and a year as 365;
 * for example, 2 weeks give 14.
 */
package iap

data class IapTime(val value: Int, val period: IapPeriod) {
	val days: Int = when (period) {
		IapPeriod.DAY -> value
		IapPeriod.WEEK -> value * 7
		IapPeriod.MONTH -> value * 30
		IapPeriod.YEAR -> value * 365
	}
}
