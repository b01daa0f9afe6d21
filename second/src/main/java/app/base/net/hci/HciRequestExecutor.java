/*
 * Turns an HCIRequest into JSON, posts it over HttpURLConnection and maps the answer back into an
 * HCIResult. The HCI recorder can replace the network call with a stored result, or store each
 * parsed one. createGson builds the mapping from two type adapter factories: FrameAdapterFactory
 * picks the concrete request or result class of a service frame from its method name, and
 * DefaultsAdapterFactory drops or fills fields by their DefaultValue and Versions annotations.
 * execute keeps a fixed order: start callback, playback shortcut, post, log, cancel check, data
 * callback, parse, record, core error check.
 */
package app.base.net.hci;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.base.data.search.SearchCallback;
import app.base.net.RequestContext;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.net.hci.HciRecorder;
import app.core.utils.logging.LogManager;
import g.a.y.c0.DefaultValue;
import g.a.y.c0.Versions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends an {@link HCIRequest} to the HCI endpoint as JSON and reads the {@link HCIResult}; with the
 * HCI recorder switched on, the result is stored (RECORD) or read from a stored file (PLAYBACK).
 * Each exchange goes to the request log ({@link LogManager}, when REQUEST_LOGGING is on).
 */
public class HciRequestExecutor {

    /**
     * Passed to the recorder and the request log; the HTTP exchange itself does not use it.
     */
    private final Context context;

    public HciRequestExecutor(Context context) {
        this.context = context;
    }

