package ads

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener

/** Told when the ads inspector closes; an error opening it is only logged. */
class AdInspectorListener(private val kind: Int) : OnAdInspectorClosedListener {
    override fun onAdInspectorClosed(error: AdInspectorError?) {
        if (error != null) android.util.Log.w("AdInspector", error.toString())
    }
}
