package ui.component

import android.content.Context
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import annotations.AnnotationSet
import builtins.BuiltInsCustomizer
import builtins.CloneableSetup
import builtins.InterfaceScope
import builtins.PlatformBuiltIns
import app.text.appendPart
import strings.getFormatted as formatString
import contexts.ResolveContext
import core.ReflectionInternalError
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import de.zenbetro.info.ui.dialog.bookmark.BookmarkedConnectionReminderDialogViewModel
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import declarations.AnnotatedDecl
import declarations.ClassDecl
import declarations.ContainerDecl
import declarations.DeclKind
import declarations.FunctionDecl
import declarations.ModalityKind
import deserialize.DeserializationSetup
import deserialize.MemberDeserializer
import fallback.MissingClassFactory
import favorites.EditLaunch
import favorites.NameLaunch
import favorites.PlaceLaunch
import formatting.formatDateTime
import impl.SyntheticClass
import inlining.InlineClasses
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.BuiltInsLambda
import mapping.JvmDescriptors
import model.TypeRef
import modulelookup.findClassAcrossModule
import names.Name
import naming.ClassIds
import proto.ProtoMessage
import qualifiers.TypeQualifiers
import refresh.RefreshCoroutine
import refresh.Refresher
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
import selection.SelectedItem
import settings.AppSettings
import storage.Storage
import structure.JavaPackageSource
import support.writeBoolean
import tables.NameTable
import typeargs.ArgumentTypeLambda
import types.ConcreteType

