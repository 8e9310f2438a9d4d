/*
 * Routes characteristic lookups and device opening to a CameraManager held in the inherited
 * primary field. It turns CameraAccessException into CameraException, so callers handle one error
 * type.
 */
package camera.characteristics;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

import androidx.media3.common.util.HandlerWrapper;

import photo.PhotoMultiHandler;

public class Camera2Wrapper extends PhotoMultiHandler {
    @Override
    public final CameraCharacteristics getCharacteristics(String cameraId) throws CameraException {
        try {
            // primary is cast to CameraManager, so it must hold one, or this throws
            // ClassCastException.
            return ((CameraManager) this.primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    @Override
    public final void openCameraDevice(String cameraId, Executor executor, CameraDevice.StateCallback baseCamera) throws CameraException {
        // Uses the executor-based openCamera overload, so state callbacks are delivered on the
        // given executor.
        try {
            ((CameraManager) this.primary).openCamera(cameraId, executor, baseCamera);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public Camera2Wrapper(Context context, HandlerWrapper handler) {
        super(context, handler);
    }
}
