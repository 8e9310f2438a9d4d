package app.video

/** The trimmer's frame extraction as SuspendBlock kind 0 names it: the first commit's VideoFrameLoader. */
typealias FrameExtractionBlock = app.thumbnail.VideoFrameLoader
