package crash

/**
 * The object the walkthrough's view model takes as its reviews provider (walkthroughReviewsProvider). Its body reads
 * nothing of it, so it has no members.
 */
class CrashReporter
