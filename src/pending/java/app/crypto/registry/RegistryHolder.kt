/*
 * Bundles many unrelated roles into one class: each constructor decides what the four untyped
 * fields owner, handler, instance and table hold, and each method casts them back to the types its
 * role needs, so a method run on an instance built for another role throws ClassCastException at
 * the first cast that meets a foreign value. Roles include scoped variables for a zzbb evaluator,
 * HKDF-keyed AES-GCM segment decryption, AEAD and HMAC parameter builders, a keyset primitive
 * collector, parser and serializer registries, Java-to-Kotlin type resolution, an enum entry cache
 * and a module loader. The type methods call one another recursively and share the ResolverContext
 * in owner.
 */
package app.crypto.registry

import aeadparams.KeyIvTagParameters
import aeadparams.KeyIvTagVariant
import aeadparams.SizedAeadParameters
import aeadparams.SizedAeadVariant
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import annotations.AnnotationDescriptor
import annotations.CompositeAnnotations
import annotationsupport.AnnotationDefaults
import apiinternal.ListenerHolderRef
import apiinternal.RemoteOperation
import attributes.AttributeFactory
import boundproviders.ErasedBoundProvider
import buffers.ChunkBuffer
import builtins.BuiltinNames
import builtins.PrimitiveType
import builtins.ReflectionTypes
import bytes.ByteArrays
import collections.ArraysOps
import kotlin.collections.collectionSizeOrDefault
import collections.CollectionsOps
import collections.IndexedEntry
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzj
import com.google.android.gms.internal.measurement.zzz
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzhg
import com.google.android.gms.internal.measurement.zzl
import com.google.android.gms.internal.measurement.zzbb
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.SerializationRegistry
import descriptors.ClassDescriptor
import descriptors.ClassLookup
import descriptors.ClassRequest
import descriptors.ModuleDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.DescriptorUtil
import deserialized.DeserializedClass
import dispatch.DispatchTarget
import dispatch.Dispatcher
import dispatch.PostedTask
import errortypes.ErrorKind
import errortypes.ErrorType
import errortypes.ErrorTypes
import factories.InstanceFactory
import functions.EnumNamesFunction
import helpers.CallbackAdapter
import helpers.DefinitionException
import javastructure.ArrayTypeRef
import javastructure.ClassifierType
import javastructure.JavaClassRef
import javastructure.JavaTypeRef
import javastructure.PrimitiveTypeRef
import javastructure.WildcardTypeRef
import javatypes.Flexibility
import javatypes.JavaNames
import app.reflect.jvm.JavaTypeAttributes
import javatypes.RawType
import jvmnames.NullabilityNames
import jvmtypes.JvmPrimitive
import kdf.Hkdf
import keys.Key
import com.google.crypto.tink.proto.KeyStatusType
import keysetproto.KeysetKey
import keysetproto.OutputPrefix
import lazyjava.LazyAnnotations
import lazyjava.ResolverComponents
import lazyjava.TypeParameterResolver
import lazyresolve.ResolverContext
import location.LocationClient
import location.RequestSpec
import logging.LevelLogger
import lookup.LookupLocation
import lookups.EnumEntryLookup
import mac.FullMac
import com.google.crypto.tink.mac.HmacParameters.HashType
import mac.HmacParams
import com.google.crypto.tink.mac.HmacParameters.Variant as HmacVariant
import mapping.JavaToKotlinMap
import modules.Module
import com.google.crypto.tink.internal.MonitoringAnnotations
import nameresolve.NameResolver
import names.ClassId
import names.Name
import names.QualifiedName
import primitives.PrefixBytes
import primitives.PrimitiveEntry
import properties.PropertyRegistry
import protos.EnumEntryProto
import reflectstructure.ReflectArrayType
import reflectstructure.ReflectClass
import reflectstructure.ReflectClassifierType
import reflectstructure.ReflectPrimitiveType
import reflectstructure.ReflectTypeParameter
import reflectstructure.ReflectWildcardType
import registries.InstanceRegistry
import resolve.DescriptorNames
import scoperegistry.ScopeRegistry
import scopes.MemberScope
import session.SessionSink
import session.SessionSource
import signals.SignalSink
import splits.SplitExtractor
import splits.SplitSource
import splits.SplitZipProcessor
import states.InitialState
import storage.LazyValue
import storage.LockingStorage
import storage.MemoizedFunction
import storage.MemoizedFunctionImpl
import storage.Storage
import support.NameLookup
import tasks.TaskSource
import text.TextCase
import typefactory.TypeFactory
import typehelpers.TypeHelpers
import types.AbstractType
import types.LazyType
import types.SimpleType
import types.TypeAttributes
import types.TypeConstructor
import types.TypeProjection
import types.TypeUsage
import types.TypeUtil
import types.UnwrappedType
import types.UpperBoundEraser
import types.Variance
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.zip.ZipFile
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * General holder with four untyped slots; each constructor sets it up for a different role.
 */
class RegistryHolder : RemoteOperation, SplitZipProcessor, SegmentDecrypterHolder.SegmentDecrypter, SignalSink {
    /**
     * Depends on the role. It is the parent scope in evaluator scopes, or the zzbb itself for kind
     * 1. In type resolution it is the ResolverContext, and after initialize it is the AES
     * SecretKeySpec. The builders keep the key size here, the serializer registry keeps its key
     * serializer map, and the enum role keeps its name-to-proto map.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Depends on the role. It is the zzbb used by evaluate, evaluateBlock and createChild, or the
     * TypeParameterResolver in type resolution. It also holds the Cipher after initialize, the IV
     * or tag size in builders, the key parser map, the primitives map in addPrimitive, or the
     * InstanceRegistry in loadModules.
     */
    @JvmField
    var handler: Any? = null

    /**
     * Depends on the role. It holds the variable map of an evaluator scope, or the root scope for
     * kind 1. It also holds the 7-byte nonce prefix after initialize, the primary PrimitiveEntry,
     * or the tag size or hash type in builders. Other roles keep the parameters serializer map
     * here, or the lazy enum names.
     */
    @JvmField
    var instance: Any? = null

    /**
     * Depends on the role. It holds the keys that setEntry and setEntryInScope refuse to
     * overwrite, or the UpperBoundEraser for raw projections. It also holds the memoized function
     * that findClass invokes, or the variant in builders. Other roles keep the parameters parser
     * map, the streaming settings used by initialize, or the SplitExtractor and Dispatcher.
     */
    @JvmField
    var table: Any? = null

