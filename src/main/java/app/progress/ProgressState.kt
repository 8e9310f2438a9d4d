package app.progress

import androidx.compose.runtime.State

/** The progress of a playing animation, 0 to 1 (what the paywall's animation effect watches). */
interface ProgressState : State<Float>
