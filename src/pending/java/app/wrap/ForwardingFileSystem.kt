/*
 * A FileSystem that passes every operation to the wrapped delegate and changes a few results.
 * Directory listings come back sorted, so callers see a stable order. Appending sinks first create
 * any missing parent directories. toString names this class and the delegate. Callers that need
 * the wrapped system itself can read it through the delegate accessor.
 */
package app.wrap

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

public class ForwardingFileSystem(
  delegate: FileSystem,
) : FileSystem() {
  @get:JvmName("delegate")
  public val delegate: FileSystem = delegate

  override fun canonicalize(path: Path): Path {
    return delegate.canonicalize(path)
  }

  @Throws(IOException::class)
  override fun metadataOrNull(path: Path): FileMetadata? {
    // A path the delegate has no metadata for gives null here, and that null is returned as is.
    val base = delegate.metadataOrNull(path) ?: return null

    val symlinkTarget = base.symlinkTarget
    if (symlinkTarget != null) {
      return FileMetadata(
        isRegularFile = base.isRegularFile,
        isDirectory = base.isDirectory,
        symlinkTarget = symlinkTarget,
        size = base.size,
        createdAtMillis = base.createdAtMillis,
        lastModifiedAtMillis = base.lastModifiedAtMillis,
        lastAccessedAtMillis = base.lastAccessedAtMillis,
        extras = base.extras,
      )
    }

    return base
  }

  /**
   * The delegate's own exceptions, such as for a missing directory, pass through unchanged; only a
   * successful listing is sorted.
   */
  @Throws(IOException::class)
  override fun list(dir: Path): List<Path> = delegate
    .list(dir)
    .sorted()

  /**
   * A null from the delegate stays null through the safe call, so only real listings are sorted.
   */
  @Throws(IOException::class)
  override fun listOrNull(dir: Path): List<Path>? = delegate
    .listOrNull(dir)
    ?.sorted()

  @Throws(FileNotFoundException::class, IOException::class)
  override fun source(file: Path): Source = delegate.source(file)

  @Throws(IOException::class)
  override fun sink(file: Path): Sink = delegate.sink(file)

  // Creates any missing parent directories, outermost first, before opening the sink.
  @Throws(IOException::class)
  override fun appendingSink(file: Path): Sink {
    val parent = file.parent
    if (parent != null) {
      val toCreate = ArrayDeque<Path>()

      var current: Path? = parent
      // The walk goes up from the parent and stops at the first ancestor that exists. For example,
      // appending to a/b/c.txt when only a exists queues just a/b. The exists check goes through
      // this class's own metadataOrNull.
      while (current != null && !exists(current)) {
        toCreate.addFirst(current)
        current = current.parent
      }

      for (dir in toCreate) {
        delegate.createDirectory(dir)
      }
    }

    // If file itself has no parent, no directory is created and the sink is opened directly.
    return delegate.appendingSink(file)
  }

  @Throws(IOException::class)
  override fun createDirectory(dir: Path) {
    delegate.createDirectory(dir)
  }

  @Throws(IOException::class)
  override fun atomicMove(source: Path, target: Path) {
    delegate.atomicMove(source, target)
  }

  @Throws(IOException::class)
  override fun delete(path: Path) {
    delegate.delete(path)
  }

  override fun createSymlink(source: Path, target: Path) {
    delegate.createSymlink(source, target)
  }

  @Throws(IOException::class)
  override fun openReadOnly(file: Path): FileHandle {
    return delegate.openReadOnly(file)
  }

  @Throws(IOException::class)
  override fun openReadWrite(file: Path, mustCreate: Boolean, mustExist: Boolean): FileHandle {
    return delegate.openReadWrite(file, mustCreate, mustExist)
  }

  public fun describe(): String {
    // Gives this class's simple name and the delegate's string form, as in
    // ForwardingFileSystem(<delegate>).
    return "${this::class.simpleName}($delegate)"
  }

  override fun toString(): String = describe()
}
