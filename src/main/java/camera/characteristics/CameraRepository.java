/*
 * Hands out one CameraInfo per camera id, creating it from the platform characteristics on first
 * request and keeping it for the repository's lifetime. The factory picks the camera wrapper by
 * SDK level, so newer devices get the wrapper with more queries.
 */
package camera.characteristics;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.ArrayMap;

import photo.PhotoMultiHandler;

public final class CameraRepository {
    public final ArrayMap infoCache = new ArrayMap<>(4);
    public final PhotoMultiHandler manager;

    public CameraRepository(PhotoMultiHandler manager) {
        this.manager = manager;
    }

    public static CameraRepository create(Context context) {
        PhotoMultiHandler handler;

        // SDK 30 and up gets the wrapper with concurrent camera queries, 29 gets the base Camera2
        // wrapper and older devices get the plain handler; none is given a HandlerWrapper.
        if (Build.VERSION.SDK_INT >= 30) {
            handler = new Camera2ConcurrentWrapper(context, null);
        } else if (Build.VERSION.SDK_INT >= 29) {
            handler = new Camera2Wrapper(context, null);
        } else {
            handler = new PhotoMultiHandler(context, null);
        }
        return new CameraRepository(handler);
    }

    public final CameraInfo getCameraInfo(String cameraId) throws CameraException {
        CameraInfo info;
        // Lookup and insert share one lock, so concurrent callers for the same id get the same
        // instance.
        synchronized (infoCache) {
            info = (CameraInfo) infoCache.get(cameraId);
            if (info == null) {
                try {
                    CameraCharacteristics characteristics = manager.getCharacteristics(cameraId);
                    info = new CameraInfo(characteristics, cameraId);
                    infoCache.put(cameraId, info);
                } catch (AssertionError e) {
                    // A failure leaves nothing cached, so the next call retries; a CameraException
                    // from the manager passes through unchanged.
                    throw new CameraException(e.getMessage(), e);
                }
            }
        }
        return info;
    }

    public final String[] getCameraIdList() throws CameraException {
        try {
            // Reads the ids straight from the CameraManager on each call; nothing here caches
            // them.
            return ((CameraManager) manager.primary).getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }
}