    /**
     * Runs the request; the callback (may be null) hears of the start and of the raw answer. Throws
     * on a failed transfer, an HTTP error and a core error of the answer; errors of single service
     * calls stay in their result frames.
     */
    public HCIResult execute(RequestContext requestContext, HCIRequest request, @Nullable SearchCallback callback) throws IOException {
        // onStarted comes before the playback shortcut, so a replayed request also reports its
        // start, but it never gets onDataReceived.
        if (callback != null) {
            callback.onStarted();
        }
        Gson gson = createGson(request.getExt());
        // Taken once, so playback and recording of this call use the same file name provider.
        HciRecorder.FileNameProvider names = HciRecorder.nameProviders.peek();
        if (HciRecorder.mode == HciRecorder.Mode.PLAYBACK) {
            // Playback returns before the URL is looked up, so it works without
            // URL_TALNOLOR_SERVER and writes no request log entry.
            return HciRecorder.loadResult(context, request, null, gson, names);
        }
        String url = HciClientConfig.getUrl();
        String requestJson = gson.toJson(request);
        // Start time for the log entry, which receives it both on failure and on success.
        long started = System.currentTimeMillis();
        byte[] answer;
        try {
            answer = post(url, requestJson.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed transfer, including a non-200 status thrown by post, is logged with the
            // exception text and no answer, then rethrown unchanged.
            LogManager.instance.logRequest(context, url, requestJson, null, e.toString(), started);
            throw e;
        }
        // Reaching this line means post saw HTTP 200, hence the fixed status text.
        LogManager.instance.logRequest(context, url, requestJson, new String(answer, StandardCharsets.UTF_8), "HTTP 200", started);
        // Cancellation is checked only after the transfer. A request cancelled meanwhile still
        // makes the full round trip, but its answer reaches neither onDataReceived nor the caller;
        // a null requestContext is never cancelled.
        if (requestContext != null && requestContext.isCancelled()) {
            if (callback != null) {
                callback.onCancel();
            }
            throw new IOException("Request cancelled");
        }
        if (callback != null) {
            callback.onDataReceived(answer);
        }
        HCIResult result;
        try {
            // Gson gives null for an empty answer, which is handled below. A syntax error or an
            // unknown frame class surfaces as JsonParseException and becomes an IOException, so
            // callers see one failure type.
            result = gson.fromJson(new String(answer, StandardCharsets.UTF_8), HCIResult.class);
        } catch (JsonParseException e) {
            throw new IOException("Unreadable HCI answer", e);
        }
        if (result == null) {
            throw new IOException("Empty HCI answer");
        }
        // Recording happens before the core error check, so answers carrying a server error are
        // stored as well.
        if (HciRecorder.mode == HciRecorder.Mode.RECORD) {
            HciRecorder.saveResult(context, url, request, result, gson, names);
        }
        // A missing err counts as success; e.g. err X with errTxt "t" gives the message "HCI error
        // X: t".
        if (result.getErr() != null && result.getErr() != HCICoreError.OK) {
            throw new IOException("HCI error " + result.getErr() + (result.getErrTxt() != null ? ": " + result.getErrTxt() : ""));
        }
        return result;
    }

    private static byte[] post(String url, byte[] body) throws IOException {
        // Sends the UTF-8 body with a fixed Content-Length and waits at most 15 s to connect and
        // 30 s per read. Any status other than 200 throws before the body is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HCI endpoint answered HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                // Reads 8 KiB at a time until read signals the end of the stream.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toByteArray();
            }
        } finally {
            // Runs on every path, including the non-200 throw.
            connection.disconnect();
        }
    }

    /**
     * The JSON mapping of the HCI model: only {@link Expose}d fields; a field holding its
     * {@link DefaultValue} is left out when written and filled in when missing on reading; a field
     * limited to some {@link Versions} is written only for those extensions (ext null: never);
     * the request of a frame is written as its own class, and the result of a frame is read as the
     * class its method names (HCIServiceResult_&lt;meth&gt;), likewise the request of a frame.
     */
    public static Gson createGson(@Nullable HCIExtension ext) {
        // Gson asks factories registered later first, so DefaultsAdapterFactory sees a type before
        // FrameAdapterFactory; each hands on to the rest of the chain through getDelegateAdapter.
        // The extension is passed in its string form to match Versions values.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapterFactory(new FrameAdapterFactory())
                .registerTypeAdapterFactory(new DefaultsAdapterFactory(ext == null ? null : ext.toString()))
                .create();
    }

    /** Reads "res"/"req" of a frame as the class of the frame's method. */
    static final class FrameAdapterFactory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returns null for every other type, so Gson uses its other adapters.
            Class<? super T> raw = type.getRawType();
            if (raw != HCIServiceResultFrame.class && raw != HCIServiceRequestFrame.class) {
                return null;
            }
            final boolean result = raw == HCIServiceResultFrame.class;
            // The delegate is the adapter Gson would use without this factory, so the frame's own
            // fields keep their normal mapping.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final Gson outer = gson;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                // Only reading needs the method name; writing is passed to the delegate.
                @Override
                public T read(JsonReader in) throws IOException {
                    // The frame is read as a tree first because "meth" may follow the body in the
                    // JSON, so the body's class is not yet known while streaming.
                    JsonElement tree = outer.getAdapter(JsonElement.class).read(in);
                    if (tree == null || tree.isJsonNull()) {
                        return null;
                    }
                    JsonObject object = tree.getAsJsonObject();
                    // The body is removed before the delegate parses the rest, so it is not read
                    // as the declared base type; it is parsed separately below.
                    JsonElement body = object.remove(result ? "res" : "req");
                    T frame = delegate.fromJsonTree(object);
                    JsonElement meth = object.get("meth");
                    // Without a body or a method, the frame is returned with no body set.
                    if (body != null && !body.isJsonNull() && meth != null && !meth.isJsonNull()) {
                        // E.g. meth "X" in a result frame gives the class name
                        // de.talnolor.hci.model.HCIServiceResult_X, which is then loaded by name.
                        String className = (result ? HCIServiceResult.class : HCIServiceRequest.class).getName()
                                + "_" + meth.getAsString();
                        Class<?> bodyClass;
                        try {
                            bodyClass = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            // An unknown method fails the whole answer; execute turns this into an
                            // IOException.
                            throw new JsonParseException("No model class for method " + meth.getAsString());
                        }
                        Object parsed = outer.fromJson(body, bodyClass);
                        if (result) {
                            ((HCIServiceResultFrame) frame).setRes((HCIServiceResult) parsed);
                        } else {
                            ((HCIServiceRequestFrame) frame).setReq((HCIServiceRequest) parsed);
                        }
                    }
                    return frame;
                }
            };
        }
    }

    /** Applies {@link DefaultValue} and {@link Versions} of the fields of model classes. */
    static final class DefaultsAdapterFactory implements TypeAdapterFactory {

        /**
         * The extension string from createGson, or null, which makes every Versions-limited field
         * be left out.
         */
        private final String ext;
        /**
         * Caches the annotated fields per class, empty lists included, so each class is scanned by
         * reflection once per factory.
         */
        private final Map<Class<?>, List<Field>> annotated = new ConcurrentHashMap<>();

        DefaultsAdapterFactory(String ext) {
            this.ext = ext;
        }

        private List<Field> annotatedFields(Class<?> type) {
            List<Field> fields = annotated.get(type);
            if (fields == null) {
                fields = new ArrayList<>();
                // Walks up the superclasses so inherited fields count too; static fields and
                // fields without Expose are skipped, as Gson skips them.
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(Expose.class)
                                && (field.isAnnotationPresent(DefaultValue.class) || field.isAnnotationPresent(Versions.class))) {
                            // Made accessible here for the field reads and writes in read().
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                annotated.put(type, fields);
            }
            return fields;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Enums, primitives, JDK classes and classes without annotated fields get no wrapper;
            // returning null leaves them to Gson's usual adapters.
            if (raw.isEnum() || raw.isPrimitive() || raw.getName().startsWith("java.") || annotatedFields(raw).isEmpty()) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            final List<Field> fields = annotatedFields(raw);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    // Serializes via the delegate into a tree so members can be removed before
                    // writing. A member absent from the tree, such as a null field that Gson omits
                    // by default, is skipped.
                    JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                    for (Field field : fields) {
                        Versions versions = field.getAnnotation(Versions.class);
                        DefaultValue defaultValue = field.getAnnotation(DefaultValue.class);
                        // Looks up each field's member under its Java field name.
                        JsonElement element = object.get(field.getName());
                        if (element == null) {
                            continue;
                        }
                        // Versions is checked first: a field not listed for the current extension
                        // is dropped whatever its value. Otherwise a primitive whose text equals
                        // its default is dropped, e.g. an Integer 0 with DefaultValue "0".
                        if (versions != null && (ext == null || !Arrays.asList(versions.value()).contains(ext))) {
                            object.remove(field.getName());
                        } else if (defaultValue != null && element.isJsonPrimitive()
                                && element.getAsString().equals(defaultValue.value())) {
                            object.remove(field.getName());
                        }
                    }
                    elements.write(out, object);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // After normal reading, each annotated field that is still null gets its
                    // default. Primitive fields are never null here, so only reference-typed
                    // fields are filled; e.g. a missing Integer field with DefaultValue "5"
                    // becomes 5.
                    T value = delegate.read(in);
                    if (value == null) {
                        return null;
                    }
                    for (Field field : fields) {
                        DefaultValue defaultValue = field.getAnnotation(DefaultValue.class);
                        try {
                            if (defaultValue != null && field.get(value) == null) {
                                field.set(value, parseDefault(field.getType(), defaultValue.value()));
                            }
                        } catch (IllegalAccessException e) {
                            // Wrapped so that execute reports it as an unreadable answer.
                            throw new JsonParseException(e);
                        }
                    }
                    return value;
                }
            };
        }
    }

    /** The text of a {@link DefaultValue} as a value of the field's type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object parseDefault(Class<?> type, String text) {
        // Covers String, boxed and primitive int, long, double and boolean, and enums; any other
        // type falls through to the exception at the end.
        if (type == String.class) {
            return text;
        } else if (type == Integer.class || type == int.class) {
            return Integer.valueOf(text);
        } else if (type == Long.class || type == long.class) {
            return Long.valueOf(text);
        } else if (type == Double.class || type == double.class) {
            return Double.valueOf(text);
        } else if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(text);
        } else if (type.isEnum()) {
            // Enum constants match by Java name or by their SerializedName, so a default may use
            // the JSON spelling; e.g. constant A with SerializedName "a" matches the text "a".
            for (Field constant : type.getFields()) {
                if (!constant.isEnumConstant()) {
                    continue;
                }
                SerializedName name = constant.getAnnotation(SerializedName.class);
                if (constant.getName().equals(text) || (name != null && name.value().equals(text))) {
                    return Enum.valueOf((Class) type, constant.getName());
                }
            }
        }
        throw new JsonParseException("Default value " + text + " does not fit " + type.getName());
    }
}
