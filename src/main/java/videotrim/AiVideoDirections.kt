// The name under which the first commit's trim step (app.image2.TrimVideoCoroutine) uses the video trimmer.
package videotrim

typealias AiVideoDirections = navgraph.upscale.VideoTrimmer
