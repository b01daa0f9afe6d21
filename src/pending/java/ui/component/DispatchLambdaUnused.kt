/*
 * Builds reflection and resolution objects on demand from a kind number and two untyped slots,
 * first and second, whose types depend on the kind and are cast where used. invoke dispatches on
 * kind, and several kinds go on to invokeString, invokeList, invokeJ0 or invokeJ1, which switch on
 * kind again. Any kind that invoke does not name, and any kind but 17 that reaches invokeList,
 * ends in the annotation-loading branch. A slot of the wrong type fails with a ClassCastException
 * at its first cast. Nothing is cached in the object, so each call computes afresh.
 */
package ui.component

import annotations.AnnotationSet
import builtins.BuiltInsCustomizer
import builtins.CloneableSetup
import builtins.InterfaceScope
import builtins.PlatformBuiltIns
import contexts.ResolveContext
import core.ReflectionInternalError
import declarations.AnnotatedDecl
import declarations.ClassDecl
import declarations.ContainerDecl
import declarations.DeclKind
import declarations.FunctionDecl
import declarations.ModalityKind
import deserialize.DeserializationSetup
import deserialize.MemberDeserializer
import fallback.MissingClassFactory
import impl.SyntheticClass
import inlining.InlineClasses
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import lambdas.BuiltInsLambda
import mapping.JvmDescriptors
import model.TypeRef
import modulelookup.findClassAcrossModule
import names.Name
import naming.ClassIds
import proto.ProtoMessage
import qualifiers.TypeQualifiers
import render.MemberRenderLambda
import resolve.ParameterResolver
import resolve.ResolveContextHolder
import resolve.ResolverComponents
import runtime.JvmSignatures
import runtime.ReflectType
import runtime.ReflectedFunction
import runtime.TypeArgumentsLambda
import scopes.LazyClass
import scopes.LazyPackage
import scopes.LazyPackageFragment
import storage.Storage
import structure.JavaPackageSource
import tables.NameTable
import typeargs.ArgumentTypeLambda
import types.ConcreteType

/**
 * The kinds of the DispatchLambda bag that nothing creates (15-29: kotlin-reflect's lambdas,
 * merged into the bag by R8; kotlin-reflect is built as the real artifact), kept apart so that the
 * bag holds only the kinds the program builds (0-14): a function resolved by its JVM signature
 * (16), a type's arguments (17), an annotation's text (18), the synthetic Cloneable interface and
 * the built-ins customizer (19-21), a lazy class's resolve context (22), the deserialized
 * annotations (the rest of the list kinds), the default and merged type qualifiers (24-26) and a
 * Java package's scope and class names (27, 28). The code stands as the first commit's bag held
 * it; nothing creates this class.
 */
