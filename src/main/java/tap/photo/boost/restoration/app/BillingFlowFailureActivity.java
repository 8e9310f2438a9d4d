package tap.photo.boost.restoration.app;

import android.app.Activity;
import android.os.Bundle;

public final class BillingFlowFailureActivity extends Activity {
	// Reports a canceled result and closes right away.
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before finish(); a result set afterwards never reaches the caller.
		setResult(RESULT_CANCELED);
		finish();
	}
}
