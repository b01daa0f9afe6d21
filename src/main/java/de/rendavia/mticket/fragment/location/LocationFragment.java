/*
 * A location picker that lists stored locations, filters them as the user types, and after three
 * or more characters and a 500 ms pause asks a remote endpoint whose results replace the list. The
 * mode field picks what is shown (0 filtered stored entries plus local candidates, 2 remote
 * results), and searchState tracks text length and gates the remote request. Taps add to
 * selectedLocations, which is reported through deliverResult: RESULT_OK when the selection is
 * complete and the fragment pops itself, RESULT_FIRST_USER for intermediate changes. Location
 * updates are registered in onResume and removed in onPause, and helper classes in this package
 * reach private state through the static accessors at the end.
 */
package de.rendavia.mticket.fragment.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.http.HttpRequestTask;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.MessageHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.location.LocationRequest;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.view.FragmentContainerView;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationFragment
        extends BaseShopFragment
        implements TextWatcher, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        LocationListener, LocationCallback {

    /**
     * Keys for the arguments bundle and the saved state, prefixed with the class name so they
     * cannot collide with the base class's keys.
     */
    private static final String ARG_VALUE = LocationFragment.class.getName() + ".VALUE";
    private static final String ARG_SELECTION = LocationFragment.class.getName() + ".SELECTION";
    private static final String ARG_TITLE = LocationFragment.class.getName() + ".TITLE";

    private static final String ARG_LOCAL_CANDIDATES =
            LocationFragment.class.getName() + ".LOCAL_CANDIDATES";
    private static final String ARG_MYLOCATION =
            LocationFragment.class.getName() + ".MYLOCATION";
    private static final String ARG_TEXT_CHANGED =
            LocationFragment.class.getName() + ".TEXT_CHANGED";
    private static final String ARG_MODE = LocationFragment.class.getName() + ".MODE";
    private static final String ARG_MAX_SELECTION =
            LocationFragment.class.getName() + ".MAX_SELECTION";

    /**
     * Created in onCreateView; onPause, onResume and refreshAdapter use it without a null check,
     * so they rely on the view existing.
     */
    private LocationAdapter adapter;
    /**
     * 0 shows filtered stored locations, 2 shows remote results; LocationRequestCallback sets 2 on
     * success, and onSearchTextChanged returns to 0 when the text is emptied or shortened below
     * three characters.
     */
    private int mode = 0;
    /**
     * 0 for empty text, 1 for short text after leaving remote mode, 2 for three or more
     * characters; only 2 lets scheduleSearch post a request and lets update run.
     */
    private int searchState = 0;
    /**
     * The adapter receives this list object, so it is always cleared and refilled in place rather
     * than replaced.
     */
    private final ArrayList<LocationItem> filteredItems = new ArrayList<>();
    private AsyncTask<?, ?, ?> loadLocationsTask;
    private AsyncTask<LocationItem, ?, ?> saveLocationTask;
    private String baseUrl;
    private boolean loading;
    /**
     * Last remote results, displayed by showLocalCandidates.
     */
    private List<LocationItem> remoteLocations;
    /**
     * Extra candidates appended after the stored matches in mode 0; kept across recreation through
     * the saved state.
     */
    private ArrayList<LocationItem> localCandidates = new ArrayList<>();
    private EditText searchField;
    private ListView candidatesList;
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            update(LocationFragment.this);
        }
    };
    private CharSequence title;
    /**
     * Until the first edit getSearchText returns "", so a preset value from the arguments does not
     * narrow the initial list.
     */
    private boolean textChanged = false;
    private Location myLocation = null;
    /**
     * With the default of 1 the first tap replaces the selection and finishes.
     */
    private int maxSelection = 1;
    /**
     * Number of stored-location rows at the head of filteredItems; only positions below it can be
     * deleted by a long press, and it is 0 while remote results are shown.
     */
    private int filteredCount = 0;
    /**
     * Non-null while a remote request is running; setLoading keeps the progress bar visible as
     * long as it is set.
     */
    private HttpRequestTask locationRequestTask;

    /**
     * Stays null until LoadLocationsTask delivers; filterInto skips a null source.
     */
    private List<LocationItem> allLocations;
    /**
     * Kept so a repeated limit message cancels the previous toast instead of queueing behind it.
     */
    private Toast toast;

    /**
     * The framework recreates fragments through the no-argument constructor; the state then comes
     * from the arguments bundle and the saved state.
     */
    public LocationFragment() {
    }

    /**
     * The values go into the arguments so they survive recreation: the URL is read in onCreate,
     * the selection in onCreate when there is no saved state, and the value in onCreateView.
     */
    public LocationFragment(
            final String url,
            final String value,
            final ArrayList<LocationItem> selection,
            final CharSequence title) {
        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_VALUE, value);
        args.putParcelableArrayList(ARG_SELECTION, selection);
        args.putCharSequence(ARG_TITLE, title);
        setArguments(args);
    }

    @Override
    public void afterTextChanged(final Editable v) {
        textChanged = true;
        onSearchTextChanged();
    }

    @Override
    public void beforeTextChanged(final CharSequence v, int i, int i1, int i2) {}

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    /**
     * The flag is stored even when the fragment is not added, so setupNavigation can apply it
     * later.
     */
    public void setLoading(final boolean loading) {
        this.loading = loading;

        if (!isAdded()) {
            return;
        }

        if ((locationRequestTask != null) || loading) {
            mProgressbarHorizontal.setVisibility(View.VISIBLE);
        } else {
            mProgressbarHorizontal.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Refilters only in mode 0, so stored locations arriving late do not replace remote results
     * already on screen.
     */
    public void setAllLocations(@NonNull final List<LocationItem> allLocations) {
        this.allLocations = allLocations;
        if (mode == 0) {
            filterLocations();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseUrl = getArguments().getString(ARG_URL);

        // A load started by an earlier onCreate is cancelled so only one result reaches
        // setAllLocations.
        if (loadLocationsTask != null) {
            loadLocationsTask.cancel(true);
        }
        if (getContext() != null) {
            loadLocationsTask = new LoadLocationsTask(this, getContext().getApplicationContext())
                    .execute();
        }

        title = getArguments().getCharSequence(ARG_TITLE);
        // Falls back to the default headline when no title argument was given.
        if (!MessageHelper.isNotEmpty(title)) {
            title = getText(R.string.headline_location);
        }

        // Saved state takes priority over the arguments, so a selection built up before recreation
        // is not reset to the initial one.
        if (savedInstanceState != null) {
            localCandidates = savedInstanceState.getParcelableArrayList(ARG_LOCAL_CANDIDATES);
            myLocation = savedInstanceState.getParcelable(ARG_MYLOCATION);
            textChanged = savedInstanceState.getBoolean(ARG_TEXT_CHANGED);
            mode = savedInstanceState.getInt(ARG_MODE);
            maxSelection = savedInstanceState.getInt(ARG_MAX_SELECTION);
            ArrayList<LocationItem> selection =
                    savedInstanceState.getParcelableArrayList(ARG_SELECTED);
            // The list is final and shared with the adapter, so it is refilled rather than
            // reassigned.
            selectedLocations.clear();
            selectedLocations.addAll(selection);
        } else {
            ArrayList<LocationItem> selection = getArguments().getParcelableArrayList(ARG_SELECTION);
            if (selection != null) {
                selectedLocations.clear();
                selectedLocations.addAll(selection);
            }
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.tickeos_fragment_location, container, false);

        mProgressbarHorizontal = v.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = v.findViewById(R.id.progressbar_text);

        searchField = v.findViewById(R.id.tickeos_edt_narrow);

        candidatesList = v.findViewById(R.id.tickeos_list_candidates);
        candidatesList.setEmptyView(v.findViewById(R.id.tickeos_empty_view));

        // For single selection the adapter gets an empty list so no row is marked; for more, it
        // gets the live selection and sees each addition.
        ArrayList<LocationItem> selections = selectedLocations;
        if (maxSelection <= 1) {
            selections = new ArrayList<>();
        }

        adapter = new LocationAdapter(
                getActivity(),
                R.layout.tickeos_row_location,
                filteredItems,
                selections);
        adapter.setLocation(myLocation);
        adapter.setListView(candidatesList);
        adapter.setTitle(title);

        candidatesList.setAdapter(adapter);
        candidatesList.setOnItemClickListener(this);
        candidatesList.setOnItemLongClickListener(this);

        final String value = getArguments().getString(ARG_VALUE);
        // The preset text is set before the watcher is attached, so it neither triggers
        // afterTextChanged nor sets textChanged.
        if (value != null) {
            searchField.setText(value);
        }

        searchField.addTextChangedListener(this);

        // Runs the first filter explicitly, since no text event has fired yet.
        onSearchTextChanged();

        return v;
    }

    @Override
    public void onDestroy() {
        // Cancels a remote request still running when the fragment is destroyed and hides its
        // progress bar.
        if (locationRequestTask != null) {
            locationRequestTask.cancel(true);
            locationRequestTask = null;
            mProgressbarHorizontal.setVisibility(View.INVISIBLE);
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending debounced search so update does not run after the view is gone.
        searchField.removeCallbacks(searchRunnable);

        super.onDestroyView();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, int pos, long id) {
        Object itemAtPosition = adapter.getItem(pos);
        // Rows whose item is not a LocationItem ignore taps.
        if (!(itemAtPosition instanceof LocationItem)) {
            return;
        }

        final LocationItem item = (LocationItem) itemAtPosition;

        // Removable rows ask first; the delete button runs DeleteLocationListener, which removes
        // the item from the selection.
        if (adapter.isRemovable(pos)) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tickeos_location_remove_title)
                    .setMessage(getString(R.string.tickeos_location_remove_msg, item.getName()))
                    .setPositiveButton(R.string.dialog_delete, new DeleteLocationListener(this, item))
                    .setNeutralButton(R.string.dialog_cancel, null)
                    .show();
        } else {
            final boolean isFinished;
            if (maxSelection == 1) {
                selectedLocations.clear();
                isFinished = true;
            } else {
                // With several allowed, a full selection shows a toast and stops, a duplicate is
                // ignored, and otherwise the tap finishes when it fills the last slot:
                // maxSelection 3 with two selected gives 2 + 1 >= 3, so RESULT_OK.
                if (selectedLocations.size() >= maxSelection) {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = Toast.makeText(
                            getContext(),
                            getString(R.string.tickeos_locationcount_max_reached,
                                    String.valueOf(maxSelection)),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                } else if (selectedLocations.contains(item)) {
                    return;
                } else {
                    isFinished = (selectedLocations.size() + 1) >= maxSelection;
                }
            }

            selectedLocations.add(item);
            // The intent carries the same list object as selectedLocations.
            final ArrayList<LocationItem> selectedData = selectedLocations;

            final Intent intent = new Intent();
            intent.putExtra(LOCATION_EXTRA, selectedData);

            deliverResult(isFinished ? Activity.RESULT_OK : Activity.RESULT_FIRST_USER, intent);

            if (isFinished) {
                // After popping, the keyboard is hidden using the search field's window token.
                getFragmentManager().popBackStack();

                final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onItemLongClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {
        // Only stored-location rows, the first filteredCount positions, can be deleted; other rows
        // return false so the long press is not consumed.
        if (position < filteredCount) {
            confirmDelete((LocationItem) parent.getItemAtPosition(position));
            return true;
        }

        return false;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Kept so it is saved in onSaveInstanceState and applied when the adapter is created
        // later.
        myLocation = location;

        if (adapter != null) {
            adapter.setLocation(location);
        }
    }

    @Override
    public void onPause() {
        adapter.onPause();
        final LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        // Unregisters the updates requested in onResume.
        locationManager.removeUpdates(this);

        super.onPause();
    }

    @Override
    public void onProviderDisabled(final String provider) {
    }

    @Override
    public void onProviderEnabled(final String provider) {
    }

    @Override
    public void onStatusChanged(final String provider, int status, Bundle extras) {
    }

    @Override
    public void onResume() {
        super.onResume();

        ThemeHelper.showKeyboard(searchField);

        // Select the whole search text on the next loop iteration
        final Handler uiThread = new Handler();
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                final Editable text = searchField.getText();
                Selection.setSelection(text, 0, text.length());
            }
        });

        // Re-posts the remote search when the text already has three or more characters.
        scheduleSearch();

        // Geolocation counts as enabled when the preference has never been set.
        final boolean geolocationEnabled = SharedPrefsHelper.getBoolean(getActivity(),
                MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);
        adapter.setGeolocationEnabled(geolocationEnabled);
        adapter.refresh();

        // Updates are requested only when the backend offers a station locator, fine or coarse
        // permission is granted, and the preference is on.
        if (BackendManager.getInstance().hasStationLocator()
                && (ContextCompat
                        .checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat
                        .checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && geolocationEnabled) {
            final LocationManager locationManager = (LocationManager)
                    getActivity().getSystemService(Context.LOCATION_SERVICE);

            final Criteria criteria = new Criteria();
            criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);

            try {
                // At most one update every 10000 ms with no distance threshold; the criteria pick
                // the provider and the null looper delivers callbacks on the calling thread's
                // looper.
                locationManager.requestLocationUpdates(10000, 0, criteria, this, null);
            } catch (IllegalArgumentException e) {
                // A failed registration is logged and the screen continues without location
                // updates.
                LogCat.stackTrace(LocationFragment.class.getSimpleName(),
                        "registerMyLocationListener", e);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves exactly the fields onCreate restores when savedInstanceState is present.
        outState.putParcelableArrayList(ARG_LOCAL_CANDIDATES, localCandidates);
        outState.putParcelable(ARG_MYLOCATION, myLocation);
        outState.putBoolean(ARG_TEXT_CHANGED, textChanged);
        outState.putInt(ARG_MODE, mode);
        outState.putInt(ARG_MAX_SELECTION, maxSelection);
        outState.putParcelableArrayList(ARG_SELECTED, selectedLocations);
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
    }

    @Override
    public void setupNavigation() {
        final FragmentContainerView navigationController = getNavigationController();
        navigationController.reset();
        navigationController.setTitle(title);
        // Reapplies the progress state from the stored loading flag, since navigation is reset
        // here.
        updateProgressBar(loading, "");
    }

    private void scheduleSearch() {
        // Removing any earlier post first makes each keystroke restart the wait: typing three
        // letters quickly sends one request, 500 ms after the last one.
        searchField.removeCallbacks(this.searchRunnable);

        if (searchState == 2) {
            // Delay a little until users stop typing
            searchField.postDelayed(this.searchRunnable, 500);
        }
    }

    /**
     * Fills the list with the remote results only; filteredCount 0 makes none of these rows
     * deletable by long press.
     */
    private void showLocalCandidates() {
        filteredItems.clear();
        filteredCount = 0;
        if (remoteLocations != null) {
            filteredItems.addAll(remoteLocations);
        }
        adapter.updateFilter(Integer.MAX_VALUE, -1);
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(final LocationItem item) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.dialog_location_delete_title);
        builder.setMessage(getString(R.string.dialog_location_delete_message, item.getName()));
        builder.setNeutralButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Hands the item to a background SaveLocationTask, then drops it from the
                // in-memory list and refilters so the row disappears at once.
                saveLocation(LocationFragment.this, item);

                allLocations.remove(item);
                filterLocations();
            }
        });
        builder.show();
    }

    /**
     * Does nothing before the view exists, when getSearchText returns null.
     */
    private void filterLocations() {
        CharSequence searchText = getSearchText();
        if (searchText == null) {
            return;
        }
        switch (this.mode) {
            // Stored matches come first and filteredCount marks where local candidates begin: two
            // stored matches and one candidate match give filteredCount 2 and size 3, so positions
            // 0 and 1 are deletable.
            case 0: {
                final String narrow = searchText.toString();
                final ArrayList<LocationItem> filteredItems = this.filteredItems;
                filteredItems.clear();
                filterInto(filteredItems, narrow, allLocations);
                filteredCount = filteredItems.size();
                filterInto(filteredItems, narrow, localCandidates);
                adapter.updateFilter(filteredCount, filteredItems.size());
                adapter.notifyDataSetChanged();
                break;
            }

            // In remote mode the results are redisplayed without filtering by the text.
            case 2:
                searchText.toString();
                showLocalCandidates();
                break;
        }
    }

    /**
     * Appends, in source order, each item whose lowercased name contains the whole query or every
     * space-separated word of it; "bahnhof alt" matches "Altona Bahnhof" through the word check,
     * and an empty query matches every item.
     */
    private static void filterInto(
            final List<LocationItem> into,
            final String narrow,
            final List<LocationItem> source) {
        if (source == null || source.size() <= 0) {
            return;
        }

        // Query and names are both lowercased with the German locale so the comparison is
        // case-insensitive.
        final String nar = narrow.toLowerCase(Locale.GERMAN);
        final String[] nars = nar.split(" ");
        final int numAllLocations = source.size();
        for (int i = 0; i < numAllLocations; ++i) {
            final LocationItem item = source.get(i);
            final String item_value = item.getName().toLowerCase(Locale.GERMAN);
            if (item_value.contains(nar)) {
                into.add(item);
                continue;
            }

            boolean match = true;
            for (String narrowString : nars) {
                match = item_value.contains(narrowString);
                if (!match) {
                    break;
                }
            }
            if (match) {
                into.add(item);
            }
        }
    }

    private void onSearchTextChanged() {
        // A new keystroke cancels and forgets the request for the older text and hides its
        // progress bar.
        if (locationRequestTask != null) {
            locationRequestTask.cancel(true);
            locationRequestTask = null;
            mProgressbarHorizontal.setVisibility(View.INVISIBLE);
        }

        final CharSequence s = getSearchText();
        if (s == null) {
            return;
        }

        // Empty text returns to mode 0 and state 0; three or more characters set state 2 while
        // mode stays until results arrive; one or two characters reset mode 2 to mode 0 with state
        // 1, otherwise nothing changes.
        final int length = s.length();
        if (length <= 0) {
            mode = 0;
            searchState = 0;
        } else if (length >= 3) {
            searchState = 2;
        } else {
            if (mode == 2) {
                mode = 0;
                searchState = 1;
            }
        }

        scheduleSearch();
        filterLocations();
    }

    /**
     * Returns null before the view exists and "" until the user has edited the text.
     */
    private CharSequence getSearchText() {
        if (searchField != null) {
            return !textChanged ? "" : searchField.getText().toString();
        } else {
            return null;
        }
    }

    /**
     * Static so the posted runnable can call it; it runs only in state 2 and sends the text to
     * baseUrl with format=json and the URL-encoded query.
     */
    public static void update(final LocationFragment locationFragment) {
        if (locationFragment.searchState != 2) {
            LogCat.e(LocationFragment.class.getSimpleName(),
                    "update: invalid mode: " + locationFragment.searchState);
            return;
        }

        final CharSequence s = locationFragment.getSearchText();
        if (s != null) {
            final String needle = s.toString();

            final BaseHttpRequest request;
            try {
                request = new LocationRequest(locationFragment.getActivity(),
                        new URL(locationFragment.baseUrl + "?format=json&q="
                                + URLEncoder.encode(needle, "UTF-8")));
            } catch (final Exception e) {
                e.printStackTrace();
                return;
            }

            locationFragment.mProgressbarHorizontal.setVisibility(View.VISIBLE);

            // The reference lets the next keystroke or onDestroy cancel this request;
            // LocationRequestCallback clears it when the response arrives.
            locationFragment.locationRequestTask =
                    new HttpRequestTask(new LocationRequestCallback(locationFragment, needle));
            locationFragment.locationRequestTask.execute(request);
        }
    }

    /**
     * Replaces the candidate list; it shows on the next filterLocations.
     */
    public void setLocalCandidates(final ArrayList<LocationItem> localCandidates) {
        this.localCandidates = localCandidates;
    }

    public void setMyLocation(final Location myLocation) {
        this.myLocation = myLocation;
        if (adapter != null) {
            adapter.setLocation(myLocation);
        }
    }

    /**
     * onCreateView chooses the adapter's selection list from this value, so it has to be set
     * before the view is created to affect highlighting.
     */
    public void setMaxSelection(final int maxSelection) {
        this.maxSelection = maxSelection;
    }

    /**
     * Key under which result intents carry the selected-location list.
     */
    public static final String LOCATION_EXTRA = LocationFragment.class.getName() + ".LOCATION";

    private static final String ARG_URL = LocationFragment.class.getName() + ".URL";

    private static final String ARG_SELECTED =
            LocationFragment.class.getName() + ".SELECTION";

    /**
     * Final and shared by reference with the adapter, the result intents and
     * DeleteLocationListener, so it is only ever cleared and refilled.
     */
    private final ArrayList<LocationItem> selectedLocations = new ArrayList<>();

    /**
     * Cancels an earlier save before starting a new one; nothing is saved while the fragment is
     * detached.
     */
    public static void saveLocation(LocationFragment fragment, LocationItem item) {
        if (fragment.saveLocationTask != null) {
            fragment.saveLocationTask.cancel(true);
        }
        if (fragment.getContext() != null) {
            fragment.saveLocationTask = new SaveLocationTask(fragment.getContext().getApplicationContext())
                    .execute(item);
        }
    }

    /**
     * Static accessors through which the listener and callback classes in this package reach the
     * fragment's private state.
     */
    public static EditText getSearchField(LocationFragment fragment) {
        return fragment.searchField;
    }

    public static void refreshAdapter(LocationFragment fragment) {
        fragment.adapter.notifyDataSetChanged();
    }

    public static void refreshFilter(LocationFragment fragment) {
        fragment.filterLocations();
    }

    public static void showResults(LocationFragment fragment, String query) {
        fragment.showLocalCandidates();
    }

    public static TickeosActivity getActivityRef(LocationFragment fragment) {
        return fragment.mActivity;
    }

    public static HttpRequestTask clearRequestTask(LocationFragment fragment, HttpRequestTask task) {
        fragment.locationRequestTask = null;
        return null;
    }

    public static ArrayList getSelectedLocations(LocationFragment fragment) {
        return fragment.selectedLocations;
    }

    public static List getAllLocations(LocationFragment fragment) {
        return fragment.allLocations;
    }

    public static void scrollToTop(LocationFragment fragment) {
        fragment.candidatesList.smoothScrollToPositionFromTop(fragment.adapter.getScrollPosition(), 0);
    }

    /**
     * Returns the new mode so callers can chain on it.
     */
    public static int setMode(LocationFragment fragment, int mode) {
        fragment.mode = mode;
        return fragment.mode;
    }

    public static List setRemoteLocations(LocationFragment fragment, List<LocationItem> locations) {
        fragment.remoteLocations = locations;
        return fragment.remoteLocations;
    }
}
