package app.billing6

import app.pricing.CurrencyFormats
import com.google.android.gms.internal.play_billing.u1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.tasks.LogPriority
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

data class ProductUiInfoModel(
    val productId: String,
    val planId: String?,
    val price: Double,
    val currency: String,
    val freeTrialTime: IapTime?
) {

    /**
     * The price is divided by factor, and null means 1.0; for example, price 12.0 with factor 12.0
     * formats 1.0.
     */
    fun formatPrice(factor: Double?): String {
        val value = factor ?: 1.0
        val amount = price / value

        // Currencies with a template skip the Currency lookup entirely.
        val template = CurrencyFormats.formats[currency]
        if (template == null) {
            // Currency.getInstance throws for codes it doesn't know, which is mapped to null here.
            val currencyInstance = try {
                Currency.getInstance(currency)
            } catch (e: Throwable) {
                null
            }
            return if (currencyInstance != null) {
                // Uses the default locale's format, with up to two decimals and none forced, so
                // 5.0 shows no fraction.
                val numberFormat = NumberFormat.getCurrencyInstance()
                numberFormat.maximumFractionDigits = 2
                numberFormat.minimumFractionDigits = 0
                numberFormat.currency = currencyInstance
                numberFormat.format(amount)
            } else {
                // Unknown currency code: report it and fall back to a plain number
                val message = "The input currency code ($currency) is not 3-letter alphabetic code."
                val priority = LogPriority.P1
                FirebaseCrashlytics.getInstance().recordException(Exception("$priority: $message"))
                // The "#.##" pattern drops trailing zeros, so 4.50 becomes "4.5".
                u1_2.f(currency, DecimalFormat("#.##").format(amount))
            }
        }

        return template.pattern.format(template.numberFormat.format(amount))
    }

    /** The free trial's length (the paywall reads its count of days as period.count). */
    val period: IapTime? get() = freeTrialTime

    /** The same price and trial under the names the nav host's paywall entry reads. */
    fun formattedPrice(factor: Double?): String = formatPrice(factor)
    val trial: IapTime? get() = freeTrialTime

    /** The free trial (the trial paywall reads its days). */
    val freeTrial: IapTime? get() = freeTrialTime
}
