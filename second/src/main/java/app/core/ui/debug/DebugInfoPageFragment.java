/*
 * Builds one debug info page as selectable text inside a ScrollView, with pageText choosing the
 * content by the page number stored in the fragment arguments. The logging page also puts one
 * clickable row per logged request above the log text. Clicking a row opens LogDetailsActivity
 * with that request's timestamp. pageText is static and reads only its arguments and global
 * holders, so it needs no fragment instance.
 */
package app.core.ui.debug;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.core.config.AppConfig;
import app.core.utils.logging.LogManager;
import de.talnolor.android.BuildConfig;
import de.talnolor.app.debug.LogDetailsActivity;
import lib.core.util.logging.LoggerHolder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One page of the debug info as text; the log page starts with the logged server requests.
 */
public class DebugInfoPageFragment extends Fragment {

    /**
     * The page number is stored in the arguments, not in a field, so it survives when the
     * framework recreates the fragment.
     */
    public static DebugInfoPageFragment create(int page) {
        DebugInfoPageFragment fragment = new DebugInfoPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        int padding = getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_padding_content);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        text.setText(pageText(requireContext(), requireArguments().getInt("page")));
        ScrollView scroll = new ScrollView(requireContext());
        // Only the logging page needs a vertical column, because it stacks the request rows above
        // the text. A ScrollView takes a single direct child, so the other pages add the text to
        // it directly.
        if (requireArguments().getInt("page") == DebugInfoPagerAdapter.PAGE_LOGGING) {
            LinearLayout column = new LinearLayout(requireContext());
            column.setOrientation(LinearLayout.VERTICAL);
            addRequestLog(column, padding);
            column.addView(text);
            scroll.addView(column);
        } else {
            scroll.addView(text);
        }
        return scroll;
    }

    /** The logged server requests, newest first; a click shows one in the log details. */
    private void addRequestLog(LinearLayout column, int padding) {
        for (String timestamp : LogManager.instance.getLogTimestamps(requireContext())) {
            TextView entry = new TextView(requireContext());
            // Rows get half the vertical padding of the page text.
            entry.setPadding(padding, padding / 2, padding, padding / 2);
            entry.setText("Request " + timestamp);
            entry.setTag("request_log_" + timestamp);
            // Each lambda captures its own loop timestamp, so each row opens its own entry, passed
            // under the "logEntryTimestamp" extra.
            entry.setOnClickListener(v -> startActivity(new Intent(requireContext(), LogDetailsActivity.class)
                    .putExtra("logEntryTimestamp", timestamp)));
            column.addView(entry);
        }
    }

    /**
     * Any page number without its own case, PAGE_LIBRARIES included, falls to default and shows
     * the library versions.
     */
    public static String pageText(Context context, int page) {
        StringBuilder text = new StringBuilder();
        switch (page) {
            case DebugInfoPagerAdapter.PAGE_LOGGING:
                // Without a logger the list is empty, so the page shows "(no log entries)" instead
                // of staying blank.
                List<String> lines = LoggerHolder.logger != null ? LoggerHolder.logger.getLines() : java.util.Collections.emptyList();
                for (String line : lines) {
                    text.append(line).append('\n');
                }
                if (lines.isEmpty()) {
                    text.append("(no log entries)");
                }
                break;
            case DebugInfoPagerAdapter.PAGE_RUNTIME:
                Runtime runtime = Runtime.getRuntime();
                ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
                line(text, "Device", Build.MANUFACTURER + " " + Build.MODEL);
                line(text, "Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
                // Heap used is total minus free memory, integer-divided down to whole megabytes.
                // For example, 50331648 total and 16777216 free give "32 MB". Fractions are cut
                // off, so 1.9 MB shows as 1.
                line(text, "Heap used", (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024 + " MB of " + runtime.maxMemory() / 1024 / 1024 + " MB");
                line(text, "Memory available", memory.availMem / 1024 / 1024 + " MB");
                line(text, "Language", context.getResources().getConfiguration().getLocales().toLanguageTags());
                if (AppConfig.instance != null) {
                    // The TreeMap copy sorts the settings by key, so they appear in a stable
                    // order. The block is skipped while AppConfig.instance is unset.
                    for (Map.Entry<String, String> entry : new TreeMap<>(AppConfig.instance.settings.values).entrySet()) {
                        line(text, entry.getKey(), entry.getValue());
                    }
                }
                break;
            case DebugInfoPagerAdapter.PAGE_BUILD:
                line(text, "Version", BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
                line(text, "Variant", BuildConfig.BUILD_FLAVOR_NAME + " " + BuildConfig.BUILD_TYPE);
                line(text, "Label", BuildConfig.BUILD_VERSION_LABEL_FULL);
                line(text, "Commit", BuildConfig.BUILD_GIT_COMMIT);
                line(text, "Year", BuildConfig.BUILD_YEAR);
                break;
            default:
                line(text, "HCI interface", BuildConfig.HCI_VERSION);
                line(text, "Talnolor", BuildConfig.TALNOLOR_VERSION_NAME);
                line(text, "Kotlin", kotlin.KotlinVersion.CURRENT.toString());
                break;
        }
        return text.toString();
    }

    /**
     * Each value becomes one "name: value" line; a null value is appended as the text "null".
     */
    private static void line(StringBuilder text, String name, String value) {
        text.append(name).append(": ").append(value).append('\n');
    }
}
