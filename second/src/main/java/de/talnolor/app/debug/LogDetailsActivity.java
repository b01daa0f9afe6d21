/*
 * Shows the logged request and response for the log entry named by the "logEntryTimestamp" extra.
 * onCreate first checks that the entry's request-info file exists and loads the entry in the
 * background into a LiveData that a LogEntryObserver watches. It then builds a Request and a
 * Response tab and links them both ways with a ViewPager. The menu's two share items call the
 * lazily created LogDetailsViewModel, in compact or full form, and every view lookup goes through
 * the memoizing findCachedViewById.
 */
package de.talnolor.app.debug;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.core.tariff.format.TariffTextFormatter;
import app.core.ui.debug.LogDetailsPagerAdapter;
import app.core.ui.debug.LogDetailsTabSelectedListener;
import app.core.ui.debug.LogDetailsViewModel;
import app.core.ui.debug.LogEntryObserver;
import app.core.utils.logging.DefaultLogManager;
import app.core.utils.logging.LoadLogEntryTask;
import app.core.utils.logging.LogManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * An activity for showing the details of a request and a response for a given request ID
 */
public final class LogDetailsActivity extends AppCompatActivity {
    
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getValue call. ViewModelProvider scoped to this activity returns the same
     * LogDetailsViewModel for as long as the activity's ViewModelStore lives, so the model
     * survives configuration changes.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new Function0<LogDetailsViewModel>() {
        @Override
        public LogDetailsViewModel invoke() {
            final ViewModel viewModel = new ViewModelProvider(LogDetailsActivity.this).get(LogDetailsViewModel.class);
            return (LogDetailsViewModel) viewModel;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(de.talnolor.android.R.layout.haf_activity_log_details);
        // Without the extra no entry is loaded, but the tabs and pager below are still set up.
        if (getIntent().hasExtra("logEntryTimestamp")) {
            final String str = getIntent().getStringExtra("logEntryTimestamp");
            // A null extra becomes an empty string, so the file lookup and the error message below
            // never get null.
            final String logTimestamp = str != null ? str : "";
            // The cast requires LogManager.instance to be a DefaultLogManager; any other
            // implementation fails here with a ClassCastException.
            final DefaultLogManager logsManager = (DefaultLogManager) LogManager.instance;
            // Only the "_REQ_INFO.txt" file of the entry is checked. If it is missing, onCreate
            // throws, so the activity cannot open for an unknown ID.
            if (!logsManager.getLogFile(this, logTimestamp, "_REQ_INFO.txt").exists()) {
                throw new IllegalArgumentException("No logs found with ID = " + logTimestamp);
            }
            final MutableLiveData mutableLiveData = new MutableLiveData<>();
            TariffTextFormatter.runInBackground(new LoadLogEntryTask(logsManager, this, logTimestamp, mutableLiveData));
            // Observing after the task has started is fine, because LiveData hands its latest
            // value to a new observer. The observer only receives values while this activity is at
            // least started.
            mutableLiveData.observe(this, new LogEntryObserver<>(this));
        }

        final int tabsId = de.talnolor.android.R.id.tabs_log_details;
        // Every lookup of tabsId after the first returns the cached view, so requestTabs,
        // responseTabs, tabs and selectionTabs are one TabLayout. The request tab goes in at
        // position 0 and the response tab at 1.
        final TabLayout requestTabs = (TabLayout) findCachedViewById(tabsId);
        if (requestTabs != null) {
            requestTabs.addTab(requestTabs.newTab().setText(de.talnolor.common.R.string.haf_log_request_title));
        }
        final TabLayout responseTabs = (TabLayout) findCachedViewById(tabsId);
        if (responseTabs != null) {
            responseTabs.addTab(responseTabs.newTab().setText(de.talnolor.common.R.string.haf_log_response_title));
        }
        final TabLayout tabs = (TabLayout) findCachedViewById(tabsId);
        if (tabs != null) {
            tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        final ViewPager pager = (ViewPager) findCachedViewById(de.talnolor.android.R.id.pager_log_details_view);
        if (pager != null) {
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            pager.setAdapter(new LogDetailsPagerAdapter(supportFragmentManager));
        }
        final ViewPager pager2 = (ViewPager) findCachedViewById(de.talnolor.android.R.id.pager_log_details_view);
        if (pager2 != null) {
            // Swiping the pager moves the tab selection. Taps on tabs go the other way through the
            // listener added below.
            pager2.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) findCachedViewById(tabsId)));
        }
        final TabLayout selectionTabs = (TabLayout) findCachedViewById(tabsId);
        if (selectionTabs != null) {
            selectionTabs.addOnTabSelectedListener(new LogDetailsTabSelectedListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(de.talnolor.android.R.menu.haf_logs_details, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // menu_logs_share_compact calls shareLogs(this, true), menu_share calls shareLogs(this,
        // false), and any other item goes to super. The boolean that shareLogs returns is reported
        // as whether the item was handled.
        if (!(itemId == de.talnolor.common.R.id.menu_logs_share_compact)) {
            return itemId == de.talnolor.common.R.id.menu_share ? getViewModel().shareLogs(this, false) : super.onOptionsItemSelected(item);
        }
        return getViewModel().shareLogs(this, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations here and in onResume turns off the window transition when
        // leaving or returning.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    /**
     * Filled lazily by findCachedViewById and never cleared.
     */
    public HashMap viewCache;

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A missing view is stored as null, which get treats as a miss, so a failed id is looked
        // up again on every call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final LogDetailsViewModel getViewModel() {
        return (LogDetailsViewModel) this.viewModelLazy.getValue();
    }
}
