/*
 * Handles the zip64 field of a zip entry's extra data as a callback taking a field id and its
 * size. Only id 1 is handled, and a repeat or a size below extraLength raises IOException.
 */
package zip

import kotlin.jvm.functions.Function2
import io.ZipSourceImpl
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class Zip64ExtraReader(
    private val zip64Seen: Ref.BooleanRef,
    private val extraLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val input: ZipSourceImpl,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
    override fun invoke(id: Int, size: Long) {
        if (id != 1) return
        if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
        zip64Seen.element = true
        if (size < extraLength) throw IOException("bad zip: zip64 extra too short")
        // This is the largest unsigned 32-bit value, which marks a header field whose real value
        // is stored here.
        val unsigned32 = 4294967295L
        // Reads must keep this order. For example, if only the offset is marked, exactly one long
        // is read and assigned to it.
        uncompressedSize.element =
            if (uncompressedSize.element == unsigned32) input.readLongLe() else uncompressedSize.element
        compressedSize.element =
            if (compressedSize.element == unsigned32) input.readLongLe() else compressedSize.element
        localHeaderOffset.element =
            if (localHeaderOffset.element == unsigned32) input.readLongLe() else localHeaderOffset.element
    }
}
