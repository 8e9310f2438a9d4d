// Stand-in for the UMP SDK (not served by Maven). The consent state is kept in the app's
// SharedPreferences file "ump_stand_in": an info update finds no consent required
// (NOT_REQUIRED) unless a form was shown before (OBTAINED) or the stored status says REQUIRED
// (`-Dconsent.standin.required=true` makes an update find it REQUIRED until a form was shown, as in a
// region that asks for consent). Privacy options are REQUIRED once consent was required (REQUIRED or OBTAINED).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserMessagingPlatform {
    private static final String FILE = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Info(prefs(context));
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onSuccess.onConsentFormLoadSuccess(new Form(prefs(context)));
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onDismissed) {
        new Form(prefs(activity)).show(activity, onDismissed);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static final class Info implements ConsentInformation {
        private final SharedPreferences prefs;

        Info(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            int status = getConsentStatus();
            return status == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN
                    : status == ConsentStatus.NOT_REQUIRED ? PrivacyOptionsRequirementStatus.NOT_REQUIRED
                    : PrivacyOptionsRequirementStatus.REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            if (Boolean.getBoolean("consent.standin.required") && getConsentStatus() != ConsentStatus.OBTAINED) {
                prefs.edit().putInt(KEY_STATUS, ConsentStatus.REQUIRED).apply();
            } else if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }

    private static final class Form implements ConsentForm {
        private final SharedPreferences prefs;

        Form(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
            prefs.edit().putInt(KEY_STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
            onDismissed.onConsentFormDismissed(null);
        }
    }
}
