package app.resources

import app.filesystem.ByteReader
import java.io.IOException
import kotlin.jvm.internal.Ref

/** Reads the zip64 extended information extra field. */
class Zip64ExtraReader(
  private val hasZip64Extra: Ref.BooleanRef,
  private val requiredZip64ExtraSize: Long,
  private val size: Ref.LongRef,
  private val source: ByteReader,
  private val compressedSize: Ref.LongRef,
  private val offset: Ref.LongRef,
) : (Int, Long) -> Unit {
  override fun invoke(headerId: Int, dataSize: Long) {
    // Header id 1 is the zip64 extended information field.
    if (headerId == 1) {
      if (hasZip64Extra.element) throw IOException("bad zip: zip64 extra repeated")
      hasZip64Extra.element = true

      // The field is rejected before any read if it is shorter than requiredZip64ExtraSize.
      if (dataSize < requiredZip64ExtraSize) throw IOException("bad zip: zip64 extra too short")

      // A value is read only where the regular header holds the 0xffffffff sentinel.
      size.element = if (size.element == 0xffffffffL) source.readLongLe() else size.element
      compressedSize.element = if (compressedSize.element == 0xffffffffL) source.readLongLe() else compressedSize.element
      offset.element = if (offset.element == 0xffffffffL) source.readLongLe() else offset.element
    }
  }
}
