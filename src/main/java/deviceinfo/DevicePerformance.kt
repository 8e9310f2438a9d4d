package deviceinfo

/** A source of the device's performance class (PerformanceClassProvider: getPerformanceClass()). */
interface DevicePerformance
