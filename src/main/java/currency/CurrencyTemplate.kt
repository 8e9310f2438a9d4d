package currency

import java.text.DecimalFormat

/**
 * Pairs a template string with the DecimalFormat that belongs to it.
 */
data class CurrencyTemplate(
    val template: String,
    val decimalFormat: DecimalFormat,
) {
    /** The template and its number format under the names the price formatting reads. */
    val pattern: String get() = template
    val numberFormat: DecimalFormat get() = decimalFormat
}
