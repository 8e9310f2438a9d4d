package devices

/** The ids of the devices that get test ads (none in this build). */
class TestDevices(val ids: List<String> = emptyList())
