// The names under which SharedUtils uses media3's subtitle classes, joined to the real ones.
package subtitle

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming

typealias Subtitle = androidx.media3.extractor.text.Subtitle
typealias OutputOptions = androidx.media3.extractor.text.SubtitleParser.OutputOptions
typealias TimedCues = CuesWithTiming

/** CuesWithTiming(cues, startTimeUs, durationUs), as SharedUtils orders its values. */
fun TimedCues(startTimeUs: Long, durationUs: Long, cues: List<Cue>): CuesWithTiming = CuesWithTiming(cues, startTimeUs, durationUs)
