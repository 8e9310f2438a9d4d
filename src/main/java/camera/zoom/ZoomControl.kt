/*
 * Holds a requested camera2 zoom ratio and writes it into capture requests, then completes the
 * caller's ValueEmitter once a finished capture shows that ratio. setZoomRatio stores the ratio
 * and the callback, first failing any earlier callback. applyToRequest copies the ratio into a
 * builder, plus the zoom settings override on Android 14+ devices that list it. onCaptureCompleted
 * compares each capture's requested ratio with the awaited one. reset goes back to 1x and fails
 * the pending callback.
 */
package camera.zoom

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import camera.characteristics.CameraInfo
import control.CameraStateException
import app.ads.vungle.CaptureConfigBuilder
import futures.ValueEmitter

class ZoomControl(
    private val characteristics: CameraInfo,
) : ZoomBackend {
    @Suppress("UNCHECKED_CAST")
    private val zoomRatioRange =
        characteristics.getCharacteristic(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<Float>
    override val minZoomRatio: Float
        get() = zoomRatioRange.lower
    override val maxZoomRatio: Float
        get() = zoomRatioRange.upper

    override val activeArraySize: Rect
        get() = characteristics.getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!! as Rect

    /**
     * Set once in init; true only on API 34+ when the device lists the zoom override among its
     * available settings overrides.
     */
    private val supportsZoomOverride: Boolean

    /**
     * Ratio written into each request; starts at 1x and returns there on reset.
     */
    private var zoomRatio: Float = 1f

    /**
     * Ratio the pending callback waits for; reset leaves it unchanged.
     */
    private var appliedZoomRatio: Float = 1f

    /**
     * At most one callback waits; a newer setZoomRatio or reset fails it with
     * CameraStateException.
     */
    private var pendingCallback: ValueEmitter? = null

    init {
        supportsZoomOverride =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val availableOverrides =
                    (characteristics.characteristics.cameraCharacteristics as CameraCharacteristics)
                        .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
                availableOverrides?.any { it == CameraCharacteristics.CONTROL_SETTINGS_OVERRIDE_ZOOM } == true
            } else {
                false
            }
    }

    override fun applyToRequest(builder: CaptureConfigBuilder) {
        builder.setRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio)
        // The version check repeats the one in init so the API 34 constants are only reached under
        // a guard.
        if (supportsZoomOverride) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                builder.setRequestOption(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraCharacteristics.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                )
            }
        }
    }

    /**
     * Uses exact float equality with the request's CONTROL_ZOOM_RATIO. A capture from an older
     * request with another ratio leaves the callback waiting, and a missing value never matches.
     */
    override fun onCaptureCompleted(result: TotalCaptureResult) {
        // see if we need to notify the caller of the status on set zoomRatio
        if (pendingCallback != null &&
            appliedZoomRatio == result.request?.get(CaptureRequest.CONTROL_ZOOM_RATIO)
        ) {
            pendingCallback?.set(null)
            pendingCallback = null
        }
    }

    override fun setZoomRatio(
        zoomRatio: Float,
        callback: ValueEmitter,
    ) {
        this.zoomRatio = zoomRatio
        // The superseded callback fails before the new one is stored, so its caller does not wait
        // on a ratio that will no longer be applied.
        pendingCallback?.setException(CameraStateException("There is a new zoomRatio being set"))
        appliedZoomRatio = this.zoomRatio
        pendingCallback = callback
    }

    override fun reset() {
        zoomRatio = 1f
        pendingCallback?.setException(CameraStateException("Camera is not active."))
        pendingCallback = null
    }
}
