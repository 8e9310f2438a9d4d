package currency

import java.text.DecimalFormat

/**
 * Pairs a template string with the DecimalFormat that belongs to it.
 */
data class CurrencyTemplate(
    val template: String,
    val decimalFormat: DecimalFormat,
)
