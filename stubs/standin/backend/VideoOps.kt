// Stands in for the video work of the app's transformation back end (AI video from a photo, video
// upscaler): real H.264/MP4 frames made with the pure-Java jcodec library.
package standin.backend

import java.awt.image.BufferedImage
import java.io.File
import kotlin.math.max
import kotlin.math.min
import org.jcodec.api.FrameGrab
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.jcodec.scale.ColorUtil

object VideoOps {

    /** Even sizes, as the encoder works on 2x2 chroma blocks. */
    private fun even(v: Int) = max(2, v and 1.inv())

    private fun toPicture(img: BufferedImage): Picture {
        val w = even(img.width); val h = even(img.height)
        val pic = Picture.create(w, h, ColorSpace.RGB)
        val data = pic.getPlaneData(0)
        var i = 0
        for (y in 0 until h) for (x in 0 until w) {
            val p = img.getRGB(x, y)
            data[i++] = (((p shr 16) and 255) - 128).toByte()
            data[i++] = (((p shr 8) and 255) - 128).toByte()
            data[i++] = ((p and 255) - 128).toByte()
        }
        return pic
    }

    private fun toImage(pic: Picture): BufferedImage {
        val rgb = if (pic.color == ColorSpace.RGB) pic else {
            val out = Picture.create(pic.width, pic.height, ColorSpace.RGB)
            ColorUtil.getTransform(pic.color, ColorSpace.RGB).transform(pic, out)
            out
        }
        // The decoded frame's own crop (the converted copy has none): the coded size is padded to whole macroblocks.
        val img = BufferedImage(pic.croppedWidth, pic.croppedHeight, BufferedImage.TYPE_INT_RGB)
        val data = rgb.getPlaneData(0)
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val i = (y * rgb.width + x) * 3
            img.setRGB(x, y, ((data[i] + 128) shl 16) or ((data[i + 1] + 128) shl 8) or (data[i + 2] + 128))
        }
        return img
    }

    /**
     * AI video from a photo: a slow zoom towards the centre ("camera push"), restyled by the prompt,
     * [seconds] long at [fps] frames a second. The long side is at most [maxSide] pixels.
     */
    fun animatePhoto(photo: BufferedImage, prompt: String, out: File, seconds: Int = 2, fps: Int = 12, maxSide: Int = 480) {
        val scale = min(1.0, maxSide.toDouble() / max(photo.width, photo.height))
        val w = even((photo.width * scale).toInt()); val h = even((photo.height * scale).toInt())
        val styled = ImageOps.restyle(ImageOps.resize(photo, w, h), prompt)
        val encoder = SequenceEncoder.createSequenceEncoder(out, fps)
        val frames = seconds * fps
        for (f in 0 until frames) {
            val zoom = 1.0 + 0.25 * f / max(1, frames - 1)
            val cw = max(2, (w / zoom).toInt()); val ch = max(2, (h / zoom).toInt())
            val crop = styled.getSubimage((w - cw) / 2, (h - ch) / 2, cw, ch)
            encoder.encodeNativeFrame(toPicture(ImageOps.resize(crop, w, h)))
        }
        encoder.finish()
    }

    /**
     * Video upscaler: decodes every frame of an H.264/MP4 input, enlarges it by [factor] with
     * bilinear filtering, sharpens it, and encodes it again at the source frame rate.
     * Returns false when the input can't be decoded.
     */
    fun upscale(input: File, out: File, factor: Int = 2, maxSide: Int = 1280): Boolean {
        val channel = NIOUtils.readableChannel(input)
        try {
            val grab = runCatching { FrameGrab.createFrameGrab(channel) }.getOrNull() ?: return false
            val meta = grab.videoTrack.meta
            val fps = meta?.let { if (it.totalDuration > 0) (it.totalFrames / it.totalDuration).toInt() else 0 }
                ?.takeIf { it > 0 } ?: 25
            var encoder: SequenceEncoder? = null
            while (true) {
                val frame = grab.nativeFrame ?: break
                val img = toImage(frame)
                val f = min(factor.toDouble(), maxSide.toDouble() / max(img.width, img.height)).coerceAtLeast(1.0)
                val big = ImageOps.sharpen(ImageOps.resize(img, even((img.width * f).toInt()), even((img.height * f).toInt())), 0.6)
                if (encoder == null) encoder = SequenceEncoder.createSequenceEncoder(out, fps)
                encoder.encodeNativeFrame(toPicture(big))
            }
            encoder?.finish() ?: return false
            return true
        } finally {
            channel.close()
        }
    }

    /** Width and height of the first frame of a video, or null when it can't be decoded. */
    fun frameSize(file: File): Pair<Int, Int>? = runCatching {
        NIOUtils.readableChannel(file).use { ch ->
            val pic = FrameGrab.createFrameGrab(ch).nativeFrame
            pic.croppedWidth to pic.croppedHeight
        }
    }.getOrNull()

    /** Length of a video in milliseconds, or null when it can't be read. */
    fun durationMs(file: File): Long? = runCatching {
        NIOUtils.readableChannel(file).use { ch -> (FrameGrab.createFrameGrab(ch).videoTrack.meta.totalDuration * 1000).toLong() }
    }.getOrNull()

    /** A short clip of one solid colour, for preset preview videos of the CDN that can't be had. */
    fun placeholderClip(name: String, out: File) {
        val encoder = SequenceEncoder.createSequenceEncoder(out, 4)
        val pic = toPicture(ImageOps.placeholder(name, 160, 160))
        repeat(4) { encoder.encodeNativeFrame(pic) }
        encoder.finish()
    }
}
