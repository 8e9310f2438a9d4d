package app.zalrito

/** The AI style destination (the tree's ZalriToDestination spec) with its two arguments. */
const val ZALRI_TO_ROUTE = "ZalriToDestination?image={image}&source_location={source_location}"
