/*
 * Combines a kotlinx.serialization encoder base, where each element method writes an element
 * header before the value, with a companion of unrelated static helpers. The helpers build
 * JSON-style paths from parser stacks, hash URLs and files, collect Vary header names, XOR and
 * concatenate byte arrays, name APK splits, unwrap component holders, and walk runtime annotations
 * into visitor callbacks. readAnnotations and readAnnotation pass class literals to toClassId,
 * which turns Java classes, arrays and primitives into JavaClassId values. The companion fields
 * are static, so every user of the class shares them, and cachedInstance is a single mutable slot.
 */
package app.events

import android.util.Base64
import androidx.core.os.bundleOf
import app.ui.event.BlockSearch
import app.ui.event.ClickFavorite
import app.ui.event.ClickIndex
import app.ui.event.LineDetailsArrowClick
import app.ui.event.ClickStation
import app.ui.event.ClickViaTitle
import app.ui.event.FavoritesCountEvent
import app.ui.event.PinSelect
import app.ui.event.ReminderAction
import app.ui.event.ReminderEvent
import app.ui.event.ReminderToggle
import app.ui.event.RemindSelect
import app.ui.event.ReviewException
import app.ui.event.ReviewInfo
import app.ui.event.ReviewLaunchFlowRequest
import app.ui.event.RouteEvent
import app.ui.event.SelectItem
import app.ui.event.StationClickEvent
import app.ui.event.SwipeAction
import okio.ByteString.Companion.encodeUtf8
import kh.AnnotationArgumentVisitor
import kh.AnnotationCollector
import kk.ZipSourceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.SerializationStrategy
import qg.StandardFqNames
import qj.GeneratedSerialDescriptor
import rh.ClassId
import rh.Name
import s4.ComponentCastable
import s4.ComponentHolder
import sg.JavaToKotlinClassMap
import okhttp3.Headers
import vj.HttpUrl
import wh.JavaClassId
import yg.AnnotationInstance
import yg.ConstantValues
import zg.ClassIds
import zh.ValueType
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeSet
import app.analytics.FirebaseTracker

/**
 * Subclasses supply the primitive encoders plus writeElementHeader; the element methods here only
 * pair a header write with the matching value write, so an override must keep that order.
 */
