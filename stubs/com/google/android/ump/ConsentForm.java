// Stand-in for the UMP SDK (not served by Maven): a consent form. Showing it records consent as
// obtained and reports the dismissal at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
