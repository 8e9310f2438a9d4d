/*
 * WebView bridge callable from JavaScript that parses a JSON array string and hands it to UXCam to
 * occlude rectangles on the next frame.
 */
package app.core2;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.uxcam.UXCam;

import org.json.JSONArray;
import org.json.JSONException;

public final class OcclusionBridge {
    @JavascriptInterface
    public void occludeRectsOnNextFrame(String json) {
        // Malformed JSON is caught here instead of being thrown back to the script.
        try {
            UXCam.occludeRectsOnNextFrame(new JSONArray(json));
        }
        catch (JSONException exception) {
            if (exception.getMessage() != null) {
                exception.getMessage();
            } else {
                Log.getStackTraceString(exception);
            }
        }
    }
}