abstract class BaseEventEncoder : Encoder, CompositeEncoder {
    abstract override fun encodeDouble(value: Double)
    abstract override fun encodeShort(value: Short)
    abstract override fun encodeByte(value: Byte)
    abstract override fun encodeBoolean(value: Boolean)
    abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder
    abstract fun <T : Any> transformList(name: String, value: List<T?>): List<T?>
    /**
     * Called first by every element method below, with the owning descriptor and the element's
     * index, before any value is written.
     */
    abstract fun writeElementHeader(descriptor: SerialDescriptor, index: Int)
    abstract override fun encodeFloat(value: Float)
    abstract override fun encodeChar(value: Char)
    abstract override fun encodeInt(value: Int)
    /**
     * Unlike encodeSerializableElement, this passes value on without any null check, leaving null
     * handling to encodeSerializableValue.
     */
    open fun <T> encodeNonNullSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        writeElementHeader(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T?)
    abstract override fun encodeLong(value: Long)
    abstract override fun encodeString(value: String?)
    override fun <T : Any> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        writeElementHeader(descriptor, index)
        // A nullable descriptor lets encodeSerializableValue handle null itself; only for
        // non-nullable serializers is a null value routed to encodeNull, and the two other
        // branches make the same call.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    open fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        writeElementHeader(descriptor, index)
        encodeBoolean(value)
    }

    open fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        writeElementHeader(descriptor, index)
        encodeDouble(value)
    }

    open fun encodeInlineElement(descriptor: GeneratedSerialDescriptor, index: Int): Encoder {
        writeElementHeader(descriptor, index)
        // The inline encoder is built from the element's own descriptor at index, not from the
        // enclosing descriptor.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    open fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        writeElementHeader(descriptor, index)
        encodeString(value)
    }

    companion object {
        @JvmField
        val sharedPool = h0.Pool(1)
        @JvmField
        var cachedInstance: AnnouncementListContent? = null

        @JvmStatic
        fun toJsonPath(
            stackSize: Int,
            intStack: IntArray,
            keys: Array<String?>,
            pathIndices: IntArray
        ): String {
            val result = StringBuilder("$")

            for (i in 0 until stackSize) {
                // Stack kinds 1 and 2 add a bracketed index, kinds 3 to 5 add a dot and the key,
                // and any other kind adds nothing. Example: stackSize 2, intStack [1, 3],
                // pathIndices [4, 0], keys [null, "id"] gives $[4].id.
                when (intStack[i]) {
                    1, 2 -> result.append('[').append(pathIndices[i]).append(']')
                    3, 4, 5 -> {
                        result.append('.')
                        val key = keys[i]
                        // A null key still leaves the dot, so an unnamed entry ends the path with
                        // '.'.
                        if (key != null) {
                            result.append(key)
                        }
                    }
                }
            }

            return result.toString()
        }

        @JvmStatic
        fun hashUrl(url: HttpUrl): String {
            // MD5 of the URL's encoded form as lowercase hex, so equal encoded URLs always give
            // the same 32-character key.
            return url.encoded.encodeUtf8().md5().hex()
        }

        @JvmStatic
        fun readAnnotations(
            klass: Class<*>,
            annotationArgumentVisitor: AnnotationCollector
        ) {
            // Each declared annotation is offered to the collector; a null visitor means its
            // arguments are skipped, and the collector's visitEnd runs once after all annotations.
            for (annotation in klass.declaredAnnotations) {
                val type = annotation.annotationClass.java
                val annotationArgumentVisitor = annotationArgumentVisitor.visitAnnotation(
                    ClassIds.classIdOf(type),
                    AnnotationInstance(annotation)
                )
                if (annotationArgumentVisitor != null) {
                    readAnnotation(annotationArgumentVisitor, annotation, type)
                }
            }
            annotationArgumentVisitor.visitEnd()
        }

        @JvmStatic
        fun readAnnotation(
            annotationArgumentVisitor: AnnotationArgumentVisitor,
            annotation: Annotation,
            type: Class<*>
        ) {
            // Each declared method of the annotation type is one argument; invoking it on the
            // instance yields the value, and an IllegalAccessException skips only that argument.
            type.declaredMethods.forEach { method ->
                val arg = try {
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    // Annotation method is not accessible
                    return@forEach
                }
                val argName = Name.identify(method.name)
                val argType = arg.javaClass
                // Checks run in a fixed order: class literal, supported constant type, enum,
                // nested annotation, array; any other value type throws
                // UnsupportedOperationException.
                if (argType == Class::class.java) {
                    annotationArgumentVisitor.visitClassLiteral(argName, toClassId(arg as Class<*>))
                } else {
                    if (argType in ConstantValues.supportedTypes) {
                        annotationArgumentVisitor.visitPrimitive(arg, argName)
                    } else if (Enum::class.java.isAssignableFrom(argType)) {
                        // An enum constant with its own body is an anonymous subclass whose isEnum
                        // is false, so its enclosing class supplies the enum's id.
                        annotationArgumentVisitor.visitEnum(
                            argName,
                            ClassIds.classIdOf((if (argType.isEnum) argType else argType.enclosingClass)!!),
                            Name.identify((arg as Enum<*>).name)
                        )
                    } else if (Annotation::class.java.isAssignableFrom(argType)) {
                        // Runtime annotation values are proxies; their first implemented interface
                        // is taken as the annotation type and recursed into with a nested visitor.
                        val annotationType = argType.interfaces.first()
                        val nestedAnnotationArgVisitor =
                            annotationArgumentVisitor.visitAnnotationArg(
                                ClassIds.classIdOf(annotationType),
                                argName
                            )
                        if (nestedAnnotationArgVisitor != null) {
                            readAnnotation(nestedAnnotationArgVisitor, arg as Annotation, annotationType)
                        }
                    } else if (argType.isArray) {
                        // A null array visitor skips every element; otherwise elements are
                        // dispatched by component type and the array visitor is then closed with
                        // visitEnd.
                        val arrayVisitor = annotationArgumentVisitor.visitArray(argName)
                        if (arrayVisitor != null) {
                            val componentType = argType.componentType
                            if (componentType.isEnum) {
                                val enumClassId = ClassIds.classIdOf(componentType)
                                for (element in arg as Array<*>) {
                                    arrayVisitor.visitEnumElement(
                                        enumClassId,
                                        Name.identify((element as Enum<*>).name)
                                    )
                                }
                            } else if (componentType == Class::class.java) {
                                for (element in arg as Array<*>) {
                                    arrayVisitor.visitClassElement(toClassId(element as Class<*>))
                                }
                            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                                for (element in arg as Array<*>) {
                                    val nestedAnnotationArgVisitor =
                                        arrayVisitor.visitAnnotationElement(ClassIds.classIdOf(componentType))
                                    if (nestedAnnotationArgVisitor != null) {
                                        readAnnotation(
                                            nestedAnnotationArgVisitor,
                                            element as Annotation,
                                            componentType
                                        )
                                    }
                                }
                            } else {
                                // Any other component type is handed over element by element as
                                // raw values.
                                for (element in arg as Array<*>) {
                                    arrayVisitor.visitElement(element)
                                }
                            }
                            arrayVisitor.visitEnd()
                        }
                    } else {
                        throw UnsupportedOperationException("Unsupported annotation argument value ($argType): $arg")
                    }
                }
            }
            // Closes this visitor after all arguments; nested calls have already closed their own
            // visitors by then.
            annotationArgumentVisitor.visitEnd()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readInt(reader: ZipSourceImpl): Int {
            try {
                // Reads a long and then a string; the value is accepted only within
                // 0..Int.MAX_VALUE with an empty remainder. Example: 42 and "" return 42, while
                // -1, 2147483648 or a non-empty string raise an IOException quoting both parts.
                val result = reader.nextLong()
                val value = reader.nextString()
                if (result < 0L || result > Int.MAX_VALUE || value.isNotEmpty()) {
                    throw IOException(EXPECTED_INT_MESSAGE + result + value + "\"")
                } else {
                    return result.toInt()
                }
            } catch (e: NumberFormatException) {
                // Number parse failures are rethrown as IOException with the same message, so
                // callers only need to handle IOException.
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun parseVaryHeaders(headers: Headers): Set<String> {
            // The set is created only once a Vary header is found, so headers with no Vary entry
            // return an empty set without allocating.
            var result: TreeSet<String>? = null
            val size = headers.size
            for (i in 0 until size) {
                if (!"Vary".equals(headers.name(i), ignoreCase = true)) {
                    continue
                }

                val value = headers.value(i)
                if (result == null) {
                    // Case-insensitive ordering counts names that differ only in case once,
                    // keeping the first spelling seen; "Accept-Encoding, User-Agent" followed by a
                    // later "accept-encoding" yields two entries.
                    result = TreeSet<String>(java.lang.String.CASE_INSENSITIVE_ORDER)
                }
                // Each comma-separated field is trimmed; an empty Vary value adds an empty-string
                // entry.
                for (varyField in value.split(FIELDS_SEPARATOR)) {
                    result.add(varyField.trim())
                }
            }
            return if (result != null) result else emptySet<String>()
        }

        @JvmStatic
        fun xorBuffers(result: ByteBuffer, x: ByteBuffer, y: ByteBuffer, size: Int) {
            // All bounds are checked before any byte is read or written, so a failure leaves every
            // buffer position unchanged; on success all three positions advance by size.
            if (size < 0 || x.remaining() < size || y.remaining() < size || result.remaining() < size) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0 until size) {
                result.put((x.get().toInt().xor(y.get().toInt())).toByte())
            }
        }

        @JvmStatic
        fun xorBytes(
            offsetX: Int,
            offsetY: Int,
            offsetResult: Int,
            x: ByteArray,
            y: ByteArray
        ): ByteArray {
            // offsetResult serves as the byte count here: it must be non-negative and fit in both
            // arrays after their offsets. Example: a 5-byte x with offsetX 1 and count 3 reads
            // x[1] through x[3].
            if (offsetResult >= 0 && x.size - offsetResult >= offsetX && y.size - offsetResult >= offsetY) {
                val result = ByteArray(offsetResult)

                for (i in 0 until offsetResult) {
                    result[i] = (x[i + offsetX].toInt().xor(y[i + offsetY].toInt())).toByte()
                }

                return result
            } else {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
        }

        @JvmStatic
        fun xor(x: ByteArray, y: ByteArray): ByteArray {
            // Equal lengths are required, then the whole arrays are XORed from offset 0; two empty
            // arrays give an empty result.
            require(x.size == y.size) { "The lengths of x and y should match." }
            return xorBytes(0, 0, x.size, x, y)
        }

        @JvmStatic
        fun castComponent(c: Class<*>, o: Any?): Any? {
            // A castable object is cast directly, which throws ClassCastException if c does not
            // fit; a holder is unwrapped and checked again, recursing through any number of holder
            // layers.
            if (o is ComponentCastable) {
                return c.cast(o)
            }

            if (o !is ComponentHolder) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        o!!.javaClass,
                        ComponentCastable::class.java,
                        ComponentHolder::class.java
                    )
                )
            }

            return castComponent(c, o.unwrap())
        }

        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun sha256Files(files: List<File?>): String {
            // The digest covers every file's bytes in list order as one stream, so the same files
            // in a different order give a different hash.
            val md = MessageDigest.getInstance("SHA256")
            val buffer = ByteArray(8192)

            for (file in files) {
                val stream = FileInputStream(file)

                try {
                    var numRead: Int
                    do {
                        numRead = stream.read(buffer)
                        if (numRead > 0) {
                            md.update(buffer, 0, numRead)
                        }
                    } while (numRead != -1)
                } catch (e: Throwable) {
                    // On a read failure the stream is closed, any close error is dropped, and the
                    // original exception propagates.
                    try {
                        stream.close()
                    } catch (closeError: Throwable) {
                    }

                    throw e
                }

                stream.close()
            }

            return Base64.encodeToString(md.digest(), 11)
        }

        @JvmStatic
        fun getSplitName(apk: File): String {
            require(apk.name.endsWith(".apk")) { "Non-apk found in splits directory." }
            // Strips ".apk" and an optional underscore-digits suffix. Examples: base-master.apk
            // gives "", base-xxhdpi.apk gives config.xxhdpi, feature-fr_2.apk gives
            // feature.config.fr, feature-master.apk gives feature.
            val splitName = apk.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            val result: String
            if (splitName == "base-master" || splitName == "base-main") {
                result = ""
            } else if (splitName.startsWith("base-")) {
                result = splitName.replace("base-", "config.")
            } else {
                // Each dash becomes ".config.", then a master or main config segment is removed.
                result = splitName
                    .replace("-", ".config.")
                    .replace(".config.master", "")
                    .replace(".config.main", "")
            }

            return result
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg arrays: ByteArray): ByteArray {
            var i = 0
            for (size in arrays) {
                // Checked before adding, so the running total never overflows an Int; a total
                // above Int.MAX_VALUE raises GeneralSecurityException before anything is
                // allocated.
                if (i > 2147483647 - size.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                i += size.size
            }
            var j = 0
            val ret = ByteArray(i)
            for (array in arrays) {
                // Each array is copied at the offset reached so far; sizes 3 and 5 give an 8-byte
                // result with the second array starting at index 3.
                java.lang.System.arraycopy(array, 0, ret, j, array.size)
                j += array.size
            }
            return ret
        }

        @JvmStatic
        fun toClassId(klass: Class<*>): JavaClassId {
            var k = klass
            var arrayNestedness = 0

            // Array levels are peeled off and counted; int[][] ends with k as int and
            // arrayNestedness 2.
            while (k.isArray) {
                ++arrayNestedness
                k = k.componentType
            }

            if (k.isPrimitive) {
                // void maps to the unit class id, keeping the counted nesting.
                return if (k == Void.TYPE) JavaClassId(
                    ClassId.topLevel(
                        StandardFqNames.unit.toFqName()
                    ), arrayNestedness
                )
                else {
                    val primitiveType = ValueType.get(k.name).primitiveType
                    // For primitives one array level folds into the primitive's array type, so
                    // int[][] becomes the int array type with nesting 1, while plain int keeps
                    // nesting 0.
                    return if (arrayNestedness > 0) JavaClassId(
                        ClassId.topLevel(
                            primitiveType.arrayType.value
                        ), arrayNestedness - 1
                    )
                    else JavaClassId(ClassId.topLevel(primitiveType.type.value), arrayNestedness)
                }
            } else {
                val classId = ClassIds.classIdOf(k)
                // The Java class id is swapped for its mapped counterpart when the map has one;
                // otherwise the original id is kept.
                val mappedClassId = JavaToKotlinClassMap.map(classId.asSingleFqName())

                return JavaClassId(mappedClassId ?: classId, arrayNestedness)
            }
        }

        private const val EXPECTED_INT_MESSAGE =
            "expected an int but was \""
        private const val FIELDS_SEPARATOR = ','
    }
}
