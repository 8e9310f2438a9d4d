/*
 * Serves classpath resources as a read-only FileSystem. metadataOrNull and source reduce a path to
 * a string relative to ROOT. They then try each (fileSystem, root) pair from the lazily built
 * roots list in order, and the first hit wins. sourceBuffered skips that list and reads straight
 * through the class loader. Every write operation throws IOException, and paths that fail
 * isResourcePath give null or FileNotFoundException.
 */
package app.resources

import app.filesystem.BufferedSource
import app.filesystem.FileMetadata
import app.filesystem.FileSystem
import app.filesystem.Path
import app.filesystem.Source
import app.io.asSource
import app.lambdas3.SwitchLambda
import app.paths.isResourcePath
import app.paths.toPath
import java.io.FileNotFoundException
import java.io.IOException

class ResourceFileSystem(
  private val classLoader: ClassLoader,
) : FileSystem() {
  private val systemFileSystem = FileSystem.SYSTEM

  // File systems paired with the root path that resources are resolved against.
  private val roots by lazy(SwitchLambda(this, 21))

  override fun move(source: Path, target: Path): Unit = throw IOException("$this is read-only")

  override fun createDirectory(dir: Path): Unit = throw IOException("$this is read-only")

  override fun delete(path: Path): Unit = throw IOException("$this is read-only")

  override fun metadataOrNull(path: Path): FileMetadata? {
    if (!path.isResourcePath()) return null

    // Example: "/a/b.txt" relative to ROOT "/" becomes the string "a/b.txt".
    val relativePath = resolvePath(ROOT, path, true)
      .relativeTo(ROOT)
      .bytes
      .utf8()

    // Earlier roots take priority, and if no file system has metadata for the path the result is
    // null.
    for ((fileSystem, root) in roots as List<Pair<FileSystem, Path>>) {
      val resourcePath = root.resolve(relativePath)
      val metadata = fileSystem.metadataOrNull(resourcePath)
      if (metadata != null) return metadata
    }

    return null
  }

  override fun source(file: Path): Source {
    if (!file.isResourcePath()) throw FileNotFoundException("file not found: $file")

    val relativePath = resolvePath(ROOT, file, true)
      .relativeTo(ROOT)
      .bytes
      .utf8()

    for ((fileSystem, root) in roots as List<Pair<FileSystem, Path>>) {
      val resourcePath = root.resolve(relativePath)
      // Only FileNotFoundException moves on to the next root, so any other IOException propagates
      // to the caller.
      try {
        return fileSystem.source(resourcePath)
      } catch (_: FileNotFoundException) {
        // Keep looking.
      }
    }
    throw FileNotFoundException("file not found: $file")
  }

  override fun sink(file: Path): Source {
    throw IOException("resources are not writable")
  }

  override fun sourceBuffered(file: Path): BufferedSource {
    if (!file.isResourcePath()) throw FileNotFoundException("file not found: $file")

    val relativePath = resolvePath(ROOT, file, false)
      .relativeTo(ROOT)
      .bytes
      .utf8()

    // Class loader resource names take no leading slash, which the relativeTo(ROOT) step removes;
    // a null stream is reported as FileNotFoundException.
    val stream = classLoader.getResourceAsStream(relativePath)
      ?: throw FileNotFoundException("file not found: $file")

    return stream.asSource()
  }

  private companion object {
    val ROOT = "/".toPath(false)
  }
}