    /**
     * Stores the four values unchanged, in the order owner, handler, instance, table.
     */
    constructor(owner: Any?, handler: Any?, instance: Any?, table: Any?) {
        this.owner = owner
        this.handler = handler
        this.instance = instance
        this.table = table
    }

    /**
     * Same four fields as the previous constructor, but table comes first in the parameter list,
     * so callers must pass values in this order to land in the right fields.
     */
    constructor(table: Any?, owner: Any?, handler: Any?, instance: Any?, kind: Int) {
        this.table = table
        this.owner = owner
        this.handler = handler
        this.instance = instance
    }

    /**
     * Creates an evaluator scope. instance starts as the empty variable map, and table starts as
     * the empty set of protected keys. owner is the parent scope, null for the root, and is walked
     * by hasEntry, resolveVariable and setEntryInScope. handler is the shared zzbb.
     */
    constructor(parent: RegistryHolder?, evaluator: zzbb) {
        instance = HashMap<Any?, Any?>()
        table = HashMap<Any?, Any?>()
        owner = parent
        handler = evaluator
    }

    /**
     * Starts with ChunkBuffer.EMPTY as the current buffer and keeps its memory in handler
     * alongside it, so both fields refer to the same empty chunk until replaced.
     */
    constructor(channel: io.ktor.utils.io.o_2) {
        owner = channel
        val empty = ChunkBuffer.EMPTY
        handler = empty.memory
        instance = empty
        table = channel.l().b
    }

    /**
     * owner must be a LockingStorage, since both memoized functions are created through it. Both
     * are built over ClassLookup bound to this. The variant-0 function goes into table and is what
     * findClass invokes with a ClassRequest.
     */
    constructor(storageManager: Storage, module: ModuleDescriptor) {
        owner = storageManager
        handler = module
        instance = (storageManager as LockingStorage).memoize(ClassLookup(this, 1))
        val storage = owner as Storage
        table = (storage as LockingStorage).memoize(ClassLookup(this, 0))
    }

    /**
     * Stores four TypeFactory values in the order owner, handler, instance, table.
     */
    constructor(owner: TypeFactory, handler: TypeFactory, instance: TypeFactory, table: TypeFactory) {
        this.owner = owner
        this.handler = handler
        this.instance = instance
        this.table = table
    }

    /**
     * Sets up the type-resolution role. owner is the ResolverContext read throughout transformType
     * and its helpers, and handler resolves type-parameter classifiers in computeSimpleType. table
     * is an UpperBoundEraser built over the same TypeFactory kept in instance, and
     * computeArguments uses it for raw projections.
     */
    constructor(context: ResolverContext, typeParameterResolver: TypeParameterResolver) {
        owner = context
        handler = typeParameterResolver
        val factory = TypeFactory()
        instance = factory
        table = UpperBoundEraser(factory)
    }

    /**
     * Copies each of registry's four maps into a new HashMap, so later register calls change only
     * this holder. Afterwards owner holds key serializers, handler key parsers, table parameters
     * parsers and instance parameters serializers, matching the four register methods below.
     */
    constructor(registry: com.google.crypto.tink.internal.a0_2) {
        owner = HashMap(registry.a)
        handler = HashMap(registry.b)
        instance = HashMap(registry.c)
        table = HashMap(registry.d)
    }

    /**
     * Picks a preset by kind. Any kind not listed gets an empty ArrayList in handler and null
     * owner and instance.
     */
    constructor(kind: Int) {
        when (kind) {
            // Builds an evaluator stack. owner is the zzbb, instance is a root scope with no
            // parent, and handler is a child of that root. createChild reads the root's handler,
            // which is the same zzbb, so all three share one evaluator.
            1 -> {
                val evaluator = zzbb()
                owner = evaluator
                // The root has a null parent, so a resolveVariable call that climbs to it without
                // finding the name throws.
                val root = RegistryHolder(null, evaluator)
                instance = root
                handler = root.createChild()
                val platform = zzl()
                table = platform
                (instance as RegistryHolder).setEntryInScope("require", zzz(platform))
                // Registers internalPlatform under "internal.platform" on the same zzl object that
                // was wrapped into the "require" entry above.
                val modules = table as zzl
                val internalPlatform = com.google.android.gms.internal.measurement.zze()
                modules.zza("internal.platform", internalPlatform)
                (instance as RegistryHolder).setEntryInScope(
                    "runtime.counter",
                    com.google.android.gms.internal.measurement.zzai(0.0),
                )
            }
            // owner is a plain object. handler posts to the main looper, and its messages are
            // handled by CallbackAdapter(this, 2), so that callback runs on the main thread.
            4 -> {
                owner = Any()
                handler = Handler(Looper.getMainLooper(), CallbackAdapter(this, 2))
            }
            // Starts with an empty insertion-ordered set and map, and with InitialState.INSTANCE
            // as the state in table.
            16 -> {
                owner = LinkedHashSet<Any?>()
                handler = LinkedHashMap<Any?, Any?>()
                table = InitialState.INSTANCE
            }
            // Sets up the container role that loadModules drives. owner is the ScopeRegistry that
            // receives scope definitions, and handler is the InstanceRegistry that receives
            // indexed factories. Each registry is handed this holder.
            22 -> {
                owner = ScopeRegistry(this)
                handler = InstanceRegistry(this)
                instance = com.google.crypto.tink.shaded.protobuf.i_2(this)
                table = PropertyRegistry()
            }
            // Builder preset with only the variant filled in. buildKeyIvTagParameters throws until
            // the key size (owner), IV size (handler) and tag size (instance) are set.
            8 -> {
                owner = null
                handler = null
                instance = null
                table = KeyIvTagVariant.DEFAULT
            }
            // Builder preset with only the variant filled in. buildSizedParameters throws until
            // the key size, IV size and tag size are set.
            9 -> {
                owner = null
                handler = null
                instance = null
                table = SizedAeadVariant.DEFAULT
            }
            // Four empty maps: owner, handler, table and instance are the maps used by
            // registerKeySerializer, registerKeyParser, registerParametersParser and
            // registerParametersSerializer respectively.
            10 -> {
                owner = HashMap<Any?, Any?>()
                handler = HashMap<Any?, Any?>()
                instance = HashMap<Any?, Any?>()
                table = HashMap<Any?, Any?>()
            }
            // HMAC builder preset with variant NO_PREFIX. buildHmacParameters still needs the key
            // size (owner), tag size (handler) and hash type (instance).
            11 -> {
                owner = null
                handler = null
                instance = null
                table = HmacVariant.NO_PREFIX
            }
            else -> {
                owner = null
                handler = ArrayList<Any?>()
                instance = null
                table = ""
            }
        }
    }

