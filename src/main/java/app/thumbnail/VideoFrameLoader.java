/*
 * Coroutine body that produces up to ten thumbnails of a video at height 200, spread across its
 * duration. Each thumbnail goes to onFrame as an IndexedFrame as soon as it is ready and is also
 * collected into the returned list. A preview from VideoFrameCache.loadVideoFrame is reported
 * first as index 0, and then each sample time goes through the cache lookups and is decoded only
 * on a miss. create and invoke follow the Kotlin suspend-lambda pattern: invoke builds a fresh
 * copy bound to the given continuation and runs invokeSuspend on it.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import logging.AppLogger;

import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;

public final class VideoFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These are the values the lambda captures; create copies all four into each new instance.
     */
    public final long $durationMs;
    public final Context $context;
    public final Function1 $onFrame;
    public final Uri $uri;

    public VideoFrameLoader(long durationMs, Context context, Uri uri, Function1 onFrame, Continuation continuation) {
        super(2, continuation);
        this.$durationMs = durationMs;
        this.$context = context;
        this.$uri = uri;
        this.$onFrame = onFrame;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoFrameLoader videoFrameLoader = new VideoFrameLoader(this.$durationMs, this.$context, this.$uri, this.$onFrame, continuation);
        return videoFrameLoader;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The body has no suspension points, so invokeSuspend runs to completion and its list is
        // returned directly.
        return ((VideoFrameLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uri uri = this.$uri;
        Context context = this.$context;
        long durationMs = this.$durationMs;
        long lastFrameMs = 0L;
        // A duration of zero or less returns an empty list without opening the retriever or
        // reporting any frame.
        if (durationMs > 0L) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            SystemClock.elapsedRealtime();
            try {
                List<Bitmap> frames;
                try {
                    Bitmap loadVideoFrame = VideoFrameCache.loadVideoFrame(context, uri, new Integer(200));
                    if (loadVideoFrame != null) {
                        // Because of this preview, slot 0 can be reported twice: once with the
                        // preview and again with the first sampled frame.
                        this.$onFrame.invoke(new IndexedFrame(loadVideoFrame, 0));
                    }
                    mediaMetadataRetriever.setDataSource(context, uri);
                    // Width and height come back as strings. A missing or non-numeric value
                    // becomes null, which sends decoding down the unscaled path below.
                    String widthMetadata = mediaMetadataRetriever.extractMetadata(18);
                    Integer width;
                    if (widthMetadata != null) {
                        width = StringsKt.toIntOrNull(widthMetadata);
                    } else {
                        width = null;
                    }
                    String heightMetadata = mediaMetadataRetriever.extractMetadata(19);
                    Integer height;
                    if (heightMetadata != null) {
                        height = StringsKt.toIntOrNull(heightMetadata);
                    } else {
                        height = null;
                    }
                    // Width that keeps the video's aspect ratio at a height of 200
                    Integer scaledWidth;
                    if (width != null && height != null && height.intValue() > 0) {
                        // Float division keeps the fraction, so 1920 x 1080 gives 1920 / 1080 *
                        // 200 = 355.6, rounded to 356. The floor of 1 keeps a very tall, narrow
                        // video from asking for zero width.
                        int roundToInt = MathKt.roundToInt((float) width.intValue() / height.intValue() * 200);
                        if (roundToInt < 1) {
                            roundToInt = 1;
                        }
                        scaledWidth = new Integer(roundToInt);
                    } else {
                        scaledWidth = null;
                    }
                    // durationMs is at least 1 here, so lastMs is not negative and lastFrameMs
                    // becomes durationMs - 1.
                    long lastMs = durationMs - 1L;
                    if (lastMs >= 0L) {
                        lastFrameMs = lastMs;
                    }
                    // Ten frames spread evenly from the start to the last millisecond
                    long stepMs = lastFrameMs / 9;
                    ArrayList<Bitmap> frameList = new ArrayList<>(10);
                    for (int index = 0; index < 10; index++) {
                        SystemClock.elapsedRealtime();
                        long timeMs = index * stepMs;
                        if (timeMs > lastFrameMs) {
                            timeMs = lastFrameMs;
                        }
                        // Cache key: uri|timeMs|height
                        String key = uri + "|" + timeMs + "|200";
                        LruCache bitmapLruCache = VideoFrameCache.frameCache;
                        Bitmap readCachedFrame = (Bitmap) bitmapLruCache.get(key);
                        if (readCachedFrame != null) {
                            frameList.add(readCachedFrame);
                            this.$onFrame.invoke(new IndexedFrame(readCachedFrame, index));
                            continue;
                        }
                        // Lookup order is the memory cache, then VideoFrameCache.readCachedFrame,
                        // then decoding. A hit in the second store is copied into the memory cache
                        // so later lookups stop at the first.
                        Bitmap storedFrame = VideoFrameCache.readCachedFrame(context, key);
                        if (storedFrame != null) {
                            bitmapLruCache.put(key, storedFrame);
                            frameList.add(storedFrame);
                            this.$onFrame.invoke(new IndexedFrame(storedFrame, index));
                            continue;
                        }
                        try {
                            Bitmap bitmap;
                            if (scaledWidth != null) {
                                // Both retriever calls take microseconds, hence timeMs * 1000.
                                // Without a known size, the full frame is fetched and
                                // VideoFrameCache.scaleToHeight resizes it.
                                bitmap = mediaMetadataRetriever.getScaledFrameAtTime(timeMs * 1000, 2, scaledWidth.intValue(), 200);
                            } else {
                                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(timeMs * 1000, 2);
                                if (frameAtTime != null) {
                                    bitmap = VideoFrameCache.scaleToHeight(frameAtTime);
                                } else {
                                    bitmap = null;
                                }
                            }
                            // A null decode is skipped without adding to the list, so the list can
                            // hold fewer than ten frames while onFrame indexes still name the
                            // slot.
                            if (bitmap != null) {
                                bitmapLruCache.put(key, bitmap);
                                VideoFrameCache.writeCachedFrame(context, key, bitmap);
                                frameList.add(bitmap);
                                this.$onFrame.invoke(new IndexedFrame(bitmap, index));
                            }
                            AppLogger.debug(new Object[0]);
                        } catch (Exception e) {
                            AppLogger.warn(new Object[0]);
                        }
                    }
                    AppLogger.debug(new Object[0]);
                    frames = frameList;
                } catch (Exception e) {
                    AppLogger.error(new Object[0]);
                    frames = CollectionsKt.emptyList();
                }
                return frames;
            } finally {
                // The retriever is released on every path out of the try. An error from release is
                // swallowed so it cannot replace the result.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
