/*
 * Asks whether a session configuration is supported and returns a ColorStopParser whose index
 * field carries the answer. An instance either queries one camera's device setup, giving 1 when
 * supported and 2 when not, or consults a list of other checkers in order. Creating the
 * device-backed form can throw CameraAccessException from the camera manager.
 */
package app.camera.session;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.SessionConfiguration;

import app.gradient.ColorStopParser;

import java.util.ArrayList;

public final class SessionSupportChecker {
    // Mode 0 holds a list of checkers to consult in order, mode 1 holds a camera device setup.
    public final Object checkers;
    public final int mode;

    public SessionSupportChecker(ArrayList checkers) {
        this.mode = 0;
        this.checkers = checkers;
    }

    public SessionSupportChecker(CameraManager manager, String cameraId) throws CameraAccessException {
        this.mode = 1;
        this.checkers = manager.getCameraDeviceSetup(cameraId);
    }

    public final ColorStopParser checkSessionSupport(SessionConfiguration config) throws CameraAccessException {
        int i = this.mode;
        Object obj = this.checkers;
        switch (i) {
            case 0:
                // The first checker with a non-zero answer wins. If every answer is 0, or the list
                // is empty, the result is 0. Example: answers 0, 2, 1 give 2.
                for (SessionSupportChecker c : (ArrayList<SessionSupportChecker>) obj) {
                    ColorStopParser c2 = c.checkSessionSupport(config);
                    if (c2.index != 0) {
                        return c2;
                    }
                }
                return new ColorStopParser(0);
            default:
                boolean supported = ((CameraDevice.CameraDeviceSetup) obj).isSessionConfigurationSupported(config);
                int type = supported ? 1 : 2;
                String str = System.getProperty("ro.build.date.utc");
                if (str != null) {
                    try {
                        Long.parseLong(str);
                    } catch (NumberFormatException ignored) {}
                }
                return new ColorStopParser(type);
        }
    }
}
