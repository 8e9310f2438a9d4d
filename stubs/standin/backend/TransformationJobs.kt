// Stands in for the app's transformation back end (boost/enhance, colorize, pulid, dreamo,
// seedream-grid, video-upscaler, AI video and the generic services): keeps each upload, runs a
// real image or video operation that fits the service, and serves the result files.
package standin.backend

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class TransformationJobs(private val workDir: File) {

    class Upload(val id: String, val service: String, val isVideo: Boolean) {
        @Volatile var bytes: ByteArray? = null
        @Volatile var contentType: String? = null
    }

    class Job(val id: String, val service: String, val args: Map<String, Any?>) {
        @Volatile var status: String = STATUS_PENDING
        @Volatile var files: List<File> = emptyList()
        @Volatile var grid: File? = null
        @Volatile var error: String? = null
        /** The args the run went by, as the status reports them (an enhance's "auto" low light as whether it was applied). */
        @Volatile var ranArgs: Map<String, Any?>? = null
    }

    private val uploads = ConcurrentHashMap<String, Upload>()
    private val jobs = ConcurrentHashMap<String, Job>()
    private val executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "backend-standin-job").apply { isDaemon = true } }

    fun newUpload(service: String, isVideo: Boolean): Upload {
        val upload = Upload(UUID.randomUUID().toString(), service, isVideo)
        uploads[upload.id] = upload
        return upload
    }

    fun upload(id: String): Upload? = uploads[id]

    fun job(id: String): Job? = jobs[id]

    /** The jobs started so far. */
    val startedJobs: Collection<Job> get() = jobs.values

    /**
     * Starts the job for an upload; extra uploads named in args "extra_ids" join it (a couple's
     * second selfie, or a second photo). Returns null when the upload is unknown or has no data.
     */
    fun start(service: String, id: String, args: Map<String, Any?>): Job? {
        val upload = uploads[id]?.takeIf { it.bytes != null } ?: return null
        val job = Job(id, service, args)
        jobs[id] = job
        executor.execute {
            try {
                run(job, upload)
                job.status = STATUS_COMPLETED
            } catch (e: Exception) {
                job.error = e.message ?: e.javaClass.simpleName
                job.status = STATUS_FAILED
            }
        }
        return job
    }

    fun awaitIdle(id: String, timeoutMs: Long = 60_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (jobs[id]?.status == STATUS_PENDING && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    private fun extraUploads(args: Map<String, Any?>): List<Upload> {
        val ids = when (val extra = args["extra_ids"]) {
            is List<*> -> extra.map { it.toString() }
            is String -> extra.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            else -> emptyList()
        }
        return ids.mapNotNull { uploads[it]?.takeIf { u -> u.bytes != null } }
    }

    private fun dir(job: Job) = File(workDir, job.id).apply { mkdirs() }

    private fun run(job: Job, upload: Upload) {
        val service = job.service.lowercase()
        val bytes = upload.bytes!!
        // A photo sent through the video upload (the AI video's input) is still a photo.
        val decoded = ImageOps.decode(bytes)
        val isVideoInput = decoded == null && (upload.isVideo || upload.contentType?.startsWith("video/") == true)
        if (isVideoInput) {
            val input = File(dir(job), "input.mp4").apply { writeBytes(bytes) }
            val out = File(dir(job), "result.mp4")
            check(VideoOps.upscale(input, out)) { "The video could not be decoded" }
            job.files = listOf(out)
            return
        }
        val image = decoded ?: error("The image could not be decoded")
        val format = if (upload.contentType == "image/png") "png" else "jpg"
        val style = (job.args["prompt"] ?: job.args["prompt_id"] ?: job.args["preset_id"] ?: service).toString()
        if ("video" in service) {
            val out = File(dir(job), "result.mp4")
            VideoOps.animatePhoto(image, style, out)
            job.files = listOf(out)
            return
        }
        fun write(name: String, img: java.awt.image.BufferedImage) =
            File(dir(job), "$name.$format").apply { writeBytes(ImageOps.encode(img, format)) }
        when {
            service == "boost" || "enhance" in service || "restor" in service -> {
                var img = image
                val lowlight = truthy(job.args["lowlight"])
                if (lowlight) img = ImageOps.brighten(img)
                if ("lowlight" in job.args) job.ranArgs = job.args + ("lowlight" to lowlight)
                if (job.args["upsampler"] != false) img = ImageOps.resize(img, image.width * 2, image.height * 2)
                if (job.args["enhance"] != false || truthy(job.args["restore"])) img = ImageOps.sharpen(img)
                if (truthy(job.args["focus"])) {
                    img = ImageOps.bokeh(img, (job.args["focus_value"] as? Number)?.toDouble() ?: 0.5)
                }
                job.files = listOf(write("result", img))
            }
            "colorize" in service -> job.files = listOf(write("result", ImageOps.colorize(image)))
            "grid" in service -> {
                val variants = (0 until 4).map { ImageOps.restyle(image, "$style#$it") }
                job.files = variants.mapIndexed { i, v -> write("result_$i", v) }
                job.grid = write("grid", ImageOps.grid(variants))
            }
            else -> {
                val others = extraUploads(job.args).mapNotNull { ImageOps.decode(it.bytes!!) }
                val styled = (listOf(image) + others).map { ImageOps.restyle(it, style) }
                job.files = listOf(write("result", if (styled.size == 1) styled[0] else ImageOps.sideBySide(styled)))
            }
        }
    }

    private fun truthy(v: Any?) = when (v) {
        is Boolean -> v
        is Number -> v.toDouble() != 0.0
        is String -> v.isNotEmpty() && v != "false" && v != "0" && v != "off"
        else -> false
    }

    companion object {
        const val STATUS_SUCCESS = "success"
        const val STATUS_PENDING = "pending"
        const val STATUS_COMPLETED = "completed"
        const val STATUS_FAILED = "failed"
    }
}
