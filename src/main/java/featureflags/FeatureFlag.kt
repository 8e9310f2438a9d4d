package featureflags

typealias FeatureFlag = devflags.FeatureFlag