    /**
     * Keeps only the application context, not the passed context itself; the other three fields
     * stay null.
     */
    constructor(context: Context) {
        owner = context.applicationContext
    }

    /**
     * Only the streaming settings are stored here. initialize fills in the key, Cipher and nonce
     * prefix, and it must run before decryptSegment.
     */
    constructor(streaming: HkdfStreamingHolder.HkdfStreaming) {
        table = streaming
    }

    /**
     * Sets up the enum role. owner maps each entry's resolved name to its proto, and handler is a
     * nullable memoized lookup keyed over this class. instance lazily computes the names through
     * EnumNamesFunction, and both use the class's storage manager.
     */
    constructor(descriptor: DeserializedClass) {
        table = descriptor
        val entries = descriptor.classProto.enumEntryList
        val iterable = entries as Iterable<*>
        val owningClass = table as DeserializedClass
        // Sizes the map for the entry count. With 20 entries, mapCapacity gives (20 / 0.75 + 1)
        // truncated, which is 27. With 3 entries it gives 5, which the next line raises to the
        // floor of 16.
        val capacity = kotlin.collections.mapCapacity(iterable.collectionSizeOrDefault(10))
        val size = if (capacity < 16) 16 else capacity
        val map = LinkedHashMap<Any?, Any?>(size)
        // The map keeps proto order. If two entries resolve to the same name, the later proto
        // replaces the earlier one but keeps the first one's position.
        for (entry in iterable) {
            val proto = entry as EnumEntryProto
            map.put(NameLookup.name(owningClass.context.nameResolver as NameResolver, proto.nameIndex), entry)
        }
        owner = map
        val storage = (table as DeserializedClass).context.storageManager()
        val lookup = EnumEntryLookup(13, this, table as DeserializedClass)
        handler = (storage as LockingStorage).memoizeNullable(lookup)
        val namesStorage = (table as DeserializedClass).context.storageManager()
        val names = EnumNamesFunction(this, 7)
        val locking = namesStorage as LockingStorage
        instance = LazyValue(locking, names)
    }

    /**
     * handler starts as an empty ConcurrentHashMap, which is the map addPrimitive fills. owner is
     * the primitive class and table holds MonitoringAnnotations.EMPTY.
     */
    constructor(primitiveClass: Class<*>) {
        handler = ConcurrentHashMap<Any, Any>()
        owner = primitiveClass
        table = MonitoringAnnotations.EMPTY
    }

    /**
     * Stores the session source in owner and the session sink in handler.
     */
    constructor(source: SessionSource, sink: SessionSink) {
        owner = source
        handler = sink
    }

    /**
     * Writes only to this scope and never looks at parents. A key present in table is left
     * unchanged, whatever the value; a null value removes the key from this scope's map, and any
     * other value replaces the stored one.
     */
    fun setEntry(key: String, value: zzaq?) {
        if ((table as Map<*, *>).containsKey(key)) {
            return
        }
        if (value == null) {
            (instance as MutableMap<*, *>).remove(key)
            return
        }
        (instance as MutableMap<String, zzaq>)[key] = value
    }

    /**
     * If the key is not local but some ancestor has it, the call recurses upward, so the write
     * lands in the nearest scope that defines it. For example, if the root holds x and the child
     * does not, child.setEntryInScope("x", v) updates the root. An undefined key is created in
     * this scope, and the table check applies in whichever scope the write reaches.
     */
    fun setEntryInScope(key: String, value: zzaq?) {
        if (!(instance as Map<*, *>).containsKey(key)) {
            val parent = owner as RegistryHolder?
            if (parent != null && parent.hasEntry(key)) {
                (owner as RegistryHolder).setEntryInScope(key, value)
                return
            }
        }
        if ((table as Map<*, *>).containsKey(key)) {
            return
        }
        if (value == null) {
            (instance as MutableMap<*, *>).remove(key)
            return
        }
        (instance as MutableMap<String, zzaq>)[key] = value
    }

    /**
     * Only the instance maps along the parent chain count; keys that appear only in a scope's
     * table are not reported.
     */
    fun hasEntry(key: String): Boolean {
        if ((instance as Map<*, *>).containsKey(key)) {
            return true
        }
        val parent = owner as RegistryHolder?
        if (parent != null) {
            return parent.hasEntry(key)
        }
        return false
    }

    /**
     * Hands the entries to the SplitExtractor in table, reading from the SplitSource in owner and
     * reporting through an EntryCallback bound to this.
     */
    @Throws(IOException::class)
    override fun process(file: ZipFile, entries: HashSet<*>) {
        val extractor = table as SplitExtractor
        val source = owner as SplitSource
        val callback = EntryCallback(this, 12)
        extractor.extract(source, entries, callback)
    }

