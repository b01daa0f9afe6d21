/*
 * Keeps a kind number and three untyped slots, and reads the slots differently for each kind. Each
 * constructor fixes the kind and fills or seeds the slots. Each method then casts the slots to the
 * types its role needs, so a method called on a holder of the wrong kind fails with a
 * ClassCastException. The roles are: checked builders for AES and HMAC keys and parameters that
 * work out the output prefix; native-library extraction for splits; current-location requests;
 * image request options; and reflective field access. Some kinds act as one-shot builders whose
 * slots are cleared or checked on build.
 */
package app.holder

import aead.AesEaxKey
import aead.AesEaxParameters
import com.google.crypto.tink.aead.AesEaxParameters.Variant as AesEaxVariant
import aead.AesGcmKey
import aead.AesGcmParameters
import aead.AesGcmSivKey
import aead.AesGcmSivParameters
import com.google.crypto.tink.aead.AesGcmSivParameters.Variant as AesGcmSivVariant
import com.google.crypto.tink.aead.AesGcmParameters.Variant as AesGcmVariant
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.os.WorkSource
import android.util.Log
import com.google.crypto.tink.util.Bytes
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.measurement.zzad
import com.google.android.play.core.splitinstall.internal.zzbl
import core.Container
import core.KeyMaterial
import descriptors.ClassifierDescriptor
import hardware.HardwareBitmapService
import http.CallWrapper
import http.ExecutorCall
import http.HttpCall
import imaging.BitmapConfigs
import imaging.HardwareBitmapBlocklist
import imaging.ImmutableHardwareBitmapService
import imaging.LimitedFdHardwareBitmapService
import imaging.RequestUtils
import imaging.SystemCallbacks
import lang.GcmSivKeyTag
import loader.ImageLoader
import location.LocationClient
import location.LocationRequestSpec
import mac.AesCmacKey
import mac.AesCmacParameters
import com.google.crypto.tink.mac.AesCmacParameters.Variant as AesCmacVariant
import mac.HmacKey
import mac.HmacParameters
import com.google.crypto.tink.mac.HmacParameters.Variant as HmacVariant
import modules.Module
import com.google.crypto.tink.internal.MonitoringAnnotations
import monitoring.MonitoringEntry
import monitoring.MonitoringKeysetInfo
import parameters.ParameterList
import ranges.IndexRange
import com.google.android.gms.common.api.internal.RemoteCall
import scheduling.ConfigValue
import app.queue.Scope
import coil.size.Dimension
import coil.size.Size
import splitcompat.LibraryCollector
import splitcompat.LibraryEntry
import splitcompat.NativeLibraryExtractor
import splitcompat.NativeLibraryHandler
import splitcompat.SplitFile
import storage.Storage
import tasks.TaskSource
import work.WorkSources
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.zip.ZipFile
import com.google.android.gms.common.internal.Preconditions

/**
 * Holds up to three values whose meaning depends on [kind].
 */
open class ObjectHolder : RemoteCall, LibraryCollector, NativeLibraryHandler, CallWrapper, Cloneable {

