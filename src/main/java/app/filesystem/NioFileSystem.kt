/*
 * Wraps java.nio.file calls as a file system. atomicMove renames a path in one step and replaces
 * any existing target. It turns NIO's missing-file error into FileNotFoundException and an
 * unsupported atomic move into IOException. metadataOrNull reads basic attributes without
 * following links and packs them into a GlExecutor, returning null when the attributes can't be
 * read.
 */
package app.filesystem

import app.ads.vungle.GlExecutor
import pathutil.RemoteConfigKeys
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

class NioFileSystem : BaseFileSystem() {

    companion object {
        /**
         * A time of exactly 0 ms is read as unknown and gives null, so the epoch itself can't be
         * reported.
         */
        @JvmStatic
        fun FileTime.toMillisOrNull() = toMillis().takeIf { it != 0L }
    }

    override fun atomicMove(source: FilePath, target: FilePath) {
        try {
            Files.move(
                source.toNioPath(),
                target.toNioPath(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING
            )
        } catch (e: NoSuchFileException) {
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            throw IOException("atomic move not supported")
        }
    }

    override fun metadataOrNull(path: FilePath): GlExecutor? {
        val nioPath = path.toNioPath()
        val attributes = try {
            // With NOFOLLOW_LINKS a symlink reports its own attributes, which is why
            // isSymbolicLink can be true below.
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // Any FileSystemException, including NoSuchFileException, means no metadata rather
            // than an error.
            return null
        }
        val symlinkTarget = if (attributes.isSymbolicLink) Files.readSymbolicLink(nioPath) else null
        // The link target is parsed, but the parsed path is not kept
        if (symlinkTarget != null) {
            RemoteConfigKeys.toFilePath(symlinkTarget.toString(), false)
        }
        return GlExecutor(
            attributes.isRegularFile,
            attributes.isDirectory,
            attributes.size(),
            attributes.creationTime()?.toMillisOrNull(),
            attributes.lastModifiedTime()?.toMillisOrNull(),
            attributes.lastAccessTime()?.toMillisOrNull(),
        )
    }

    override fun toString() = "NioSystemFileSystem"
}
