package config

/** The number of free enhances a day (remote config "android_enhance_daily_limit"). */
typealias DailyEnhanceLimitRemoteValue = remoteconfig.RemoteLongValueProvider
