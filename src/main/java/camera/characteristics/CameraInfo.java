/*
 * Wraps one camera's characteristics with a per-key cache and a lazily built stream configuration
 * graph. Lookups go through getCharacteristic, which the flash and torch helpers and the stream
 * graph builder all use. The repository keeps one instance per camera id.
 */
package camera.characteristics;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.HashMap;

import config.CameraEntry;

import streams.AiVideoDirections;

import wrappers.CanvasTransform;

public final class CameraInfo {

    // fields
    public final HashMap cache = new HashMap<>();
    /**
     * Built on the first getStreamGraph call and reused afterwards.
     */
    public AiVideoDirections streamGraph = null;
    public final CanvasTransform characteristics;
    public final String cameraId;

    public CameraInfo(CameraCharacteristics characteristics, String cameraId) {
        this.characteristics = new CanvasTransform(characteristics);
        this.cameraId = cameraId;
    }

    public final Object getCharacteristic(CameraCharacteristics.Key key) {
        // sensor orientation is always read directly, never cached
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CameraCharacteristics) characteristics.value).get(key);
        }
        Object value;
        // A key whose value is null is never stored, so it is fetched again on every call.
        synchronized (this) {
            value = cache.get(key);
            if (value == null) {
                Object fetched = ((CameraCharacteristics) characteristics.value).get(key);
                if (fetched != null) {
                    cache.put(key, fetched);
                }
                return fetched;
            }
        }
        return value;
    }

    public final int getTorchStrengthDefault() {
        Integer defaultLevel;
        if (isFlashAvailable() && Build.VERSION.SDK_INT >= 35) {
            defaultLevel = (Integer) getCharacteristic(CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL);
        } else {
            defaultLevel = null;
        }
        if (defaultLevel == null) {
            // Falls back to 1 when there is no flash, the SDK is below 35 or the key has no value.
            return 1;
        }
        return defaultLevel;
    }

    public final AiVideoDirections getStreamGraph() {
        if (streamGraph == null) {
            StreamConfigurationMap map;
            try {
                map = (StreamConfigurationMap) getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            if (map == null) {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
            // The graph keeps the camera id in a new entry and the configuration map wrapped in a
            // CanvasTransform, with an empty cache.
            CameraEntry entry = new CameraEntry(cameraId, 18);
            AiVideoDirections graph = new AiVideoDirections();
            graph.cache = new HashMap<>();
            new HashMap<>();
            new HashMap<>();
            graph.map = new CanvasTransform(map);
            graph.entry = entry;
            streamGraph = graph;
        }
        return streamGraph;
    }

    public final boolean isFlashAvailable() {
        Boolean flashAvailable = (Boolean) getCharacteristic(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing flag counts as no flash.
        return flashAvailable != null && flashAvailable;
    }
}
