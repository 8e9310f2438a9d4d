/*
 * Copies one file into shared storage and reports where it landed. The variant picks the route: 0
 * and 2 copy straight into the public Pictures or Movies directory, then register the copy in
 * MediaStore by its path. Variant 1 and any other value first insert a MediaStore row under a
 * relative path with the pending flag set, then stream the bytes into it. Each route ends in
 * Success carrying the content URI, or in EnhanceSuccess() when the provider returns no row or no
 * stream.
 */
package app.export

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import app.zenrono.ImageUtils

class SaveFileLambda(
    private val variant: Int,
    private val repository: ImageExporter,
    private val file: File
) {
    /**
     * Nothing here catches exceptions, so a missing source file or a failed write propagates to
     * the caller.
     */
    suspend fun run(): EnhanceOutcome {
        val context: Context = repository.context;
        return when (variant) {
            0 -> {
                val pictureDir: File = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                );
                if (!pictureDir.exists()) pictureDir.mkdirs();
                // The copy keeps the source's name, so /cache/out.jpg becomes Pictures/out.jpg,
                // and FileOutputStream overwrites any file of that name already there.
                val destFile: File = File(pictureDir, file.getName());
                ImageUtils.copyStream(
                    FileInputStream(file),
                    FileOutputStream(destFile),
                    repository.byteBufferByPerformanceProvider.bufferSize
                );
                val cr: ContentResolver = context.getContentResolver();
                val values: ContentValues = ContentValues();
                // The row points at the copied file by its absolute path rather than receiving the
                // bytes through the provider.
                values.put(MediaStore.Images.ImageColumns.DATA, destFile.getPath());
                val uri: Uri? = cr.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                );
                // With no row, the copy stays on disk and the caller gets EnhanceSuccess() without
                // a URI; otherwise a media scan broadcast for the copied file follows and the
                // row's URI is returned.
                if (uri == null) EnhanceSuccess() else {
                    val scanIntent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(destFile));
                    context.sendBroadcast(scanIntent);
                    Success(uri);
                };
            };

            1 -> {
                // The provider places the item under RELATIVE_PATH in this volume's image
                // collection itself, so no directory is created here.
                val collection: Uri =
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                val resolver: ContentResolver = context.getContentResolver();
                val values: ContentValues = ContentValues();
                // The display name is built from the source name without its extension, e.g. "out"
                // for out.png, while the MIME type below is always JPEG, whatever the source.
                values.put(
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    ImageExporter.buildImageFileName(
                        repository,
                        file.nameWithoutExtension
                    )
                );
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                values.put(
                    MediaStore.Images.ImageColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                );
                // A pending item stays hidden from other apps while its bytes are written, until
                // the update below clears the flag.
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
                val item: Uri? = resolver.insert(collection, values);
                if (item == null) EnhanceSuccess() else {
                    val out: OutputStream? = resolver.openOutputStream(item);
                    // A null stream leaves the pending row in place and yields EnhanceSuccess().
                    if (out == null) EnhanceSuccess() else {
                        ImageUtils.copyStream(
                            FileInputStream(file),
                            out,
                            repository.byteBufferByPerformanceProvider.bufferSize
                        );
                        // Clearing first makes the update change only the pending flag, instead of
                        // rewriting the name, type and path; setting it to 0 publishes the
                        // finished item.
                        values.clear();
                        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                        resolver.update(item, values, null, null);
                        Success(item);
                    };
                };
            };

            2 -> {
                val moviesDir: File =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (!moviesDir.exists()) moviesDir.mkdirs();
                // As with pictures, the copy keeps the source's file name, here under the public
                // Movies directory, and is registered by path in the video collection.
                val destFile: File = File(moviesDir, file.getName());
                ImageUtils.copyStream(
                    FileInputStream(file),
                    FileOutputStream(destFile),
                    repository.byteBufferByPerformanceProvider.bufferSize
                );
                val cr: ContentResolver = context.getContentResolver();
                val values: ContentValues = ContentValues();
                values.put(MediaStore.Video.VideoColumns.DATA, destFile.getPath());
                val uri: Uri? = cr.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                );
                if (uri == null) EnhanceSuccess() else {
                    val scanIntent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(Uri.fromFile(destFile));
                    context.sendBroadcast(scanIntent);
                    Success(uri);
                };
            };

            else -> {
                val collection: Uri =
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        ?: MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                val resolver: ContentResolver = context.getContentResolver();
                val values: ContentValues = ContentValues();
                values.put(
                    MediaStore.Video.VideoColumns.DISPLAY_NAME,
                    ImageExporter.buildImageFileName(
                        repository,
                        file.nameWithoutExtension
                    )
                );
                // This is the same pending-insert route as variant 1, but for the video
                // collection, with a fixed MP4 type and the Movies relative path.
                values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
                values.put(
                    MediaStore.Video.VideoColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES
                );
                values.put(MediaStore.Video.VideoColumns.IS_PENDING, 1);
                val item: Uri? = resolver.insert(collection, values);
                if (item == null) {
                    EnhanceSuccess();
                } else {
                    val out: OutputStream? = resolver.openOutputStream(item);
                    if (out != null) {
                        // use closes the provider's stream once the copy returns or throws, before
                        // the pending flag is cleared.
                        out.use { outputStream: OutputStream ->
                            ImageUtils.copyStream(
                                FileInputStream(file),
                                outputStream,
                                repository.byteBufferByPerformanceProvider.bufferSize
                            );
                            Unit;
                        };
                        values.clear();
                        values.put(MediaStore.Video.VideoColumns.IS_PENDING, 0);
                        resolver.update(item, values, null, null);
                        Success(item);
                    } else {
                        EnhanceSuccess();
                    };
                };
            };
        };
    }
}
