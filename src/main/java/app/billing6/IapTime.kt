package app.billing6

class IapTime(
    val value: Int,
    val period: IapPeriod
) {
    /**
     * Months count as 30 days and years as 365, so lengths are approximate; for example, 2 MONTH
     * gives 60.
     */
    val durationDays = when (period) {
        IapPeriod.DAY -> value
        IapPeriod.WEEK -> value * 7
        IapPeriod.MONTH -> value * 30
        IapPeriod.YEAR -> value * 365
    }

    /**
     * Equality uses value and period, so 1 WEEK and 7 DAY differ despite equal durationDays.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapTime) return false
        if (value != other.value) return false
        if (period != other.period) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + period.hashCode()
        return result
    }

    override fun toString(): String {
        return "IapTime(value=$value, period=$period)"
    }

    /** The number of units (the paywall's "N days free"). */
    val count: Int get() = value

    /** The length in days (the trial paywall's "N days free"). */
    val days: Int get() = durationDays
}