    /**
     * Kind number that says how the three slots are read. The constructors set it, and clone,
     * callIn and getOutputPrefix branch on it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot. What it holds depends on kind, for example the parameters object, the key size,
     * the set of libraries, or the keyset entry list.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. Depending on kind it holds key material, a tag size, an executor, a split, a
     * request spec or a reflected Field.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. Depending on kind it holds an ID requirement, a variant, a zip file or
     * extractor, a bitmap service or a target Class.
     */
    @JvmField
    var tertiary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 2, 13 and 15 get seeded slots. Any other kind returns with all three slots
        // still null.
        if (kind != 2) {
            if (kind != 13) {
                if (kind != 15) {
                    return
                }
                // Kind 15 starts as a keyset builder. It has an empty entry list, empty
                // annotations and no primary key ID, and buildKeyset later consumes the list.
                primary = ArrayList<Any?>()
                secondary = MonitoringAnnotations.EMPTY
                tertiary = null
                return
            }
            // Kind 13 presets the CMAC variant to NO_PREFIX. Key size and tag size stay null, so
            // buildAesCmacParameters throws until setKeySize and setTagSize have run.
            primary = null
            secondary = null
            tertiary = AesCmacVariant.NO_PREFIX
            return
        }
        // Kind 2 starts with two fresh events and an empty list.
        primary = zzad("", 0L, null)
        secondary = zzad("", 0L, null)
        tertiary = ArrayList<Any?>()
    }

    /**
     * The second Int only picks this overload over the one-argument form. No kind gets seeded
     * here, so all slots start null.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
        primary = null
        secondary = null
        tertiary = null
    }

    /**
     * The arguments are stored exactly as named. This differs from the five-argument form only in
     * parameter order.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Takes tertiary first. The trailing Int only tells this overload apart from the four-argument
     * one.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int, unused: Int) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 8 is the per-zip handler that collectLibraries creates. It records extracted files in
     * primary and reads entries from the zip in tertiary.
     */
    constructor(libraries: HashSet<*>?, split: SplitFile?, zipFile: ZipFile?) {
        kind = 8
        primary = libraries
        secondary = split
        tertiary = zipFile
    }

    /**
     * Kind 18 keeps an argument range together with unbox data and a box method.
     */
    constructor(argumentRange: IndexRange, unbox: Array<List<*>>?, box: Method?) {
        kind = 18
        primary = argumentRange
        secondary = unbox
        tertiary = box
    }

    /**
     * Kind 22 pairs the container with a concurrent map in secondary and a plain HashMap in
     * tertiary. Only the first is built for use from several threads.
     */
    constructor(_koin: Container) {
        kind = 22
        primary = _koin
        secondary = ConcurrentHashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 21 keeps a container, a scope and optional parameters.
     */
    constructor(koin: Container, scope: Scope, parameters: ParameterList?) {
        kind = 21
        primary = koin
        secondary = scope
        tertiary = parameters
    }

    /**
     * Kind 19 keeps a classifier, its arguments and an optional outer holder, so types can nest
     * through tertiary.
     */
    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outerType: ObjectHolder?) {
        kind = 19
        primary = classifierDescriptor
        secondary = arguments
        tertiary = outerType
    }

    /**
     * Kind 2 keeps the event and a separate clone of it in secondary, so later changes to primary
     * do not reach secondary.
     */
    constructor(event: zzad) {
        kind = 2
        primary = event
        secondary = event.clone()
        tertiary = ArrayList<Any?>()
    }

    /**
     * Kind 20 gives each instance its own concurrent map in tertiary, next to the storage and the
     * module.
     */
    constructor(storage: Storage?, module: Module?) {
        kind = 20
        primary = storage
        secondary = module
        tertiary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 0 picks the hardware bitmap service from the SDK level. On SDK 26 or 27 it uses
     * LimitedFdHardwareBitmapService, and on 28 or above ImmutableHardwareBitmapService(true).
     * Below 26, or when the blocklist flag is set, it falls through to
     * ImmutableHardwareBitmapService(false). For example, SDK 30 that is not blocked gets
     * ImmutableHardwareBitmapService(true).
     */
    constructor(imageLoader: ImageLoader?, systemCallbacks: SystemCallbacks?) {
        kind = 0
        primary = imageLoader
        secondary = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 26) {
            if (!HardwareBitmapBlocklist.IS_BLOCKED) {
                val service: HardwareBitmapService =
                    if (sdk != 26 && sdk != 27) ImmutableHardwareBitmapService(true) else LimitedFdHardwareBitmapService()
                tertiary = service
                return
            }
        } else {
            val blocked = HardwareBitmapBlocklist.IS_BLOCKED
        }
        val service: HardwareBitmapService = ImmutableHardwareBitmapService(false)
        tertiary = service
    }

    /**
     * Same as the three-argument form with no parameters.
     */
    constructor(koin: Container, scope: Scope) : this(koin, scope, null)

    /**
     * Holders for building AES-EAX keys get kind 9, which is the branch getOutputPrefix uses for
     * AesEaxParameters.
     */
    constructor() : this(9, 0)

    /**
     * The marker constructors ignore their argument and differ only in the kind they set. This one
     * sets kind 11, the AES-GCM-SIV branch of getOutputPrefix.
     */
    constructor(marker: GcmSivKeyTag?) : this(11, 0)

    /**
     * Kind 10 selects the AES-GCM branch of getOutputPrefix.
     */
    constructor(marker: Any?) : this(10, 0)

    /**
     * Kind 12 selects the AES-CMAC branch of getOutputPrefix.
     */
    constructor(marker: CmacKeyTag?) : this(12, 0)

    /**
     * Kind 14 is not matched by getOutputPrefix, so it falls to that method's HMAC branch.
     */
    constructor(marker: HmacKeyTag?) : this(14, 0)

    /**
     * Goes through the one-argument constructor, so kind 13 gets the NO_PREFIX variant preset.
     */
    constructor(marker: CmacParametersTag?) : this(13)

    /**
     * Needs a holder whose primary is the result set, secondary the split and tertiary the
     * extractor. It builds a kind-8 child holder with a fresh set and the given zip, and passes
     * the child to forEachLibrary as the handler. Files the child records go into the fresh set
     * and reach primary only after the walk returns, so an IOException from the walk leaves
     * primary unchanged.
     */
    @Throws(IOException::class)
    final override fun collectLibraries(file: ZipFile, set: HashSet<*>) {
        val libraries = primary as MutableSet<Any?>
        val extractor = tertiary as NativeLibraryExtractor
        val split = secondary as SplitFile
        val libraryPattern = NativeLibraryExtractor.LIBRARY_PATTERN
        val found = HashSet<Any?>()
        extractor.forEachLibrary(split, set, ObjectHolder(found, split, file))
        libraries.addAll(found)
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesEaxKey(): AesEaxKey {
        val parameters = primary as AesEaxParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AesEaxVariant.NO_PREFIX
                if (parameters.variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (parameters.variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement")
                }
                getOutputPrefix()
                return AesEaxKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    final override fun wrapWithExecutor(call: HttpCall): Any {
        // Without an executor in secondary the call is returned unchanged rather than wrapped.
        val executor = secondary as Executor?
        return if (executor != null) ExecutorCall(executor, call) else call
    }

    @Throws(CloneNotSupportedException::class)
    public final override fun clone(): Any {
        when (kind) {
            2 -> {
                val copy = ObjectHolder((primary as zzad).clone() as zzad)
                for (entry in tertiary as List<zzad>) {
                    (copy.tertiary as MutableList<Any?>).add(entry.clone())
                }
                return copy
            }
            else -> return super.clone()
        }
    }

    @Throws(IOException::class)
    final override fun extractNativeLibrary(entry: LibraryEntry, file: File, exists: Boolean) {
        (primary as MutableSet<Any?>).add(file)
        if (!exists) {
            val split = secondary as SplitFile
            val zipEntry = entry.zipEntry
            Log.i(
                "SplitCompat",
                String.format(
                    "NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'",
                    split.splitId, entry.name, split.file.absolutePath, zipEntry.name, file.absolutePath
                )
            )
            val zipFile = tertiary as ZipFile
            val buffer = ByteArray(4096)
            if (file.exists()) {
                file.delete()
            }
            // Write permission is removed for the owner and then for everyone only after the
            // output stream is open, so the stream already open can still write the contents. The
            // loop stops when read returns -1 at end of stream.
            zipFile.getInputStream(zipEntry).use { input ->
                FileOutputStream(file).use { output ->
                    file.setWritable(false, true)
                    file.setWritable(false, false)
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmKey(): AesGcmKey {
        val parameters = primary as AesGcmParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AesGcmVariant.NO_PREFIX
                if (parameters.variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (parameters.variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement")
                }
                getOutputPrefix()
                return AesGcmKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Valid only for holders whose primary holds a Type. Anything else throws ClassCastException.
     */
    final override fun getType(): Type {
        return primary as Type
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesGcmSivKey(): AesGcmSivKey {
        val parameters = primary as AesGcmSivParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AesGcmSivVariant.NO_PREFIX
                if (parameters.variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (parameters.variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement")
                }
                getOutputPrefix()
                return AesGcmSivKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): AesCmacKey {
        val parameters = primary as AesCmacParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = AesCmacVariant.NO_PREFIX
                if (parameters.variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (parameters.variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement")
                }
                val prefix = getOutputPrefix()
                return AesCmacKey(primary as AesCmacParameters, prefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(RemoteException::class)
    final override fun callIn(client: Any?, taskSource: Any?) {
        when (kind) {
            3 -> {
                val spec = secondary as LocationRequestSpec
                androidx.compose.runtime.changelist.a_2.B(tertiary)
                val locationClient = client as LocationClient
                val source = taskSource as TaskSource
                val priority = spec.request.priority
                // Only the four listed values pass.
                val validPriority = priority == 100 || priority == 102 || priority == 104 || priority == 105
                Preconditions.checkArgument(validPriority, "priority %d must be a Priority.PRIORITY_* constants", priority)
                val expirationTime = spec.request.expirationTime
                // Long.MAX_VALUE means no expiry and is kept as is. Otherwise the duration is the
                // time left on the elapsedRealtime clock. For example, an expiry of 10000 at 9000
                // gives 1000 and passes, while at 10000 or later it gives 0 or less and fails the
                // check.
                val durationMillis =
                    if (expirationTime == Long.MAX_VALUE) Long.MAX_VALUE else expirationTime - SystemClock.elapsedRealtime()
                Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0")
                val maxUpdateAgeMillis = spec.maxUpdateAgeMillis
                Preconditions.checkArgument(maxUpdateAgeMillis >= 0L, "maxUpdateAgeMillis must be greater than or equal to 0")
                val bypass = spec.bypass
                // Collects each client identity's uid and package into a WorkSource, then passes a
                // copy of it into the request.
                val workSource = WorkSource()
                for (identity in spec.clientIdentities as List<ClientIdentity>) {
                    WorkSources.add(workSource, identity.uid, identity.packageName)
                }
                locationClient.requestCurrentLocation(
                    com.google.android.gms.location.a_2(
                        maxUpdateAgeMillis, 0, priority, durationMillis, bypass, WorkSource(workSource)
                    ),
                    com.google.android.gms.location.n_2(source, 0)
                )
            }
            else -> {
                val request = secondary as com.google.android.gms.location.a_2
                androidx.compose.runtime.changelist.a_2.B(tertiary)
                val locationClient = client as LocationClient
                val source = taskSource as TaskSource
                locationClient.requestCurrentLocation(request, com.google.android.gms.location.n_2(source, 1))
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters(): AesCmacParameters {
        val keySize = primary as Int? ?: throw GeneralSecurityException("key size not set")
        if (secondary as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (tertiary as AesCmacVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return AesCmacParameters(keySize, secondary as Int?, tertiary as AesCmacVariant?)
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = primary as HmacParameters?
        if (parameters != null) {
            val keyMaterial = secondary as KeyMaterial?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes != keyMaterial.size()) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = HmacVariant.NO_PREFIX
                if (parameters.variant != noPrefix && tertiary as Int? == null) {
                    throw GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (parameters.variant == noPrefix && tertiary as Int? != null) {
                    throw GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement")
                }
                val prefix = getOutputPrefix()
                return HmacKey(primary as HmacParameters, prefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Collects every missing name before throwing, so one error lists them all. For example, with
     * only delta set the message is "Missing required properties: maxAllowedDelay flags".
     */
    fun buildConfigValue(): ConfigValue {
        var missing = if (primary as Long? == null) " delta" else ""
        if (secondary as Long? == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (tertiary as Set<*>? == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(primary as Long?, secondary as Long?, tertiary as Set<*>?)
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeyset(): MonitoringKeysetInfo {
        if (primary as ArrayList<*>? == null) {
            throw IllegalStateException("cannot call build() twice")
        }
        val primaryKeyId = tertiary as Int?
        if (primaryKeyId != null) {
            val keyId: Int = primaryKeyId
            var found = false
            for (entry in primary as ArrayList<*>) {
                if ((entry as MonitoringEntry).keyId == keyId) {
                    found = true
                    break
                }
            }
            if (!found) {
                throw GeneralSecurityException("primary key ID is not present in entries")
            }
        }
        // The info wraps the entry list in an unmodifiable view. Because primary is nulled next,
        // the builder keeps no handle to add to that list.
        val info = MonitoringKeysetInfo(
            secondary as MonitoringAnnotations?,
            Collections.unmodifiableList(primary as ArrayList<*>),
            tertiary as Int?
        )
        primary = null
        return info
    }

    // Output prefix: empty, or a marker byte followed by the key ID.
    fun getOutputPrefix(): Bytes {
        // Each kind reads the variant of its own parameters type. NO_PREFIX gives an empty prefix
        // and never reads tertiary. The other known variants give 5 bytes: a marker of 0 for
        // CRUNCHY (and LEGACY for CMAC and HMAC) or 1 for TINK, then the ID as a big-endian int.
        // For example, TINK with ID 42 gives 01 00 00 00 2A.
        when (kind) {
            9 -> {
                val variant = (primary as AesEaxParameters).variant
                return if (variant == AesEaxVariant.NO_PREFIX) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant == AesEaxVariant.CRUNCHY) {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AesEaxVariant.TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (primary as AesEaxParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
            }
            10 -> {
                val variant = (primary as AesGcmParameters).variant
                return if (variant == AesGcmVariant.NO_PREFIX) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant == AesGcmVariant.CRUNCHY) {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AesGcmVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (primary as AesGcmParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
            }
            11 -> {
                val variant = (primary as AesGcmSivParameters).variant
                return if (variant == AesGcmSivVariant.NO_PREFIX) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant == AesGcmSivVariant.CRUNCHY) {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                } else {
                    if (variant != AesGcmSivVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (primary as AesGcmSivParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                }
            }
            12 -> {
                val variant = (primary as AesCmacParameters).variant
                return if (variant == AesCmacVariant.NO_PREFIX) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant != AesCmacVariant.LEGACY && variant != AesCmacVariant.CRUNCHY) {
                    if (variant != AesCmacVariant.TINK) {
                        throw IllegalStateException(
                            "Unknown AesCmacParametersParameters.Variant: " + (primary as AesCmacParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                } else {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                }
            }
            else -> {
                val variant = (primary as HmacParameters).variant
                return if (variant == HmacVariant.NO_PREFIX) {
                    Bytes.copyFrom(ByteArray(0))
                } else if (variant != HmacVariant.LEGACY && variant != HmacVariant.CRUNCHY) {
                    if (variant != HmacVariant.TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (primary as HmacParameters).variant)
                    }
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(tertiary as Int).array())
                } else {
                    Bytes.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(tertiary as Int).array())
                }
            }
        }
    }

    /**
     * Keeps the requested config only when there are no transformations or the config is in
     * TRANSFORMATION_CONFIGS. Even then, HARDWARE on SDK 26 or above is kept only if the request
     * allows hardware and the service allows it for this size. Every other case becomes ARGB_8888.
     * When offline, the network cache policy becomes the fixed value 4, and the scale becomes 2
     * when either dimension is Undefined.
     */
    fun buildImageRequest(request: ImageRequest, size: Size): RequestOptions {
        val useRequestConfig: Boolean
        if (request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.TRANSFORMATION_CONFIGS) {
            val requested = request.bitmapConfig
            val isHardware = Build.VERSION.SDK_INT >= 26 && requested == Bitmap.Config.HARDWARE
            useRequestConfig = !isHardware || (request.allowHardware &&
                (tertiary as HardwareBitmapService).allowHardware(size))
        } else {
            useRequestConfig = false
        }
        val config = if (useRequestConfig) request.bitmapConfig else Bitmap.Config.ARGB_8888
        val networkCachePolicy = if ((secondary as SystemCallbacks).isOnline) request.networkCachePolicy else 4
        // RGB_565 is allowed only when the request allows it, there are no transformations and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width: Any? = size.width
        val height: Any? = size.height
        val undefined: Any? = Dimension.Undefined
        val scale = if (width != undefined && height != undefined) request.scale else 2
        return RequestOptions(
            request.context, config, request.colorSpace, size, scale, RequestUtils.allowInexactSize(request),
            allowRgb565, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags,
            request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkCachePolicy
        )
    }

    /**
     * Sets the AES key size of the parameters.
     *
     * Valid key sizes are 16 bytes (AES-128) and 32 bytes (AES-256).
     *
     * @param keySizeBytes the size of the AES key in bytes
     * @throws InvalidAlgorithmParameterException if keySizeBytes is not 16 or 32
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        // The message gives the size in bits. For example, 24 bytes reports "Invalid key size
        // 192".
        if ((keySizeBytes != 16) && (keySizeBytes != 32)) {
            throw InvalidAlgorithmParameterException(
                    String.format(
                             "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                            keySizeBytes * 8))
        }
        // Stored in primary, where buildAesCmacParameters reads it as the key size.
        primary = keySizeBytes
    }

    /**
     * Sets the CMAC tag size of the parameters.
     *
     * Valid tag sizes are between 10 bytes (80 bit) and 16 bytes (128 bit), inclusive.
     *
     * @param tagSizeBytes the size of the CMAC tag in bytes
     * @throws GeneralSecurityException if tagSizeBytes is less than 10 or greater than 16
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSizeBytes: Int) {
        if (tagSizeBytes < 10 || 16 < tagSizeBytes) {
            throw GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSizeBytes)
        }
        // Stored in secondary, where buildAesCmacParameters reads it as the tag size.
        secondary = tagSizeBytes
    }

    /**
     * Return the value of the field in the specified object.
     */
    fun getFieldValue(): Any? {
        try {
            // Reads the Field in secondary from the object in primary, then casts the value with
            // the Class in tertiary. A value of the wrong type fails the cast and is wrapped like
            // any other access error.
            return (tertiary as Class<*>).cast((secondary as Field).get(primary))
        } catch (e: Exception) {
            throw zzbl(
                    String.format(
                         "Failed to get value of field %s of type %s on object of type %s",
                    (secondary as Field).name,
                   primary!!::class.java.name,
                    (tertiary as Class<*>).name),
                    e)
        }
    }

    /**
     * Sets the value of the field in the specified object to the specified value.
     *
     * @param value the new value of the field in object
     */
    fun setFieldValue(value: Any?) {
        // Any exception from Field.set, such as access or type errors, is rethrown wrapped with
        // the field name, object type and target type.
        try {
            (secondary as Field).set(primary, value)
        } catch (e: Exception) {
            throw zzbl(
                    String.format(
                             "Failed to set value of field %s of type %s on object of type %s",
                    (secondary as Field).name,
                     primary!!::class.java.name,
                    (tertiary as Class<*>).name),
                    e)
        }
    }

    companion object {

        /**
         * For a FallbackException it tries the fallback drawable first and uses the error drawable
         * only if that resolves to null. Every other throwable goes straight to the error
         * drawable, which may also be null.
         */
        @JvmStatic
        fun createErrorDrawable(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is FallbackException) {
                drawable = RequestUtils.resolveDrawable(
                    request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback
                ) ?: RequestUtils.resolveDrawable(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            } else {
                drawable = RequestUtils.resolveDrawable(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            }
            return ErrorResult(drawable, request, throwable)
        }
    }
}
