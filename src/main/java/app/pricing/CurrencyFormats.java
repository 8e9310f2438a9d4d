/*
 * Maps the currency codes TRY and BRL to templates that place a formatted amount. Each
 * DecimalFormat "#.##" shows at most two fraction digits, so 12.5 formats as "12.5" and 3.456 as
 * "3.46".
 */
package app.pricing;

import currency.CurrencyTemplate;
import java.text.DecimalFormat;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class CurrencyFormats {

    public static final Map<String, CurrencyTemplate> formats = MapsKt.mapOf(TuplesKt.to("TRY", new CurrencyTemplate("%s TL", new DecimalFormat("#.##"))), TuplesKt.to("BRL", new CurrencyTemplate("R$ %s", new DecimalFormat("#.##"))));
}
