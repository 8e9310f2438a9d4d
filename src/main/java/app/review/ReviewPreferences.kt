package app.review

import android.content.SharedPreferences

/**
 * The preferences that hold the user's prompts and answers (session-recording consent and whether
 * it was asked).
 */
class ReviewPreferences(val preferences: SharedPreferences)
