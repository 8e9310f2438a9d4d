/*
 * Builds one ControlItem per autofill hint name through AppUtils.wrapAutofillTypes when the class
 * is first initialised. Only the password, email address and phone number items are kept in static
 * fields for other code to read.
 */
package app.autofill2;

import app.util.AppUtils;

public final class AutofillHints {
    /**
     * Static initialisers run in text order, so this instance exists before the static block runs;
     * the class keeps no instance state, so that order has no effect on it.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    /**
     * Final and assigned exactly once in the static block, from the "password" hint; the same
     * holds for emailAddress and phoneNumber.
     */
    public static final ControlItem password;
    public static final ControlItem emailAddress;
    public static final ControlItem phoneNumber;

    static {
        // Runs once during class initialisation; a throw from any of these calls fails the
        // initialisation of the class, and the three fields are then never available.
        AppUtils.wrapAutofillTypes("username");
        password = AppUtils.wrapAutofillTypes("password");
        emailAddress = AppUtils.wrapAutofillTypes("emailAddress");
        AppUtils.wrapAutofillTypes("newUsername");
        AppUtils.wrapAutofillTypes("newPassword");
        AppUtils.wrapAutofillTypes("postalAddress");
        AppUtils.wrapAutofillTypes("postalCode");
        AppUtils.wrapAutofillTypes("creditCardNumber");
        AppUtils.wrapAutofillTypes("creditCardSecurityCode");
        AppUtils.wrapAutofillTypes("creditCardExpirationDate");
        AppUtils.wrapAutofillTypes("creditCardExpirationMonth");
        AppUtils.wrapAutofillTypes("creditCardExpirationYear");
        AppUtils.wrapAutofillTypes("creditCardExpirationDay");
        AppUtils.wrapAutofillTypes("addressCountry");
        AppUtils.wrapAutofillTypes("addressRegion");
        AppUtils.wrapAutofillTypes("addressLocality");
        AppUtils.wrapAutofillTypes("streetAddress");
        AppUtils.wrapAutofillTypes("extendedAddress");
        AppUtils.wrapAutofillTypes("extendedPostalCode");
        AppUtils.wrapAutofillTypes("personName");
        AppUtils.wrapAutofillTypes("personGivenName");
        AppUtils.wrapAutofillTypes("personFamilyName");
        AppUtils.wrapAutofillTypes("personMiddleName");
        AppUtils.wrapAutofillTypes("personMiddleInitial");
        AppUtils.wrapAutofillTypes("personNamePrefix");
        AppUtils.wrapAutofillTypes("personNameSuffix");
        // Taken from the plain "phoneNumber" hint, not from the device, country-code or national
        // variants that follow.
        phoneNumber = AppUtils.wrapAutofillTypes("phoneNumber");
        AppUtils.wrapAutofillTypes("phoneNumberDevice");
        AppUtils.wrapAutofillTypes("phoneCountryCode");
        AppUtils.wrapAutofillTypes("phoneNational");
        AppUtils.wrapAutofillTypes("gender");
        AppUtils.wrapAutofillTypes("birthDateFull");
        AppUtils.wrapAutofillTypes("birthDateDay");
        AppUtils.wrapAutofillTypes("birthDateMonth");
        AppUtils.wrapAutofillTypes("birthDateYear");
        AppUtils.wrapAutofillTypes("smsOTPCode");
    }
}
