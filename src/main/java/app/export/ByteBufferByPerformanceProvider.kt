package app.export

/** The copy buffer size the exporter uses when it writes a file into the device's media. */
class ByteBufferByPerformanceProvider(val bufferSize: Int = 64 * 1024)
