/*
 * Home module with one text field that starts a search from the keyboard's search action, an
 * optional search button, or a voice result. startSearch runs SearchTask on a new thread and hides
 * the keyboard. The task sends an online search built from the text and the last location from
 * onLocationResult. On the UI thread it then opens the first result as a connection or location,
 * or shows a no-result toast. Voice input goes through hostFragment: the click listener registers
 * a SpeechResultListener and starts the recognizer. host must be assigned by the owner before a
 * search finishes, because the result handlers use it.
 */
package de.talnolor.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.ui.view.ErasableEditText;

import app.base.data.search.SearchCallback;
import app.base.data.search.SearchError;
import app.base.data.search.SearchResult;
import app.base.data.search.connection.ConnectionSearchResult;
import app.base.data.search.location.LocationSearchResult;
import app.base.hci.request.SearchRequestBuilder;
import app.base.hci.response.SearchResultParser;
import app.base.home.module.LocationResultListener;
import app.base.home.module.ShowConnectionResultTask;
import core.base.app.ActivityResultListener;
import app.core.config.AppConfig;
import app.base.host.HostFragment;
import app.core.main.MenuHolder;
import app.base.location.LocationParams;
import app.base.navigation.NavigationHelper;
import app.base.net.RequestContext;
import app.base.net.hci.HciClientConfig;
import app.base.net.hci.HciRequestExecutor;
import app.core.tariff.format.TariffTextFormatter;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleOneFieldSearchView extends HomeModuleView implements LocationResultListener {

    /**
     * When true, the search button is hidden and a voice result starts a search by itself; read
     * once from AppConfig, default true.
     */
    public boolean instantSearch;

    public View voiceButton;

    public ErasableEditText inputView;

    public MenuHolder host;

    /**
     * Latest found location; stays null until one is reported and is passed to the request builder
     * as it is.
     */
    public GeoPoint foundLocation;

    @Nullable
    public HostFragment hostFragment;

    public HomeModuleOneFieldSearchView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_one_field_search);

        instantSearch = AppConfig.instance.getBoolean("HOME_MODULE_ONE_FIELD_SEARCH_INSTANT_SEARCH", true);

        inputView = contentView.findViewById(de.talnolor.common.R.id.input_view);
        TextView editText = inputView.editText;
        if (editText != null) {
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.haf_ic_search, 0, 0, 0);
        }
        inputView.editText.setCompoundDrawablePadding(
                getResources().getDimensionPixelSize(de.talnolor.style.R.dimen.haf_large));
        // Makes the keyboard offer a search action, which the listener below turns into
        // startSearch.
        inputView.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputView.editText.setSingleLine();
        inputView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    trackPressed();
                    startSearch(HomeModuleOneFieldSearchView.this);
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        inputView.editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackPressed();
            }
        });
        
        View searchButton = contentView.findViewById(de.talnolor.common.R.id.button_search);
        if (searchButton != null) {
            // With instant search the button is hidden, and searches start from the keyboard
            // action or voice input.
            searchButton.setVisibility(instantSearch ? View.GONE : View.VISIBLE);
            searchButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackPressed();
                    startSearch(HomeModuleOneFieldSearchView.this);
                }
            });
        }

        voiceButton = contentView.findViewById(de.talnolor.common.R.id.button_location_voice);
        Intent vintent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        PackageManager pm = getContext().getPackageManager();
        // The voice button is shown only if some installed activity can handle speech recognition.
        List<ResolveInfo> list = pm.queryIntentActivities(vintent, 0);
        BaseViewUtils.setVisible(voiceButton, list.isEmpty() == false);
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new VoiceSearchClickListener());
        }
    }

    public static void startSearch(HomeModuleOneFieldSearchView view) {
        // The query text is read on the calling thread before the worker starts, so later edits do
        // not change this search.
        new Thread(view.new SearchTask(view.inputView.getInputText())).start();

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(view.contentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public class SearchTask implements Runnable, SearchCallback {

        public String query;

        public SearchTask(String loc) {
            this.query = loc;
        }

        @Override
        public void run() {
            Context context = getContext();
            String query = this.query;
            // The location is copied once, so this run uses a single value even if
            // onLocationResult changes the field meanwhile.
            GeoPoint location = foundLocation;
            RequestContext requestContext = new RequestContext(getContext());
            List<SearchResult> list;

            // online search when configured; otherwise, and after a failed request, the result stays empty
            search:
            {
                if (MainConfig.instance.hasOnlineSearch() && !MainConfig.instance.isOfflineMode()) {
                    // A missing network is reported to MainConfig, but the request is still
                    // attempted.
                    if (!AppFlags.isNetworkAvailable(context)) {
                        MainConfig.instance.onNetworkUnavailable();
                    }
                    Resources resources = context.getResources();
                    SearchRequestBuilder builder = new SearchRequestBuilder(AppFlags.getClientInfo(),
                            resources.getString(de.talnolor.common.R.string.haf_config_language_key3),
                            HciClientConfig.getType(), HciClientConfig.getVersion(), HciClientConfig.getId(context));
                    try {
                        HCIRequest request = builder.buildRequest(query, location);
                        HciRequestExecutor executor = new HciRequestExecutor(context);
                        list = new SearchResultParser().parse(executor.execute(requestContext, request, this));
                        // Breaking out skips the empty-list assignment below, so list is assigned
                        // exactly once on every path.
                        break search;
                    } catch (Throwable e) {
                        // The failure is turned into a SearchError and handed to NavigationHelper
                        // with this task as the callback. The block then falls through to the
                        // empty list, which also shows the no-result toast.
                        NavigationHelper.deliverError(this, TariffTextFormatter.toSearchError(e,
                                context.getString(de.talnolor.common.R.string.haf_error_code_SYNC_INVALID),
                                SearchError.Type.UNKNOWN));
                    }
                }
                list = new ArrayList<>(0);
            }

            // start result page
            if (list.size() > 0) {
                // Only the first result is used; results of other types lead to nothing.
                SearchResult first = list.get(0);
                if (first instanceof ConnectionSearchResult) {
                    AppFlags.runOnUiThread(new ShowConnectionResultTask(this, first));
                } else if (first instanceof LocationSearchResult) {
                    Location loc1 = first.location;
                    // Only location results of type 1 open a result screen; others are dropped
                    // without feedback.
                    if (loc1 != null && loc1.getType() == 1) {
                        // Like the other branches, this posts to the UI thread.
                        AppFlags.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NavigationHelper.showLocationResult(host.getActivity(), host.getNavigator(),
                                        host.getScreenNavigation(), (LocationSearchResult) first, true);
                            }
                        });
                    }
                }
            } else {
                // Reached for an empty list, including after a failed or skipped online search.
                AppFlags.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(host.getContext(), de.talnolor.common.R.string.haf_no_result, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

        @Override
        public void onDataReceived(byte[] data) {

        }

        @Override
        public void onError(SearchError error) {
            AppFlags.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext());
                    // The dialog's button has no handler and only closes it.
                    builder.setTitle(R.string.haf_error_caption).setMessage(error.message).setPositiveButton(
                            R.string.haf_ok, null).show();
                }
            });
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    public void onLocationResult(LocationParams location, LocationResultListener.Result resultCode, boolean start) {
        if (resultCode == LocationResultListener.Result.FOUND) {
            // Other result codes keep the previous location rather than clearing it.
            foundLocation = location.getGeoPoint();
        }
    }

    public class SpeechResultListener implements ActivityResultListener {

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (hostFragment != null) {
                // Removes itself on the first result it receives, so each voice click handles at
                // most one result.
                hostFragment.removeActivityResultListener(this);
            }
            // 9022 matches the request code used by VoiceSearchClickListener; only a successful
            // recognition is used.
            if (requestCode == 9022 && resultCode == Activity.RESULT_OK) {
                List<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!res.isEmpty()) {
                    inputView.setText(res.get(0));
                    if (instantSearch) {
                        // Firing the editor action reuses the search listener, so trackPressed and
                        // startSearch run as for a typed query.
                        inputView.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    }
                }
            }
        }
    }

    public class VoiceSearchClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            trackPressed();
            // Without a host fragment nothing can receive the result, so the click is only
            // tracked.
            if (hostFragment != null) {
                // The listener is added before the activity starts, so it is already in place when
                // the result arrives.
                hostFragment.addActivityResultListener(new SpeechResultListener());
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "web_search");
                hostFragment.startActivityForResult(speechIntent, 9022);
            }
        }
    }
}