/** Runs one of several small lambdas, selected by [kind], on [first] and [second]. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each kind fixes the runtime types of first and second; a kind paired with other types fails
     * with a ClassCastException when invoked.
     */
    override fun invoke(): Any? = when (kind) {
        // These kinds return Unit, so invoke yields Unit for them.
        0, 4, 5, 8, 9, 11, 12, 13, 14 -> invokeUnit()
        1, 6 -> invokeBoolean()
        2, 3, 7, 18 -> invokeString()
        // Scales the stored float by the remaining fraction: progress 0.25 with floatValue 200
        // gives 0.75 * 200 = 150.
        10 -> (1f - (first as BottomPanelState).progress()) * (second as MutableFloatState).floatValue
        16 -> {
            val function = first as ReflectedFunction
            val container = function.container
            val name = second as String
            val signature = function.signature
            val members: Collection<*>
            val matching: List<*>
            // Constructors are looked up by the JVM name "<init>" and are not found among named
            // functions.
            if (name == "<init>") {
                val constructors = container.constructors().toList()
                members = constructors
                matching = constructors.filter { constructor ->
                    val constructorSignature = if (constructor.isPrimary) {
                        val owner = constructor.containingDeclaration
                        // Only a primary constructor of an inline class has its signature
                        // rewritten; secondary ones are compared as-is.
                        if (InlineClasses.isInlineClass(owner)) {
                            // Inline class constructors map to a "constructor-impl" method returning the class
                            val rawSignature = JvmSignatures.of(constructor).asString()
                            // The raw signature must be a void "constructor-impl" method; anything
                            // else is rejected with IllegalArgumentException before comparing.
                            require(rawSignature.startsWith("constructor-impl") && rawSignature.endsWith(")V")) {
                                "Invalid signature of $constructor: $rawSignature"
                            }
                            // Replaces the trailing V with the owning class descriptor, so "(I)V"
                            // becomes "(I)" followed by the class descriptor.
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
            // Zero or several matches both fail; the message lists every candidate member so the
            // mismatch can be seen.
            if (matching.size != 1) {
                val listing = members.joinToString("\n", transform = MemberRenderLambda.INSTANCE)
                throw ReflectionInternalError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (listing.isEmpty()) " no members found" else "\n$listing",
                    1,
                )
            }
            // Exactly one match is guaranteed here by the check above.
            matching.single() as FunctionDecl
        }

        17 -> invokeList()
        19 -> {
            val setup = first as CloneableSetup
            val module = setup.module
            // The synthetic interface is owned by the container that the setup builds for this
            // module.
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
            // Initialized with no constructors and no primary constructor, as an interface has
            // none.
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
            // Builds a fresh components object field by field so the new class gets its own
            // instance rather than sharing the original.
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
            // The parameter resolver and the lazy qualifier source are passed through unchanged,
            // so both contexts share them.
            val copiedContext = ResolveContext(
                copiedComponents,
                context.parameterResolver as ParameterResolver,
                context.qualifierSource as Lazy<*>,
            )
            // Keeps the containing declaration and source of the original class but describes the
            // given class declaration.
            LazyClass(copiedContext, lazyClass.containingDeclaration, lazyClass.sourceClass, classDecl)
        }

        24 -> invokeJ0()
        25 -> invokeJ1()
        26 -> invokeJ1()
        // Each call creates a new package scope; nothing is cached here.
        27 -> LazyPackage((first as ResolveContextHolder).context, second as JavaPackageSource)
        28 -> {
            val finder = ((first as ResolveContext).components as ResolverComponents).finder
            val packageFqName = (second as LazyPackageFragment).javaPackage.fqName
            // Names come from the finder of the given context, keyed by the fragment's package
            // name.
            finder.classNamesInPackage(packageFqName)
        }

        else -> invokeList()
    }

    fun invokeUnit() {
        when (kind) {
            0 -> (first as (SelectionEvent) -> Unit)(second as SelectionEvent)
            4 -> {
                // Reacts only to the expanded state, and sets the flag once, never clearing it.
                if (first as BottomSheetValue == BottomSheetValue.Expanded) {
                    with(second as MutableState<Boolean>) {
                        if (!value) value = true
                    }
                }
            }

            5 -> (first as (DayOfWeek) -> Unit)(second as DayOfWeek)
            8 -> {
                val settings = (first as BookmarkedConnectionReminderDialogViewModel).settings as AppSettings
                val editor = settings.preferences.edit()
                // Saving -1 and the never-ask flag happen before the callback, so the callback
                // sees the dismissed state.
                settings.saveReminder(-1)
                // The flag is put on an editor taken before saveReminder and is written only when
                // apply runs.
                editor.putBoolean("dont_ask_to_set_reminder_for_bookmarked_connection", true)
                editor.apply()
                (second as () -> Unit)()
            }

            9 -> {
                ((first as WalletViewModel).settings as AppSettings).preferences
                    .writeBoolean("key_show_deutschland_ticket_ad", false)
                (second as () -> Unit)()
            }

            11 -> {
                with(second as MutableState<Boolean>) {
                    // The flag is only ever raised, never lowered, and only when the panel is not
                    // collapsed.
                    if (!value) if (first as PanelValue != PanelValue.Collapsed) value = true
                }
            }

            // A null selection leaves the stored value untouched.
            12 -> (first as SelectedItem?)?.let { (second as MutableState<SelectedItem?>).value = it }
            13 -> {
                val navController = first as NavHostController
                // A destination without a route falls back to an empty route.
                navController.popBackStack(
                    route = (second as NavBackStackEntry).destination.route ?: "",
                    inclusive = true,
                )
            }

            else -> {
                val navController = first as NavHostController
                val argument = second as SetFavoriteNameArgument
                navController.popBackStack(
                    route = when (argument.launchType) {
                        PlaceLaunch -> "favorite/set/place"
                        NameLaunch, EditLaunch -> "favorite/set/name"
                        else -> throw NoWhenBranchMatchedException()
                    },
                    inclusive = true,
                )
            }
        }
    }

    /**
     * Both branches always return true after their side effect.
     */
    fun invokeBoolean(): Boolean = when (kind) {
        1 -> {
            (first as (List<Section>) -> Unit).invoke(second as List<Section>)
            true
        }

        else -> {
            (first as CoroutineScope).launch(block = RefreshCoroutine(second as Refresher, null))
            true
        }
    }

    fun invokeString(): String? = when (kind) {
        2 -> {
            val prefix = first as String
            val section = second as Section
            // Joins prefix, start, intermediate stops and end; all stop names form a single part.
            buildString {
                appendPart(prefix)
                appendPart(section.start.station.name)
                appendPart(section.stops.joinToString { it.station.name })
                appendPart(section.end.station.name)
            }
        }

        3 -> buildString {
            appendPart(first as String)
            appendPart(second as String)
        }

        // A null time yields null instead of a text.
        7 -> (first as LocalDateTime?)?.let {
            (second as Context).let { context ->
                val style = FormatStyle.SHORT
                context.formatString(
                    R.string.common_refreshed,
                    formatDateTime(it, context, dateStyle = style, timeStyle = style),
                )
            }
        }

        else -> {
            val aClass = first as Class<*>
            val fields = second as Map<*, *>
            // Renders like an annotation, for example @a.B(x=1, y=2); an empty map gives "@a.B()".
            buildString {
                append('@')
                append(aClass.canonicalName)
                // Entries appear in the map's own iteration order.
                fields.entries.joinTo(this, ", ", "(", ")") { (name, value) -> "$name=$value" }
            }
        }
    }

    fun invokeList(): List<*> = when (kind) {
        17 -> {
            val typeImpl = first as ReflectType
            val arguments = typeImpl.type.arguments()
            // Without arguments, the Java type arguments are never computed.
            if (arguments.isEmpty()) {
                emptyList<KTypeProjection>()
            } else {
                // Java type arguments are computed at most once and shared across all argument
                // types.
                val javaTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, TypeArgumentsLambda(typeImpl, 0))
                val computeJavaType = second as (() -> Any?)?
                arguments.mapIndexed { index, argument ->
                    if (argument.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        val type = ReflectType(
                            argument.type,
                            if (computeJavaType == null) null else ArgumentTypeLambda(typeImpl, index, javaTypeArguments),
                        )
                        // Ordinals 0 to 2 map to invariant, in and out; any other value fails.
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
            // Annotations are read with the name table of the deserializer's own context.
            val context = (first as MemberDeserializer).context
            (context.components as DeserializationSetup).annotationLoader
                .loadAnnotations(second as ProtoMessage, context.nameResolver as NameTable)
        }
    }

    fun invokeJ0(): ConcreteType = when (kind) {
        21 -> {
            val customizer = first as BuiltInsCustomizer
            val module = customizer.settings().module
            // Falls back to a missing-class placeholder when the class is absent from the module.
            findClassAcrossModule(
                module,
                CloneableSetup.CLASS_ID,
                MissingClassFactory(second as Storage, customizer.settings().module),
            ).defaultType
        }

        else -> {
            val annotations = second as TypeRef

            (first as ResolveContext).module().builtIns().classFor(annotations.fqName).defaultType
        }
    }

    /**
     * Both kinds merge the context's default qualifiers with extra annotations, which come from a
     * declaration or a set.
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
