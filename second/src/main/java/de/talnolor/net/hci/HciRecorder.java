/*
 * Records HCI service requests together with their results as JSON files in the app's private
 * storage, and reads them back for a matching request. A static initializer reads the mode from
 * the settings and pushes one default FileNameProvider. saveResult wraps URL, request and result
 * in a FileContent and writes it. loadResult rebuilds the same file name, looks for the file first
 * among classpath resources under "assets/" and then in private storage, and returns only the
 * stored result. Saving and loading match only when they use the same provider and an equivalent
 * Gson configuration, because the name is a digest of the serialized request list.
 */
package de.talnolor.net.hci;

import android.content.Context;
import android.util.Log;

import de.talnolor.app.MainConfig;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.proguard.KeepFields;

import com.google.gson.Gson;
import core.app.util.EncryptionUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HciRecorder {

    private HciRecorder() {
    }

    public static final HciRecorder INSTANCE = new HciRecorder();

    public enum Mode {
        OFF,
        RECORD,
        PLAYBACK
    }

    /**
     * Set by the static initializer and not changed anywhere in this class.
     */
    public static Mode mode;

    /**
     * After class initialization the stack holds exactly one provider, built from the settings.
     */
    public static final Stack<FileNameProvider> nameProviders = new Stack<>();

    /**
     * Serialized as a whole by saveResult; loadResult reads only the result back.
     */
    @KeepFields
    public static final class FileContent {

        public FileContent(String url, HCIRequest request, HCIResult result) {
            this.url = url;
            this.request = request;
            this.result = result;
        }

        private String url;
        private HCIRequest request;
        private HCIResult result;

        public HCIResult getResult() {
            return result;
        }
    }

    public static final class FileNameProvider {
        public String namePattern;
        public boolean uniqueNames;

        public final String extension;
        /**
         * Maps a name, before any suffix, to the suffix number it last received; it is used only
         * when uniqueNames is true.
         */
        public final HashMap<String, Integer> usageCounts;

        public FileNameProvider(String namePattern, boolean uniqueNames, String extension) {
            this.namePattern = namePattern;
            this.uniqueNames = uniqueNames;
            this.extension = extension;
            this.usageCounts = new HashMap<>();
        }

        /**
         * Pattern tokens are replaced case-sensitively: %H by the full digest of the JSON service
         * request list, %h by its first 8 characters, %R by the first frame's method or an empty
         * string. For example "hci_%R_%h" becomes "hci_" + method + "_" + 8 digest characters,
         * then ".json" is appended.
         */
        public String buildFileName(HCIRequest request, Gson coder) {
            String requestString = coder.toJson(request.getSvcReqL());
            String sha = EncryptionUtils.sha("SHA-1", requestString, "UTF-8");

            String fileName = namePattern;
            fileName = StringsKt.replace(fileName, "%H", sha, false);
            fileName = StringsKt.replace(fileName, "%h", sha.substring(0, 8), false);

            List<HCIServiceRequestFrame> svcReqL = request.getSvcReqL();
            HCIServiceRequestFrame frame = CollectionsKt.firstOrNull(svcReqL);
            HCIServiceMethod hciServiceMethod = frame == null ? null : frame.getMeth();
            String recv = hciServiceMethod != null ? hciServiceMethod.toString() : "";

            fileName = StringsKt.replace(fileName, "%R", recv, false);

            StringBuilder s = new StringBuilder();
            if (uniqueNames) {
                // The first use of a name stores 0 and adds no suffix, the second stores 1 and
                // appends "_1", and so on. Because each call advances the counter, recording and
                // playback must build names in the same order to pair up.
                int usage = usageCounts.containsKey(fileName) ? usageCounts.get(fileName) + 1 : 0;
                usageCounts.put(fileName, usage);
                if (usage > 0) {
                    fileName = fileName + "_" + usage;
                }
            }
            s.append(fileName);
            s.append(extension);

            return s.toString();
        }


    }

    static {
        // Set before the try, so a missing or unknown setting value, which makes valueOf throw,
        // leaves the mode OFF.
        mode = Mode.OFF;
        try {

            String opt = MainConfig.instance.settings.get("HCI_RECORDER_MODE", Mode.OFF.name());
            mode = Mode.valueOf(opt);

        } catch (Exception ex) {
            //ignore
        }
        // Cleared first so the default provider is the only entry on the stack.
        nameProviders.clear();
        String namePattern = MainConfig.instance.settings.get("HCI_RECORDER_NAME_PATTERN", "hci_%R_%h");
        nameProviders.push(new FileNameProvider(namePattern, MainConfig.instance.getBoolean("HCI_RECORDER_USE_UNIQUE_NAMES", false), ".json"));
    }

    public static HCIResult loadResult(Context context, HCIRequest request, ByteArrayOutputStream recyclable, Gson parser, FileNameProvider nameProvider) {
        parser.toJson(request);

        String fileName = nameProvider.buildFileName(request, parser);
        InputStream stream = null;
        ClassLoader loader = HciRecorder.class.getClassLoader();
        if (loader != null) {
            // Resources packaged under "assets/" take precedence over files written earlier by
            // saveResult.
            stream = loader.getResourceAsStream("assets/" + fileName);
        }
        try {
            if (stream == null) {
                // openFileInput throws FileNotFoundException for a missing file, and the stream
                // then stays null for the check below.
                stream = context.openFileInput(fileName);
            }
        } catch (FileNotFoundException ex) {
            // reported below as a missing result file
        }

        if (stream == null) {
            Log.e("HciRecorder", "result file not found: " + fileName);
            // An unchecked exception, so callers get no null result for a request without a
            // recording.
            throw new RuntimeException("HciRecorder: no result stored for this request");
        }

        InputStreamReader reader = null;
        HCIResult result = null;
        try {
            reader = new InputStreamReader(stream);

            // Gson returns null for an empty file, so the getResult call below then fails and is
            // reported through the catch as a read error.
            FileContent content = parser.fromJson(reader, FileContent.class);

            result = content.getResult();

            if (recyclable != null) {
                // The result is serialized again and appended as UTF-8 bytes to whatever the
                // buffer already holds.
                recyclable.write(parser.toJson(result).getBytes(Charsets.UTF_8));
            }
        } catch (Exception ex) {
            throw new RuntimeException("HciRecorder: Error reading result: " + ex.getMessage());
        } finally {
            try {
                // Closing the reader afterwards closes the same stream again, and any error from
                // either close is ignored.
                stream.close();
            } catch (Throwable ex) {
                //ignore
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable ex) {
                //ignore
            }
        }
        return result;
    }

    /**
     * Every failure, from naming through writing, is swallowed, so a result that cannot be
     * recorded leaves no trace.
     */
    public static void saveResult(Context context, String url, HCIRequest request, HCIResult result, Gson parser, FileNameProvider nameProvider) {
        try {
            String fileName = nameProvider.buildFileName(request, parser);

            FileContent fileContent = new FileContent(url, request, result);
            String json = parser.toJson(fileContent);
            // MODE_PRIVATE replaces an existing file of the same name, so without unique names a
            // repeated request overwrites the earlier recording.
            FileOutputStream stream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                stream.write(json.getBytes(Charsets.UTF_8));
            } catch (Throwable ex) {
                // Closes the stream and attaches any close failure to the original exception
                // before it is rethrown to the outer catch.
                CloseableKt.closeFinally(stream, ex);
                throw ex;
            }
            CloseableKt.closeFinally(stream, null);

        } catch (Exception ex) {
            //ignore
        }
    }
}