    /**
     * The header must start at its length byte. After that byte it holds a salt of keySizeInBytes
     * bytes, then a 7-byte nonce prefix. With a 16-byte key this reads 1 + 16 + 7 = 24 bytes.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun initialize(header: ByteBuffer, associatedData: ByteArray) {
        // Checks the remaining length before reading anything, so a short header is rejected
        // without the buffer position moving.
        if (header.remaining() != (table as HkdfStreamingHolder.HkdfStreaming).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        // get() consumes the length byte. Its value must equal headerLength, or the ciphertext is
        // refused.
        if (header.get().toInt() != (table as HkdfStreamingHolder.HkdfStreaming).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        // The nonce prefix is kept in instance, where decryptSegment combines it with each segment
        // number.
        instance = ByteArray(7)
        val salt = ByteArray((table as HkdfStreamingHolder.HkdfStreaming).keySizeInBytes)
        header.get(salt)
        header.get(instance as ByteArray)
        val streaming = table as HkdfStreamingHolder.HkdfStreaming
        val ikm = streaming.ikm
        val keySize = streaming.keySizeInBytes
        // Derives a fresh key for each stream by HKDF from the stored ikm, using the header salt
        // and associatedData as info. The output is keySizeInBytes long and is used as an AES key.
        val key = Hkdf.compute(streaming.hkdfAlgorithm, ikm, salt, associatedData, keySize)
        owner = SecretKeySpec(key, "AES")
        // One Cipher is kept in handler and reused for every segment. Both methods are
        // @Synchronized, so two threads never initialise it at the same time.
        handler = HkdfStreamingHolder.EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding") as Cipher
    }

    /**
     * initialize must have run first, or the casts of instance and owner fail. Mode 2 is
     * Cipher.DECRYPT_MODE. With AES/GCM, doFinal checks the tag and throws if the segment was
     * altered or the nonce does not match.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptSegment(ciphertext: ByteBuffer, segmentNumber: Int, lastSegment: Boolean, plaintext: ByteBuffer) {
        // The nonce depends on the segment number and on the last-segment flag. A segment
        // decrypted with the wrong number or the wrong flag therefore fails the tag check.
        val spec = HkdfStreamingHolder.HkdfStreaming.nonceForSegment(instance as ByteArray, segmentNumber, lastSegment)
        (handler as Cipher).init(2, owner as SecretKeySpec, spec)
        (handler as Cipher).doFinal(ciphertext, plaintext)
    }

    /**
     * Collects keyset primitives into handler, which must be the map set by the Class constructor.
     * A null handler is taken to mean the set was already built. Entries are grouped by their
     * output prefix bytes.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: FullMac?, primitive: Any?, key: KeysetKey, primary: Boolean) {
        if (handler as ConcurrentMap<*, *>? == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = handler as MutableMap<Any?, Any?>
        val keyId: Int? = key.keyId
        // Keys with a RAW output prefix carry no id requirement into the parsed key; every other
        // prefix type passes the key id.
        val idRequirement: Int? = if (key.outputPrefixType == OutputPrefix.RAW) null else keyId
        val parsedKey: Key = com.google.crypto.tink.internal.n_2.b.a(
            ProtoKeySerialization.create(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.keyMaterialType,
                key.outputPrefixType,
                idRequirement,
            ),
        )
        // Builds the output prefix from the ordinal. Ordinal 1 gives 0x01 followed by the
        // big-endian key id, ordinals 2 and 4 give 0x00 followed by the id, and ordinal 3 gives no
        // bytes. For key id 0x01020304, ordinal 1 yields 01 01 02 03 04. Any other ordinal throws.
        val identifier: ByteArray = when (key.outputPrefixType.ordinal) {
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            3 -> ByteArrays.EMPTY
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val status = key.status
        val prefixType = key.outputPrefixType
        val id = key.keyId
        val typeUrl = key.keyData.typeUrl
        val entry = PrimitiveEntry(fullPrimitive, primitive, identifier, status, prefixType, id, typeUrl, parsedKey)
        val list = ArrayList<Any?>()
        list.add(entry)
        val prefix = PrefixBytes(entry.identifier())
        // Stores a one-item list first. If the prefix already had entries, it replaces it with the
        // old list plus the new entry. Lists are stored unmodifiable and keep insertion order; for
        // example, two RAW keys share the empty prefix and end up in one list.
        val previous = primitives.put(prefix, Collections.unmodifiableList(list)) as List<*>?
        if (previous != null) {
            val merged = ArrayList<Any?>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        // Only one entry may be primary. By this point the second primary has already been added
        // to the map when the exception is thrown.
        if (primary) {
            if (instance as PrimitiveEntry? != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            instance = entry
        }
    }

    /**
     * Checks the fields in the order key size, IV size, variant, tag size, and the first one found
     * null is named in the exception.
     */
    @Throws(GeneralSecurityException::class)
    fun buildKeyIvTagParameters(): KeyIvTagParameters {
        val keySize = owner as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (handler as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (table as KeyIvTagVariant? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (instance as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return KeyIvTagParameters(keySize, handler as Int?, instance as Int?, table as KeyIvTagVariant)
    }

    /**
     * Same checks as buildKeyIvTagParameters, but the variant is checked before the IV size, so
     * the first missing field reported can differ.
     */
    @Throws(GeneralSecurityException::class)
    fun buildSizedParameters(): SizedAeadParameters {
        val keySize = owner as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (table as SizedAeadVariant? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (handler as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (instance as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        return SizedAeadParameters(keySize, handler as Int?, instance as Int?, table as SizedAeadVariant)
    }

    /**
     * Requires a key of at least 16 bytes and a tag of at least 10 bytes, plus a maximum tag size
     * per hash. The maximums are SHA1 20, SHA224 28, SHA256 32, SHA384 48 and SHA512 64. For
     * example, SHA256 with a 33-byte tag is rejected, while 32 bytes passes.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParams {
        val keySize = owner as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (handler as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (instance as HashType? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (table as HmacVariant? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(
                String.format("Invalid key size in bytes %d; must be at least 16 bytes", owner as Int?),
            )
        }
        val tagSize: Int = handler as Int
        val hashType = instance as HashType
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        }
        if (hashType === HashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize),
                )
            }
        } else if (hashType === HashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize),
                )
            }
        } else if (hashType === HashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize),
                )
            }
        } else if (hashType === HashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize),
                )
            }
        } else {
            // A hash type outside the five listed is rejected.
            if (hashType !== HashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize),
                )
            }
        }
        // HmacParams takes its values in the order key size, tag size, variant, hash type.
        return HmacParams(owner as Int?, handler as Int?, table as HmacVariant, instance as HashType)
    }

    /**
     * Turns a Java classifier's arguments into Kotlin projections in one of three ways. A raw type
     * gets one projection per type parameter. If the argument count differs from the parameter
     * count, each parameter gets an error type. Otherwise each argument is paired with the
     * parameter at the same index. For example, a raw List gives one projection, and Map<String>
     * against two parameters gives two error projections.
     */
    fun computeArguments(type: ClassifierType, attributes: JavaTypeAttributes, typeConstructor: TypeConstructor): List<*> {
        val classifierType = type as ReflectClassifierType
        // Raw when marked raw, or when no arguments are given although the constructor has parameters.
        val isRaw: Boolean = if (!classifierType.isRaw()) {
            if (classifierType.typeArguments().isEmpty()) {
                val parameters = typeConstructor.parameters
                !(parameters as Collection<*>).isEmpty()
            } else {
                false
            }
        } else {
            true
        }
        val parameters = typeConstructor.parameters
        if (isRaw) {
            val iterable = parameters as Iterable<*>
            val list = ArrayList<TypeProjection>(iterable.collectionSizeOrDefault(10))
            for (item in iterable) {
                val parameter = item as TypeParameterDescriptor
                val projection: TypeProjection
                // A parameter whose bounds refer back into the visited set becomes a star
                // projection. Any other parameter gets a raw projection whose type is a LazyType,
                // so its erased bound is computed by ErasedBoundProvider only when first needed.
                if (TypeHelpers.hasRecursiveBounds(parameter, null, attributes.visitedParameters)) {
                    projection = TypeUtil.makeStarProjection(parameter, attributes)
                } else {
                    val storage = (owner as ResolverContext).storageManager()
                    val boundProvider = ErasedBoundProvider(this, parameter, attributes, typeConstructor, classifierType, 13)
                    val lazyType = LazyType(storage, boundProvider)
                    val rawAttributes = JavaTypeAttributes.copy(attributes, null, classifierType.isRaw(), null, null, 59)
                    val eraser = table as UpperBoundEraser
                    projection = TypeFactory.computeRawProjection(parameter, rawAttributes, eraser, lazyType)
                }
                list.add(projection)
            }
            return list
        }
        // Reached only for non-raw types, so a wrong argument count here means the declared
        // arguments do not match the constructor.
        if (parameters.size != classifierType.typeArguments().size) {
            val iterable = parameters as Iterable<*>
            val list = ArrayList<TypeProjection>(iterable.collectionSizeOrDefault(10))
            val iterator = iterable.iterator()
            while (iterator.hasNext()) {
                val parameter = iterator.next() as TypeParameterDescriptor
                val kind = ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER
                val errorType = ErrorTypes.createErrorType(kind, parameter.name.asString())
                list.add(TypeProjection(errorType))
            }
            return CollectionsOps.toList(list)
        }
        // Arguments and parameters have equal counts here, so parameters[index] always exists.
        val indexed = CollectionsOps.withIndex(classifierType.typeArguments())
        val list = ArrayList<TypeProjection>(indexed.collectionSizeOrDefault(10))
        for (item in indexed) {
            val indexedValue = item as IndexedEntry
            val index = indexedValue.index
            val argument = indexedValue.value as JavaTypeRef
            val parameter = parameters[index] as TypeParameterDescriptor
            val argumentAttributes = AttributeFactory.toAttributes(TypeUsage.COMMON, false, false, null, 7)
            val projection: TypeProjection
            if (argument is WildcardTypeRef) {
                val wildcardType = argument as WildcardTypeRef
                val wildcard = wildcardType as ReflectWildcardType
                val bound = wildcard.bound()
                val upperBounds = wildcard.reflectType.upperBounds
                // A wildcard whose first upper bound is Object is treated as "? super" and gets
                // IN; any other is "? extends" and gets OUT. For example, "? extends Number" has
                // upper bounds [Number] and gets OUT, while "? super Integer" has [Object] and
                // gets IN.
                val variance = if (ArraysOps.firstOrNull(upperBounds) != Any::class.java) {
                    Variance.OUT_VARIANCE
                } else {
                    Variance.IN_VARIANCE
                }
                // Keeps the bound when the parameter is invariant or declares the same variance as
                // the wildcard; otherwise the result is a star projection. For example, a
                // parameter declared out paired with "? super X" becomes a star.
                if (bound != null &&
                    !(parameter.variance() != Variance.INVARIANT && variance != parameter.variance())
                ) {
                    val context = owner as ResolverContext
                    if ((wildcardType as ReflectWildcardType).bound() == null) {
                        throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                    }
                    // Look for the first annotation on the wildcard that is a known nullability annotation.
                    val iterator = LazyAnnotations(context, wildcardType, false).iterator()
                    var found: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                        val annotation = found as AnnotationDescriptor
                        var matches = false
                        for (name in NullabilityNames.NULLABLE_ANNOTATIONS) {
                            if (annotation.fqName() == name) {
                                matches = true
                                break
                            }
                        }
                    } while (!matches)
                    val nullability = found as AnnotationDescriptor?
                    var boundType = transformType(bound, AttributeFactory.toAttributes(TypeUsage.COMMON, false, false, null, 7))
                    // A matching nullability annotation is appended to the bound type's
                    // annotations, so the projection carries it.
                    if (nullability != null) {
                        val annotations = CollectionsOps.plus(boundType.annotations, nullability)
                        boundType = TypeHelpers.replaceAnnotations(
                            boundType,
                            if (annotations.isEmpty()) AnnotationDefaults.EMPTY else CompositeAnnotations(annotations, 0),
                        )
                    }
                    projection = TypeHelpers.createProjection(boundType, variance, parameter)
                } else {
                    projection = TypeUtil.makeStarProjection(parameter, argumentAttributes)
                }
            } else {
                // Arguments that are not wildcards become invariant projections of their
                // transformed type.
                val invariant = Variance.INVARIANT
                val argumentType = transformType(argument, argumentAttributes)
                projection = TypeProjection(argumentType, invariant)
            }
            list.add(projection)
        }
        return CollectionsOps.toList(list)
    }

    /**
     * Requests location updates on the given client, using the spec in table and the listener in
     * instance. The completion is wrapped together with the client, request and listener from
     * owner, handler and instance.
     */
    @Throws(RemoteException::class)
    override fun execute(client: Any?, completion: Any?) {
        val locationClient = owner as FusedLocationProviderClient
        val request = handler as com.google.android.gms.location.o_2
        val listener = instance as ListenerHolderRef
        val spec = table as RequestSpec
        val target = client as LocationClient
        val source = completion as TaskSource
        target.requestUpdates(
            spec,
            listener,
            com.google.android.gms.location.r_2(source, InstanceRegistry(locationClient, request, listener, 4)),
        )
    }

    fun computeSimpleType(type: ClassifierType, attributes: JavaTypeAttributes, lowerResult: SimpleType?): SimpleType? {
        // Reuses the lower bound's attributes when computing an upper bound, so both halves of a
        // flexible type share them. Otherwise the attributes come from the type's own annotations.
        val typeAttributes: TypeAttributes = lowerResult?.attributes()
            ?: AttributeFactory.toDefaultAttributes(LazyAnnotations(owner as ResolverContext, type, false))
        val classifierType = type as ReflectClassifierType
        val classifier = classifierType.classifier
        if (classifier == null) {
            typeNotFound(type)
        }
        val isClass = classifier is JavaClassRef
        val usage = attributes.usage
        val flexibility = attributes.flexibility
        val forAnnotation = attributes.isForAnnotation
        val typeConstructor: TypeConstructor?
        if (isClass) {
            val classRef = classifier as JavaClassRef
            val fqName = (classRef as ReflectClass).fqName()
            var descriptor: ClassDescriptor?
            if (forAnnotation && fqName == JavaNames.CLASS_FQ_NAME) {
                val reflectionTypes = ((owner as ResolverContext).components as ResolverComponents).reflectionTypes
                val property = ReflectionTypes.PROPERTIES[0]
                val argumentCount = reflectionTypes.argumentCount
                val name = Name.identifier(TextCase.capitalize(property.name))
                val found = (reflectionTypes.scope.value as MemberScope)
                    .contributedClassifier(name, LookupLocation.FROM_REFLECTION)
                descriptor = found as? ClassDescriptor
                if (descriptor == null) {
                    val classId = ClassId(BuiltinNames.KOTLIN_REFLECT, name)
                    val list = AttributeFactory.singletonList(argumentCount.count)
                    descriptor = reflectionTypes.notFoundClasses.findClass(classId, list)
                }
            } else {
                // Otherwise the Java name is mapped to a built-in class. Read-only collection
                // results may be switched to their mutable counterpart.
                descriptor = TypeFactory.mapJavaToKotlin(
                    TypeFactory.MAPPER,
                    fqName,
                    (owner as ResolverContext).module().builtIns(),
                )
                if (descriptor != null) {
                    val unsafeName = DescriptorNames.fqNameUnsafe(descriptor)
                    val readOnlyToMutable = JavaToKotlinMap.READ_ONLY_TO_MUTABLE
                    if (readOnlyToMutable.containsKey(unsafeName)) {
                        // For a flexible lower bound or a supertype, the mutable form is always
                        // chosen. Elsewhere it is chosen only when the last argument is a bounded
                        // "? super" wildcard and the mutable class's last parameter is not out.
                        // For example, Collection<? super T> maps to MutableCollection, because
                        // its element parameter is invariant.
                        if (flexibility != Flexibility.FLEXIBLE_LOWER_BOUND && usage != TypeUsage.SUPERTYPE) {
                            // A trailing "? super" wildcard only makes sense for the mutable collection.
                            val lastArgument = CollectionsOps.lastOrNull(classifierType.typeArguments()) as JavaTypeRef?
                            val wildcard = lastArgument as? WildcardTypeRef
                            val superWildcard: Boolean = if (wildcard != null) {
                                val reflectWildcard = wildcard as ReflectWildcardType
                                if (reflectWildcard.bound() != null) {
                                    val upperBounds = reflectWildcard.reflectType.upperBounds
                                    ArraysOps.firstOrNull(upperBounds) == Any::class.java
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            val mutableOnly: Boolean = if (superWildcard) {
                                val readOnlyName = DescriptorNames.fqNameUnsafe(descriptor)
                                val mutableName = readOnlyToMutable[readOnlyName] as QualifiedName?
                                    ?: throw IllegalArgumentException(
                                        "Given class $descriptor is not a read-only collection",
                                    )
                                val mutableParameters = DescriptorUtil.builtIns(descriptor)
                                    .builtInClassByFqName(mutableName)
                                    .typeConstructor()
                                    .parameters
                                val lastParameter = CollectionsOps.lastOrNull(mutableParameters) as TypeParameterDescriptor?
                                if (lastParameter != null) {
                                    val variance = lastParameter.variance()
                                    variance != null && variance != Variance.OUT_VARIANCE
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            if (mutableOnly) {
                                descriptor = TypeFactory.toMutable(descriptor)
                            }
                        } else {
                            descriptor = TypeFactory.toMutable(descriptor)
                        }
                    }
                }
            }
            // Classes the built-in mapping did not cover are looked up through the resolver in the
            // context's components.
            if (descriptor == null) {
                val resolver = ((owner as ResolverContext).components as ResolverComponents).resolverHolder.resolver
                descriptor = resolver.e(classRef)
            }
            if (descriptor == null) {
                typeNotFound(type)
            }
            typeConstructor = descriptor.typeConstructor()
            if (typeConstructor == null) {
                typeNotFound(type)
            }
        } else {
            // A classifier that is not a class must be a type parameter; any other kind throws.
            if (classifier !is ReflectTypeParameter) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            val parameter = (handler as TypeParameterResolver).resolveTypeParameter(classifier)
            typeConstructor = parameter?.typeConstructor()
        }
        // Only the type-parameter branch can reach this with null, since the class branch throws
        // through typeNotFound. An unresolved type parameter therefore yields null, and callers
        // turn that into an error type.
        if (typeConstructor == null) {
            return null
        }
        // Nullable unless the type is a flexible lower bound, used in an annotation, or a
        // supertype. For the upper bound of a flexible type this is true.
        val nullable = !(flexibility == Flexibility.FLEXIBLE_LOWER_BOUND || forAnnotation || usage == TypeUsage.SUPERTYPE)
        // For an upper bound over the same constructor that is not raw, the lower result made
        // nullable is returned, which avoids computing the arguments a second time.
        if (lowerResult != null &&
            lowerResult.typeConstructor() == typeConstructor &&
            !classifierType.isRaw() &&
            nullable
        ) {
            return lowerResult.makeNullableAsSpecified(true)
        }
        return TypeFactory.simpleType(
            typeAttributes,
            typeConstructor,
            computeArguments(type, attributes, typeConstructor),
            nullable,
            null,
        )
    }

    /**
     * Goes through the memoized function in table, built by the Storage and ModuleDescriptor
     * constructor over ClassLookup variant 0, passing the class id and parameter counts as one
     * ClassRequest.
     */
    fun findClass(classId: ClassId, typeParametersCount: List<*>): ClassDescriptor {
        val classes = table as MemoizedFunction
        val request = ClassRequest(classId, typeParametersCount)
        return (classes as MemoizedFunctionImpl).invoke(request) as ClassDescriptor
    }

    /**
     * Indexes every mapping of the flattened modules into the InstanceRegistry. A key that already
     * exists throws unless allowOverride is set, and overrides are logged at level 3. Every index
     * is logged at level 1, and an override replaces the earlier factory. Eager instances are
     * collected next, and scope definitions are added in a second pass after all mappings.
     */
    fun loadModules(modules: List<*>, allowOverride: Boolean) {
        val flattened = org.koin.core.module.flatten(modules as List<org.koin.core.module.Module>)
        val registry = handler as InstanceRegistry
        val iterable = flattened as Iterable<*>
        for (item in iterable) {
            val module = item as Module
            for (entry in (module.mappings as Map<*, *>).entries) {
                val key = entry.key as String
                val factory = entry.value as InstanceFactory
                val exists = (registry.instances as Map<*, *>).containsKey(key)
                val definition = factory.definition
                if (exists) {
                    if (!allowOverride) {
                        throw DefinitionException("Already existing definition for $definition at $key", 10)
                    }
                    // The logger lives in the table of the registry's root holder, so it must be
                    // set there before modules load.
                    val logger = (registry.root as RegistryHolder).table as LevelLogger
                    val message = "(+) override index '$key' -> '$definition'"
                    if (logger.isAt(3)) {
                        logger.display(3, message)
                    }
                }
                val logger = (registry.root as RegistryHolder).table as LevelLogger
                val message = "(+) index '$key' -> '$definition'"
                if (logger.isAt(1)) {
                    logger.display(1, message)
                }
                (registry.instances as MutableMap<Any?, Any?>).put(key, factory)
            }
            // Eager factories are keyed by mappingKey, so a later module's eager factory with the
            // same key replaces an earlier one.
            for (eager in module.eagerInstances as HashSet<*>) {
                val factory = eager as InstanceFactory
                (registry.eagerInstances as HashMap<Any?, Any?>).put(factory.mappingKey(), factory)
            }
        }
        // Runs after every mapping is indexed and walks the same flattened list again, adding all
        // scopes from all modules to the ScopeRegistry in owner.
        val scopes = owner as ScopeRegistry
        for (item in iterable) {
            val module = item as Module
            scopes.definitions.addAll(module.scopes)
        }
    }

    /**
     * Indexes the parser in handler by its two fields. Registering an equal parser again leaves
     * the map unchanged. A non-equal parser under the same index throws, and equality is required
     * in both directions.
     */
    fun registerKeyParser(parser: com.google.crypto.tink.internal.d) {
        val index = com.google.crypto.tink.internal.y_2(parser.b, parser.a)
        if ((handler as Map<*, *>).containsKey(index)) {
            val existing = (handler as Map<*, *>)[index] as com.google.crypto.tink.internal.d
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index",
                )
            }
        } else {
            (handler as MutableMap<Any?, Any?>)[index] = parser
        }
    }

    /**
     * Same rules as registerKeyParser, but serializers are indexed by SerializerIndex in owner.
     */
    fun registerKeySerializer(serializer: com.google.crypto.tink.internal.f) {
        val index = SerializationRegistry.SerializerIndex(serializer.a, serializer.b)
        if ((owner as Map<*, *>).containsKey(index)) {
            val existing = (owner as Map<*, *>)[index] as com.google.crypto.tink.internal.f
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index",
                )
            }
        } else {
            (owner as MutableMap<Any?, Any?>)[index] = serializer
        }
    }

    /**
     * Same rules as registerKeyParser, but the map used is table.
     */
    fun registerParametersParser(parser: com.google.crypto.tink.internal.o_2) {
        val index = com.google.crypto.tink.internal.y_2(parser.b, parser.a)
        if ((table as Map<*, *>).containsKey(index)) {
            val existing = (table as Map<*, *>)[index] as com.google.crypto.tink.internal.o_2
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal parser for already existing object of type: $index",
                )
            }
        } else {
            (table as MutableMap<Any?, Any?>)[index] = parser
        }
    }

    /**
     * Same rules as registerKeySerializer, but the map used is instance.
     */
    fun registerParametersSerializer(serializer: com.google.crypto.tink.internal.p_2) {
        val index = SerializationRegistry.SerializerIndex(serializer.a, serializer.b)
        if ((instance as Map<*, *>).containsKey(index)) {
            val existing = (instance as Map<*, *>)[index] as com.google.crypto.tink.internal.p_2
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal serializer for already existing object of type: $index",
                )
            }
        } else {
            (instance as MutableMap<Any?, Any?>)[index] = serializer
        }
    }

    /**
     * A primitive component other than void maps to the built-in primitive array type. That array
     * is flexible between non-null and nullable outside annotations and plain inside them. Other
     * components are transformed first. In annotations they form Array<out E> for varargs and
     * Array<E> otherwise; elsewhere the result is flexible from Array<E> to a nullable Array<out
     * E>.
     */
    fun transformArrayType(arrayType: ArrayTypeRef, attributes: JavaTypeAttributes, isVararg: Boolean): UnwrappedType {
        val componentType = (arrayType as ReflectArrayType).componentType
        val primitive = componentType as? PrimitiveTypeRef
        val primitiveType: PrimitiveType? = if (primitive != null) {
            val reflectPrimitive = primitive as ReflectPrimitiveType
            val voidClass = Void.TYPE
            val typeClass = reflectPrimitive.reflectType
            if (typeClass != voidClass) {
                JvmPrimitive.get(typeClass.name).primitiveType()
            } else {
                null
            }
        } else {
            null
        }
        // Annotations are read lazily from the array type and attached to whichever array type is
        // returned.
        val annotations = LazyAnnotations(owner as ResolverContext, arrayType, true)
        val forAnnotation = attributes.isForAnnotation
        if (primitiveType != null) {
            val type = (owner as ResolverContext).module().builtIns().primitiveArrayType(primitiveType)
            val annotated = TypeHelpers.replaceAnnotations(type, CompositeAnnotations(type.annotations, annotations))
            val simpleType = annotated as SimpleType
            return if (!forAnnotation) TypeFactory.flexibleType(simpleType, simpleType.makeNullableAsSpecified(true)) else simpleType
        }
        val elementType = transformType(
            componentType,
            AttributeFactory.toAttributes(TypeUsage.COMMON, forAnnotation, false, null, 6),
        )
        if (forAnnotation) {
            val variance = if (isVararg) Variance.OUT_VARIANCE else Variance.INVARIANT
            return (owner as ResolverContext).module().builtIns().arrayType(variance, elementType, annotations)
        }
        return TypeFactory.flexibleType(
            (owner as ResolverContext).module().builtIns().arrayType(Variance.INVARIANT, elementType, annotations),
            (owner as ResolverContext).module().builtIns().arrayType(Variance.OUT_VARIANCE, elementType, annotations)
                .makeNullableAsSpecified(true),
        )
    }

    /**
     * Dispatches on the kind of Java type. Primitives map to built-in types and void maps to Unit.
     * Classifiers resolve through computeSimpleType. Arrays go through transformArrayType,
     * wildcards use their bound or the default bound, and a null type also gets the default bound.
     */
    fun transformType(type: JavaTypeRef?, attributes: JavaTypeAttributes): AbstractType {
        val isPrimitive = type is PrimitiveTypeRef
        var primitiveType: PrimitiveType? = null
        val result: AbstractType
        if (isPrimitive) {
            val reflectPrimitive = type as ReflectPrimitiveType
            val voidClass = Void.TYPE
            val typeClass = reflectPrimitive.reflectType
            if (typeClass != voidClass) {
                primitiveType = JvmPrimitive.get(typeClass.name).primitiveType()
            }
            result = if (primitiveType != null) {
                (owner as ResolverContext).module().builtIns().primitiveType(primitiveType)
            } else {
                (owner as ResolverContext).module().builtIns().unitType()
            }
        } else {
            val isClassifier = type is ClassifierType
            var needsFlexible = false
            if (isClassifier) {
                val classifierType = type as ClassifierType
                if (!attributes.isForAnnotation) {
                    val supertype = TypeUsage.SUPERTYPE
                    // A classifier outside annotations and supertypes needs a flexible type,
                    // computed as a lower and an upper bound.
                    if (attributes.usage != supertype) {
                        needsFlexible = true
                    }
                }
                val reflectType = classifierType as ReflectClassifierType
                val isRaw = reflectType.isRaw()
                // A non-raw type used in an annotation or as a supertype is a single simple type;
                // a failed lookup becomes an unresolved-class error type.
                if (!isRaw && !needsFlexible) {
                    val simpleType = computeSimpleType(reflectType, attributes, null)
                    result = simpleType ?: unresolvedClassType(reflectType)
                } else {
                    // The lower bound is computed first, because the upper-bound call may reuse
                    // it. Either half failing yields an error type; raw types form a RawType, all
                    // others a flexible type.
                    val lower = computeSimpleType(reflectType, attributes.withFlexibility(Flexibility.FLEXIBLE_LOWER_BOUND), null)
                    if (lower == null) {
                        result = unresolvedClassType(reflectType)
                    } else {
                        val upper = computeSimpleType(
                            reflectType,
                            attributes.withFlexibility(Flexibility.FLEXIBLE_UPPER_BOUND),
                            lower,
                        )
                        result = if (upper == null) {
                            unresolvedClassType(reflectType)
                        } else if (isRaw) {
                            RawType(lower, upper)
                        } else {
                            TypeFactory.flexibleType(lower, upper)
                        }
                    }
                }
            } else if (type is ArrayTypeRef) {
                result = transformArrayType(type, attributes, false)
            } else if (type is WildcardTypeRef) {
                val bound = (type as ReflectWildcardType).bound()
                result = if (bound != null) {
                    // A bounded wildcard contributes just its bound, transformed with the same
                    // attributes; variance is handled by the caller in computeArguments.
                    transformType(bound, attributes)
                } else {
                    (owner as ResolverContext).module().builtIns().defaultBound()
                }
            } else {
                if (type != null) {
                    throw UnsupportedOperationException("Unsupported type: $type")
                }
                result = (owner as ResolverContext).module().builtIns().defaultBound()
            }
        }
        return result
    }

    /**
     * Returns the result of the last statement, or zzaq.zzc when no statements are given. Only
     * results of the two listed types are passed again through owner's evaluator with the given
     * scope; others are kept as they are.
     */
    fun evaluateAll(scope: RegistryHolder, vararg statements: zzhg.zzd): zzaq {
        // Starting from zzaq.zzc means an empty statement list returns that value unchanged.
        var result: zzaq = zzaq.zzc
        for (statement in statements) {
            result = zzj.zza(statement)
            // Called with the root scope in instance after every statement, before the result is
            // checked.
            zzg.zza(instance as RegistryHolder)
            if (result is com.google.android.gms.internal.measurement.zzat ||
                result is com.google.android.gms.internal.measurement.zzar
            ) {
                // Only results of these two types are passed to owner's zzbb with the given scope,
                // and the returned value replaces the result.
                result = (owner as zzbb).zza(scope, result)
            }
        }
        return result
    }

    /**
     * The child shares this scope's zzbb and uses this scope as its parent, so lookups that miss
     * in the child continue here.
     */
    fun createChild(): RegistryHolder {
        return RegistryHolder(this, handler as zzbb)
    }

    fun evaluate(statement: zzaq): zzaq {
        // Evaluates the statement in this scope using the zzbb in handler.
        return (handler as zzbb).zza(this, statement)
    }

    /**
     * Posts rather than calls, so the action for the given code runs later on the dispatcher's
     * main handler, not during this call.
     */
    fun postAction(what: Int) {
        val dispatcher = table as Dispatcher
        val target = owner as DispatchTarget
        dispatcher.mainHandler.post(PostedTask(dispatcher, target, 6, what))
    }

    /**
     * An empty block yields zzaq.zzc.
     */
    fun evaluateBlock(block: com.google.android.gms.internal.measurement.zzaf): zzaq {
        var result: zzaq = zzaq.zzc
        // Evaluates each statement whose index the block yields, in this scope.
        val iterator = block.zzg()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            result = (handler as zzbb).zza(this, block.zza(index))
            // Stop at the first statement that ends the block.
            if (result is com.google.android.gms.internal.measurement.zzaj) {
                break
            }
        }
        return result
    }

    /**
     * Returns the value from the nearest scope whose map holds the name. A name stored with a null
     * value returns null without checking parents. A name no scope defines throws; for example,
     * "x" gives "x is not defined".
     */
    fun resolveVariable(name: String): zzaq? {
        if ((instance as Map<*, *>).containsKey(name)) {
            return (instance as Map<*, *>)[name] as zzaq?
        }
        val parent = owner as RegistryHolder?
        if (parent == null) {
            throw IllegalArgumentException(String.format("%s is not defined", name))
        }
        return parent.resolveVariable(name)
    }

    companion object {
        @JvmField
        var current: RegistryHolder? = null

        /**
         * Always throws. Declaring Nothing lets callers treat the checked value as non-null after
         * the call.
         */
        @JvmStatic
        fun typeNotFound(type: ClassifierType): Nothing {
            val classifierType = type as ReflectClassifierType
            throw UnsupportedOperationException("Type not found: " + classifierType.reflectType)
        }

        @JvmStatic
        fun unresolvedClassType(type: ClassifierType): ErrorType {
            return ErrorTypes.createErrorType(
                ErrorKind.UNRESOLVED_JAVA_CLASS,
                (type as ReflectClassifierType).reflectType.toString(),
            )
        }
    }
}
