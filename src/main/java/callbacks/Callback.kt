package callbacks

/**
 * A callback handed to a holder that keeps it (camera.CameraImageHolder takes one in its constructor;
 * the couple screen's nav lambda 18 only checks that its argument is one).
 */
interface Callback
