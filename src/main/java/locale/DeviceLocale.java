/*
 * Supplies the device's time zone id and language as non-null strings.
 */
package locale;

import org.jetbrains.annotations.NotNull;

public interface DeviceLocale {
    @NotNull
    String getTimeZoneId();

    @NotNull
    String getLanguage();
}
