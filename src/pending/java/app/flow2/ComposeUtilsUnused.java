/*
 * Static helpers with no shared state and no required call order. Two hand a newly built lambda
 * object, carrying the given ints (and, for one, a modifier), to a ScopeUpdateScope. Two throw a
 * NullPointerException when an int flag is zero, after passing it to RuntimeSupport with that
 * class's name. Two turn an sp count into a size modifier. One wraps a collector in
 * TransformingCollector before collecting a flow. One creates a ConfigEntry and registers it. Two
 * throw a ClassCastException for any non-null argument.
 */
package app.flow2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import app.flow.transform.TransformingCollector;

import builder.ConfigBuilder;

import app.compose.util.SizesKt;

import context.ContextElement;

import entry.ConfigEntry;

import flow.Flow2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import source.ConfigSource;

import announcements.overview.relevantforyou.ComposableSlotLambda;

import app.announcement.ComposableSwitch;

/**
 * The members of ComposeUtils that nothing built calls: the restart-scope updates of two compiled lambda
 * bags (ComposableSlotLambda, ComposableSwitch) whose compiled callers are not in the tree, the
 * null and cast checks over classes that stand nowhere (RuntimeSupport, ConfigSource, ContextElement,
 * a play-services bag), and the sp sizes over Compose's mangled size call (only compiled lambdas that
 * wait call them).
 */
public abstract class ComposeUtilsUnused {

    public static void updateScopeWithModifier(int first, int second, int third, Modifier modifier, ScopeUpdateScope scope) {
        scope.updateScope(new ComposableSlotLambda(first, second, third, modifier));
    }

    public static void updateScopeWithInts(int first, int second, ScopeUpdateScope scope) {
        scope.updateScope(new ComposableSwitch(first, second));
    }

    /**
     * Zero means failure and throws; any other value returns. The message is built by
     * RuntimeSupport from msg.
     */
    public static void throwIfNull(int condition, String msg) {
        if (condition == 0) {
            NullPointerException e = new NullPointerException(RuntimeSupport.nullParameterMessage(msg));
            RuntimeSupport.sanitizeStackTrace(RuntimeSupport.class.getName(), e);
            throw e;
        }
    }

    /**
     * Starts from the empty Modifier companion, whereas withSpSize appends to a given modifier.
     * Both need the current Composer and key, because spToDp converts through the composition.
     */
    public static Modifier spSizeModifier(int spValue, Composer composer, int compositionKey, Modifier.Companion companion) {
        return SizeKt.size_3ABfNKs(companion, SizesKt.spToDp(TextUnitKt.getSp(spValue), composer, compositionKey));
    }

    public static Modifier withSpSize(int spValue, Composer composer, int compositionKey, Modifier modifier) {
        return SizeKt.size_3ABfNKs(modifier, SizesKt.spToDp(TextUnitKt.getSp(spValue), composer, compositionKey));
    }

    public static Object collectWithIndex(FlowCollector collector, int startIndex, Flow2 flow, Continuation continuation) {
        // Returns whatever flow.collect returns, which from Java is either the result or the
        // coroutine-suspended marker, so callers must pass that back to the coroutine machinery.
        return flow.collect(new TransformingCollector(collector, startIndex), continuation);
    }

    public static ConfigEntry createAndRegister(ConfigSource source, ConfigBuilder builder) {
        ConfigEntry entry = new ConfigEntry(source);
        builder.register(entry);
        return entry;
    }

    /**
     * The message is name followed by " must not be null", for example "id must not be null".
     */
    public static void requireNonNull(int condition, String name) {
        if(condition == 0) {
            NullPointerException e = new NullPointerException(androidx.compose.runtime.changelist.a_2.o(name, " must not be null"));
            String className = RuntimeSupport.class.getName();
            RuntimeSupport.sanitizeStackTrace(className, e);
            throw e;
        }
        else {
            return;
        }
    }

    /**
     * Null passes; any non-null value throws a ClassCastException with no message.
     */
    public static void rejectGmsApi(com.google.android.gms.common.api.b_2 api) {
        if(api != null) {
            throw new ClassCastException();
        }
    }

    public static void rejectInstance(ContextElement element) {
        if(element != null) {
            throw new ClassCastException();
        }
    }
}
