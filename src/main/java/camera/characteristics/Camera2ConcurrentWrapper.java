/*
 * Extends the camera wrapper with a query for the camera id combinations the system can stream at
 * the same time.
 */
package camera.characteristics;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Set;

import androidx.media3.common.util.HandlerWrapper;

public final class Camera2ConcurrentWrapper extends Camera2Wrapper {
    @Override
    public final Set getEmptySet() throws CameraException {
        try {
            return ((CameraManager) this.primary).getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            // The checked access error is rethrown as CameraException, as in the base wrapper.
            throw new CameraException(e);
        }
    }

    public Camera2ConcurrentWrapper(Context context, HandlerWrapper handler) {
        super(context, handler);
    }
}