class DispatchLambdaUnused(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        18 -> invokeString()
        // Kind 16 resolves one function of first's container by the name in second and the stored
        // JVM signature. The name <init> searches constructors instead of named functions.
        16 -> {
            val function = first as ReflectedFunction
            val container = function.container
            val name = second as String
            val signature = function.signature
            val members: Collection<*>
            val matching: List<*>
            if (name == "<init>") {
                val constructors = container.constructors().toList()
                members = constructors
                matching = constructors.filter { constructor ->
                    val constructorSignature = if (constructor.isPrimary) {
                        val owner = constructor.containingDeclaration
                        // A primary constructor of an inline class is compared in a rewritten
                        // form. For example, constructor-impl(I)V loses its trailing V, and the
                        // descriptor of the owning class is appended; only that string is matched
                        // against signature.
                        if (InlineClasses.isInlineClass(owner)) {
                            // Inline class constructors map to a "constructor-impl" method returning the class
                            val rawSignature = JvmSignatures.of(constructor).asString()
                            // Any other shape fails here with an IllegalArgumentException naming
                            // the constructor. The !! below throws if the owner has no class id.
                            require(rawSignature.startsWith("constructor-impl") && rawSignature.endsWith(")V")) {
                                "Invalid signature of $constructor: $rawSignature"
                            }
                            rawSignature.removeSuffix("V") +
                                JvmDescriptors.forClassName(
                                    ClassIds.classIdOf(constructor.containingDeclaration)!!.asString()
                                )
                        } else {
                            JvmSignatures.of(constructor).asString()
                        }
                    } else {
                        JvmSignatures.of(constructor).asString()
                    }
                    constructorSignature == signature
                }
            } else {
                val functions = container.functions(Name.identifier(name))
                members = functions
                matching = functions.filter { JvmSignatures.of(it).asString() == signature }
            }
            // Exactly one match is required, and none or several both throw. The message lists
            // every candidate of that name, not only the matches, or says that no members were
            // found when there are none.
            if (matching.size != 1) {
                val listing = members.joinToString("\n", transform = MemberRenderLambda.INSTANCE)
                throw ReflectionInternalError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (listing.isEmpty()) " no members found" else "\n$listing",
                    1,
                )
            }
            matching.single() as FunctionDecl
        }

        17 -> invokeList()
        19 -> {
            // Kind 19 makes an abstract interface named CloneableSetup.CLASS_NAME whose only
            // supertype is Any. Its owner is the container that setup.containerFactory builds for
            // the module.
            val setup = first as CloneableSetup
            val module = setup.module
            val owner = setup.containerFactory(module) as ContainerDecl
            val storage = second as Storage
            val syntheticClass = SyntheticClass(
                owner,
                CloneableSetup.CLASS_NAME,
                ModalityKind.ABSTRACT,
                DeclKind.INTERFACE,
                listOf(module.builtIns().anyType()),
                storage,
            )
            // initialize runs before the class is returned, so callers never get it without its
            // InterfaceScope.
            syntheticClass.initialize(InterfaceScope(storage, syntheticClass), emptySet(), null)
            syntheticClass
        }

        20 -> {
            val builtIns = first as PlatformBuiltIns
            val module = builtIns.builtInsModule
            BuiltInsCustomizer(module, second as Storage, BuiltInsLambda(builtIns, 23))
        }

        21 -> invokeJ0()
        22 -> {
            val lazyClass = first as LazyClass
            val classDecl = second as ClassDecl
            val context = lazyClass.context
            val components = context.components as ResolverComponents
            // Kind 22 builds a LazyClass for the declaration in second that shares first's
            // containing declaration and source class. All 22 components are passed positionally
            // into a new ResolverComponents, so their order must follow the constructor's
            // parameters.
            val copiedComponents = ResolverComponents(
                components.storage,
                components.finder,
                components.binaryFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.cache,
                components.propertyEvaluator,
                components.samResolver,
                components.sourceFactory,
                components.moduleResolver,
                components.partProvider,
                components.loopChecker,
                components.module,
                components.reflectionTypes,
                components.qualifierComputer,
                components.typeQualifierResolver,
                components.signatureEnhancement,
                components.classesTracker,
                components.settings,
                components.typeChecker,
                components.enhancementState,
            )
            // Only the components object is new; the parameter resolver and the qualifier source
            // carry over unchanged.
            val copiedContext = ResolveContext(
                copiedComponents,
                context.parameterResolver as ParameterResolver,
                context.qualifierSource as Lazy<*>,
            )
            LazyClass(copiedContext, lazyClass.containingDeclaration, lazyClass.sourceClass, classDecl)
        }

        24 -> invokeJ0()
        25 -> invokeJ1()
        26 -> invokeJ1()
        27 -> LazyPackage((first as ResolveContextHolder).context, second as JavaPackageSource)
        28 -> {
            val finder = ((first as ResolveContext).components as ResolverComponents).finder
            val packageFqName = (second as LazyPackageFragment).javaPackage.fqName
            finder.classNamesInPackage(packageFqName)
        }

        else -> invokeList()
    }

    fun invokeString(): String? = when (kind) {
        else -> {
            val aClass = first as Class<*>
            val fields = second as Map<*, *>
            buildString {
                append('@')
                append(aClass.canonicalName)
                fields.entries.joinTo(this, ", ", "(", ")") { (name, value) -> "$name=$value" }
            }
        }
    }

    fun invokeList(): List<*> = when (kind) {
        17 -> {
            val typeImpl = first as ReflectType
            val arguments = typeImpl.type.arguments()
            // A type without arguments returns an empty list without reading second.
            if (arguments.isEmpty()) {
                emptyList<KTypeProjection>()
            } else {
                // The Java type arguments are shared by every argument's ReflectType and computed
                // at most once per result. PUBLICATION lets racing first reads each compute, but
                // only one value is kept.
                val javaTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, TypeArgumentsLambda(typeImpl, 0))
                val computeJavaType = second as (() -> Any?)?
                arguments.mapIndexed { index, argument ->
                    if (argument.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        // An argument gets a Java type supplier only when second is non-null.
                        val type = ReflectType(
                            argument.type,
                            if (computeJavaType == null) null else ArgumentTypeLambda(typeImpl, index, javaTypeArguments),
                        )
                        // The ordinal picks the variance: 0 is invariant, 1 is in, 2 is out, and
                        // any other value throws. So arguments (ordinal 2 on A, star) become
                        // [KTypeProjection(OUT, A), STAR].
                        when (argument.projectionKind().ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, type)
                            1 -> KTypeProjection(KVariance.IN, type)
                            2 -> KTypeProjection(KVariance.OUT, type)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }

        else -> {
            val context = (first as MemberDeserializer).context
            (context.components as DeserializationSetup).annotationLoader
                .loadAnnotations(second as ProtoMessage, context.nameResolver as NameTable)
        }
    }

    fun invokeJ0(): ConcreteType = when (kind) {
        // Kind 21 returns the default type of the class found by CloneableSetup.CLASS_ID across
        // the module, with a MissingClassFactory over second's storage passed to the lookup.
        21 -> {
            val customizer = first as BuiltInsCustomizer
            val module = customizer.settings().module
            findClassAcrossModule(
                module,
                CloneableSetup.CLASS_ID,
                MissingClassFactory(second as Storage, customizer.settings().module),
            ).defaultType
        }

        else -> {
            // Reached from kind 24, this branch gives the default type of the built-in class named
            // by the TypeRef's fqName.
            val annotations = second as TypeRef

            (first as ResolveContext).module().builtIns().classFor(annotations.fqName).defaultType
        }
    }

    /**
     * Kinds 25 and 26 both merge the context's default qualifiers with extra annotations: 25 takes
     * them from a declaration, 26 from an annotation set. Reading the Lazy's value computes the
     * defaults on first use.
     */
    fun invokeJ1(): TypeQualifiers = when (kind) {
        25 -> {
            val context = first as ResolveContext
            val additionalAnnotations = (second as AnnotatedDecl).annotations
            (context.components as ResolverComponents).qualifierComputer.merge(
                (context.defaultQualifiers as Lazy<*>).value as TypeQualifiers,
                additionalAnnotations,
            )
        }

        else -> {
            val context = first as ResolveContext
            val additionalAnnotations = second as AnnotationSet
            (context.components as ResolverComponents).qualifierComputer.merge(
                (context.defaultQualifiers as Lazy<*>).value as TypeQualifiers,
                additionalAnnotations,
            )
        }
    }
}
