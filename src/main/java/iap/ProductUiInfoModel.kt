/*
 * Holds a product's price, currency code and optional trial length, and formats the price divided
 * by a count. It uses a per-currency template when one is known, then the platform currency
 * formatter, then the raw code followed by the number, reporting that last case.
 */
package iap

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import currency.CurrencyTemplates

data class ProductUiInfoModel(
	val productId: String,
	val planId: String?,
	val price: Double,
	val currency: String,
	val freeTrialTime: IapTime?
){
	fun formatPrice(value: Double?): String {
		val priceFormatInfo = CurrencyTemplates.templates[currency]
		// A null divisor leaves the whole price; for example, 12.0 divided by 12.0 shows 1.0 per
		// unit.
		val valueOrOne = value ?: 1.0

		val priceValue = price / valueOrOne
		return if (priceFormatInfo == null) {
			var code: Currency? = null
			try {
				// An unrecognised code throws here, so code stays null and the fallback branch
				// runs.
				code = Currency.getInstance(currency)
			} catch (_: Throwable) {
			}
			if (code != null) {
				val currencyFormattingInstance = NumberFormat.getCurrencyInstance()
				// Up to two decimals, so 5.0 prints with no fraction digits.
				currencyFormattingInstance.maximumFractionDigits = 2
				currencyFormattingInstance.minimumFractionDigits = 0
				currencyFormattingInstance.currency = code
				return currencyFormattingInstance.format(priceValue)
			} else {
				val message = "The input currency code ($currency) is not 3-letter alphabetic code."
				FirebaseCrashlytics.getInstance()
					.recordException(
						Exception(message),
						CustomKeysAndValues.Builder().putString("priority", "P1").build()
					)
				// The code and number are not separated; for example, XYZ and 3.456 give XYZ3.46.
				return currency + DecimalFormat("#.##").format(priceValue)
			}
		} else {
			String.format(
				priceFormatInfo.template,
				priceFormatInfo.decimalFormat.format(priceValue)
			)
		}
	}
}
