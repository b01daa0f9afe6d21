/*
 * Backs a form field whose value is one or more LocationItem entries, shown as their names one per
 * line and written into the request JSON. When the field is enabled or built, it checks a stored
 * geolocation preference, backend support, a geo_url parameter and the location permission, then
 * takes a cached fix and asks for one fresh update. Each fix is sent to geo_url, and the
 * distance-sorted results may fill an empty field and become candidates in the picker. A click
 * opens either an external picker activity registered for the backend or a LocationFragment, and
 * both report back through onActivityResult into setLocations. progressState and loadTask tie
 * these paths together: a running search blocks new requests, and stopLocationRequests cancels
 * updates, the HTTP task and the spinner together.
 */
package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.common.UrlResolver;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static de.rendavia.mticket.sharedprefs.MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.http.HttpRequestTask;
import app.http.ResponseListener;
import app.http.TaskResult;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.FragmentNavigator;
import de.rendavia.mticket.LibraryLocation;
import de.rendavia.mticket.TickeosLibraryBaseProduct;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.product.ProductIntents;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LocationUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.location.LocationFragment;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.peer.invocation.PeerInvocation;
import de.rendavia.mticket.request.location.GeoLocationRequest;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.validator.BaseFieldValidator;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with LocationManager as the listener, so onLocationChanged receives the single fresh
 * fix requested in requestLocation.
 */
public class LocationViewType extends ViewType implements LocationListener {

   private static final String TAG = "ViewTypeLocation";

   /**
    * Request code given to the LocationFragment as its target code; onActivityResult matches it to
    * read LOCATION_EXTRA.
    */
   private static final int LOADER_ID_LOCATION = 10;
   /**
    * Request code for the external picker activity; its result carries one LibraryLocation and
    * always triggers a report invocation.
    */
   private static final int REQUEST_LOCATION_PICKER = 11;
   /**
    * Last segment of the navigator tag that findLocationFragment uses to find this field's open
    * LocationFragment.
    */
   private static final String KEY_FRAGMENT_LOCATION = "LOCATION";

   /**
    * Current field value; null or empty counts as no value in isEmptyValue, and populateJson then
    * writes nothing.
    */
   private List<LocationItem> locations;
   private View progressView;
   /**
    * Distance-sorted geo results from the last successful lookup; while non-null, requestLocation
    * returns early and starts no further lookup.
    */
   private List<LocationItem> pendingLocations = null;

   /**
    * Set once a permission prompt was triggered; saved in state and passed as force on enable and
    * view creation, so later passes do not prompt again.
    */
   private boolean permissionRequested = false;
   /**
    * SEARCHING while a fix or HTTP lookup is pending; drives spinner visibility and the picker's
    * loading flag.
    */
   private int progressState = PROGRESS_STATE_NONE;
   private static final int PROGRESS_STATE_NONE = 0;
   private static final int PROGRESS_STATE_SEARCHING = 1;

   /**
    * Most recent fix, handed to the LocationFragment when it is opened.
    */
   private Location lastLocation = null;
   /**
    * Running geo lookup; cancelled and replaced by each new lookup and cancelled by
    * stopLocationRequests.
    */
   private AsyncTask<?, ?, ?> loadTask;

   public LocationViewType(FormView fieldView) {
      super(fieldView);
      // Relabels the inherited required check with a location-specific message, then adds the
      // min/max count check.
      setupValidator();
      getValidators().add(new LocationCountValidator(this));
   }

   /**
    * Posted 30 s after each request; stops updates, cancels the lookup and hides the spinner if
    * the search is still running.
    */
   private Runnable timeoutRunnable = new Runnable() {
      @Override
      public void run() {
         onLocationTimeout(LocationViewType.this);
      }
   };

   public static void onLocationTimeout(LocationViewType locationViewType) {
      locationViewType.stopLocationRequests();
   }

   /**
    * With hasSpecialOption false (rationale case) the positive button asks the host for the system
    * permission and a neutral button opens settings; with true (permission held but no preference
    * stored) the positive button reruns the search with force.
    */
   private void showPermissionDialog(boolean hasSpecialOption) {
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialogInterface, int clickId) {
            // Any button other than cancel, settings included, stores the preference as enabled;
            // cancel stores false, which stops later requestLocation calls at the first check.
            boolean enableLocation = clickId != DialogInterface.BUTTON_NEGATIVE;
            SharedPrefsHelper.saveString(getContext(), CHECKBOX_STATION_GEOLOCATION, String.valueOf(enableLocation));
            switch (clickId) {
               case DialogInterface.BUTTON_NEUTRAL:
                  // Request code 0 matches neither code checked in onActivityResult, so the
                  // settings screen's result is ignored.
                  startActivityForResult2(ProductIntents.getSettingsIntent(getContext()), 0);
                  break;
               case DialogInterface.BUTTON_POSITIVE:
                  if (!hasSpecialOption) {
                     getContainer().notifyFieldPermissionRequired(ACCESS_FINE_LOCATION);
                  } else {
                     // Force true skips the permission prompt, and the preference saved just above
                     // means the settings dialog is not shown again.
                     refreshLocation(LocationViewType.this, true);
                  }
                  break;
            }
         }
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
            .setTitle(R.string.tickeos_title_permission_required_findlocationstation)
            .setMessage(R.string.tickeos_msg_permission_required_findlocationstation)
            .setNegativeButton(R.string.dialog_cancel, listener)
            .setPositiveButton(R.string.dialog_set, listener);
      if (!hasSpecialOption) {
         builder.setNeutralButton(R.string.dialog_settings, listener);
      }
      builder.show();
   }

   private void setupValidator() {
      // A negative index means no required validator is attached, and no message is changed.
      int requiredIndex = getValidators().indexOfValidator(RequiredValidator.class);
      if (requiredIndex >= 0) {
         getValidators().get(requiredIndex).setMessage2(getContext().getString(R.string.validator_location));
      }
   }

   /**
    * The listener is removed only when a location permission is granted; the lookup task and
    * progress state are reset in every case.
    */
   private void stopLocationRequests() {
      PackageManager packageManager = getContext().getPackageManager();
      String packageName = getContext().getPackageName();
      boolean hasFineLocation = packageManager.checkPermission(ACCESS_FINE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED;
      boolean hasCoarseLocation = packageManager.checkPermission(ACCESS_COARSE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED;
      if (hasFineLocation || hasCoarseLocation) {
         LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
         locationManager.removeUpdates(this);
      }

      if (loadTask != null) {
         loadTask.cancel(true);
         loadTask = null;
      }

      setProgressState(PROGRESS_STATE_NONE);
   }

   @Override
   public void onCreateState(Bundle outState) {
      // Keys are namespaced through createTrackingTag; the list is copied because
      // putParcelableArrayList takes an ArrayList.
      outState.putBoolean(createTrackingTag(LocationViewType.class, "REQ_PERMISSION"), permissionRequested);
      if (locations != null) {
         outState.putParcelableArrayList(createTrackingTag(LocationViewType.class, "LOCATIONS"), new ArrayList<LocationItem>(locations));
      }
   }

   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      permissionRequested = savedInstanceState.getBoolean(createTrackingTag(LocationViewType.class, "REQ_PERMISSION"));
      // A missing key leaves any existing locations in place instead of clearing them.
      List<LocationItem> locations = savedInstanceState.getParcelableArrayList(createTrackingTag(LocationViewType.class, "LOCATIONS"));
      if (locations != null) {
         this.locations = locations;
      }
   }

   @Override
   public void onResume() {
      // Each resume ends any running search; a new one starts through enable, view creation or the
      // dialog.
      stopLocationRequests();
   }

   @Override
   public void updateValue(String oldValue) {
      // A null value or the literal "{}" leaves the shown value untouched; only the spinner is
      // refreshed.
      if (oldValue != null && !oldValue.equals("{}")) {
         try {
            // A parse failure clears the locations and applies null as the shown text.
            locations = createChangeableCondition(new JsonParser().parse(oldValue));
         } catch (JsonParseException e) {
            LogCat.stackTrace(TAG, e);
            locations = null;
         }
         applyValue(formatLocations(locations), true);
      }

      // Reapplied so spinner visibility matches the possibly new value.
      setProgressState(progressState);
   }

   @Override
   public void enable() {
      super.enable();
      // Passing permissionRequested as force keeps a field that already prompted once from
      // prompting again.
      requestLocation(permissionRequested);
   }

   @Override
   public void onLocationChanged(Location location) {
      // The fresh fix goes on with autoSet true, so an empty field can be filled with the nearest
      // result.
      this.lastLocation = location;

      final LocationFragment locationFragment = findLocationFragment(KEY_FRAGMENT_LOCATION);
      if (locationFragment != null) {
         locationFragment.setMyLocation(location);
      }

      handleMyLocationUpdate(location, true);
   }

   @Override
   public void onStatusChanged(String provider, int status, Bundle extras) {
   }

   @Override
   public void onProviderEnabled(String provider) {
   }

   @Override
   public void onProviderDisabled(String provider) {
   }

   public static void refreshLocation(LocationViewType locationViewType, boolean force) {
      locationViewType.requestLocation(force);
   }

   public static List getLocations(LocationViewType locationViewType) {
      return locationViewType.locations;
   }

   /**
    * Gate order: the preference, backend and geo_url checks stop all work; a running search or
    * stored candidates end the call; a missing fine permission either prompts (force false) or
    * just stops (force true).
    */
   private void requestLocation(boolean force) {
      // Defaults to true, so an unset preference does not block here; its absence is handled below
      // by the settings dialog.
      boolean useLocation = SharedPrefsHelper.getBoolean(getContext(), CHECKBOX_STATION_GEOLOCATION, true);
      boolean enableLocation = BackendManager.getInstance().hasStationLocator();
      boolean hasLocationGeoUrl = getFieldModel().getParameters().has("geo_url");

      if (!useLocation || !enableLocation || !hasLocationGeoUrl) {
         stopLocationRequests();
         return;
      }

      // Prevents overlapping searches; once candidates are stored no new lookup starts.
      if (progressState != PROGRESS_STATE_NONE || pendingLocations != null) {
         return;
      }

      boolean hasPermission = true;
      if (ContextCompat.checkSelfPermission(getContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
         hasPermission = false;
         if (!force) {
            permissionRequested = true;
            if (getContainer().shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
               showPermissionDialog(false);
            } else {
               getContainer().notifyFieldPermissionRequired(ACCESS_FINE_LOCATION);
            }
         }
      }

      if (!hasPermission) {
         stopLocationRequests();
         return;
      }

      // No stored preference yet: with force it is saved as enabled and the search goes on,
      // otherwise the dialog asks first and the search stops.
      boolean settingsChangeNeeded = !SharedPrefsHelper.hasValue(getContext(), CHECKBOX_STATION_GEOLOCATION);
      if (settingsChangeNeeded && force) {
         SharedPrefsHelper.saveString(getContext(), CHECKBOX_STATION_GEOLOCATION, String.valueOf(true));
         settingsChangeNeeded = false;
      }
      if (settingsChangeNeeded) {
         showPermissionDialog(true);
         return;
      }

      // Clears any earlier listener, task and spinner before registering a new single update.
      stopLocationRequests();
      Location lastLocation = null;
      PackageManager packageManager = getContext().getPackageManager();
      String packageName = getContext().getPackageName();
      boolean hasFineLocation = packageManager.checkPermission(ACCESS_FINE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED;
      boolean hasCoarseLocation = packageManager.checkPermission(ACCESS_COARSE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED;

      LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
      // Cached fix order: GPS (fine only), then network (fine or coarse), then passive (fine
      // only); the first non-null one wins.
      if (hasFineLocation) {
         lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      }
      if (lastLocation == null && (hasFineLocation || hasCoarseLocation)) {
         lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      }
      if (lastLocation == null && hasFineLocation) {
         lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
      }

      boolean requestSuccess = false;
      // The medium horizontal accuracy criteria both filter the providers checked below and choose
      // the provider for requestSingleUpdate.
      Criteria criteria = new Criteria();
      criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
      // enabledOnly true already limits the list to enabled providers; the loop re-checks and
      // stops at the first enabled one.
      List<String> providerList = locationManager.getProviders(criteria, true);
      boolean providerAvailable = false;
      if (providerList != null) {
         for (String provider : providerList) {
            if (locationManager.isProviderEnabled(provider)) {
               providerAvailable = true;
               break;
            }
         }
      }
      if (providerAvailable) {
         try {
            // A null looper delivers the callback on the calling thread's looper.
            locationManager.requestSingleUpdate(criteria, this, null);
            setProgressState(PROGRESS_STATE_SEARCHING);
            requestSuccess = true;
         } catch (IllegalArgumentException e) {
            LogCat.stackTrace(TAG, "requestLocation", e);
         }
      }
      if (lastLocation != null) {
         // autoSet is the inverse of requestSuccess: when a fresh fix is coming, the cached fix
         // only supplies candidates; when none is coming, the cached fix may fill the field.
         handleMyLocationUpdate(lastLocation, !requestSuccess);
      }
      // give up the lookup if no location arrives within 30 seconds
      getFieldView().removeCallbacks(timeoutRunnable);
      // Removing first leaves at most one pending timer per field view, restarted on every call.
      getFieldView().postDelayed(timeoutRunnable, 30*1000);
   }

   @Override
   public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldModel) {
      ViewGroup template = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_default, getFieldView(), false);
      BaseViewHolder viewHolder = new TextInputViewHolder(template);
      viewHolder.setLabel(fieldModel.getLabel());
      // setProgressState changes no view until this holder's spinner is found.
      progressView = viewHolder.getContainer().findViewById(R.id.tickeos_progressbar);
      setProgressState(progressState);
      // Building the view starts a search right away, with the same force rule as enable.
      requestLocation(permissionRequested);
      return viewHolder;
   }

   public void setProgressState(int progressState) {
      this.progressState = progressState;
      if (progressView != null) {
         // The spinner shows only while searching and the field is still empty; for example
         // SEARCHING with an auto-set value stays hidden.
         progressView.setVisibility(progressState != PROGRESS_STATE_SEARCHING || hasValue() ? View.GONE : View.VISIBLE);
      }
   }

   @Override
   public void handleClick(BaseViewHolder viewHolder) {
      boolean eventHandled = false;

      if (BackendManager.getInstance().hasExternalStationInterface()) {
         Intent genericIntent = LibraryInternal.getIntentForKey("de.rendavia.mticket.TickeosLibrary.LOCATIONPICKER." + BackendManager.getInstance().getIdentifier());
         if (genericIntent != null) {
            Intent intent = new Intent(genericIntent);
            intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getInstance().getIdentifier());
            if (locations != null && locations.size() > 0)
            {
               // Only the first location is passed as the preselection.
               intent.putExtra("de.rendavia.mticket.TickeosLibrary.LOCATION",
                     new LibraryLocation(locations.get(0)));
            }
            try
            {
               startActivityForResult2(intent, REQUEST_LOCATION_PICKER);
               eventHandled = true;
            }
            catch (ActivityNotFoundException ex)
            {
               LogCat.stackTrace(TAG, ex);
            }
         }
      }

      if (!eventHandled) {
         String geoUrl = null;
         if (locations != null && locations.size() > 0) {
            // The last location's name fills the fragment's second constructor argument; with no
            // locations it stays null.
            geoUrl = locations.get(locations.size() - 1).getName();
         }
         LocationFragment locationFragment = new LocationFragment(
               getFieldModel().getParameters().has("autocomplete_url") ? UrlResolver.resolve(getFieldModel().getParameters().get("autocomplete_url").getAsString()) : "",
               geoUrl,
               locations != null ? new ArrayList<>(locations) : null,
               getFieldModel().getLabel());
         // Only a field named via honours a max selection, and only when max is a JSON primitive.
         if ("via".equals(getFieldModel().getName())) {
            JsonElement maxElement = getFieldModel().getParameters().get("max");
            if (maxElement instanceof JsonPrimitive) {
               locationFragment.setMaxSelection(maxElement.getAsInt());
            }
         }
         locationFragment.setLoading(progressState == PROGRESS_STATE_SEARCHING);
         locationFragment.setMyLocation(lastLocation);
         // The target code is the one onActivityResult checks for fragment results.
         locationFragment.setTargetFragment(getFieldView().getFormHost().getFragment(), LOADER_ID_LOCATION);
         // Geo results fetched earlier are shown as local candidates straight away.
         if (pendingLocations != null) {
            locationFragment.setLocalCandidates(new ArrayList<>(pendingLocations));
         }
         startFragment2(locationFragment, "LocationFragment");
      }
   }

   @SuppressWarnings("unchecked")
   private <T extends Fragment> T findLocationFragment(String key) {
      BaseShopFragment fragment = getFieldView().getFormHost().getFragment();
      if (fragment == null) {
         return null;
      }
      FragmentNavigator fragmentManager = fragment.getEosFragmentManager();
      if (fragmentManager == null) {
         return null;
      }
      return (T) fragmentManager.findFragment("field:" + getProductIdentifier2() + "/" + getFieldModel().getType() + "/" + getFieldModel().getName() + "/" + key);
   }

   @Override
   public void populateJson(JsonObject outRequest, boolean validating, boolean backendProcessing) {
      if (locations != null && locations.size() > 0) {
         // The via field sends the whole list as a JSON array; any other field sends only the
         // first location as an object.
         if (getFieldName().equals("via")) {
            putToRequest(outRequest, GsonProvider.getGson().toJsonTree(locations));
         } else {
            putToRequest(outRequest, GsonProvider.getGson().toJsonTree(locations.get(0)));
         }
      }
   }

   @Override
   public void applyElement(JsonElement value) {
      // Parse failure yields null, which clears both the shown text and the locations.
      List<LocationItem> locations = createChangeableCondition(value);
      applyValue(formatLocations(locations), true);
      this.locations = locations;
   }

   /**
    * Joins names with newlines; for example [A, B] gives "A\nB". A null or empty list gives null,
    * not an empty string.
    */
   private String formatLocations(List<LocationItem> locations) {
      if (locations != null && locations.size() > 0) {
         StringBuilder value = new StringBuilder();
         int index = 0;
         for (LocationItem location : locations) {
            if (index > 0) {
               value.append("\n");
            }
            value.append(location.getName());
            ++index;
         }
         return value.toString();
      }

      return null;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == LOADER_ID_LOCATION) {
         switch (resultCode) {
            // RESULT_FIRST_USER is treated like RESULT_OK; other result codes leave the value
            // unchanged.
            case Activity.RESULT_FIRST_USER:
            case Activity.RESULT_OK:
               setLocations(data.<LocationItem> getParcelableArrayListExtra(LocationFragment.LOCATION_EXTRA));
               break;
            default:
               break;
         }
      } else if (requestCode == REQUEST_LOCATION_PICKER) {
         LibraryLocation location = null;
         Throwable error = null;
         try
         {
            // RESULT_OK with no location clears the field; other result codes leave it as is.
            if (resultCode == Activity.RESULT_OK)
            {
               location = data.getParcelableExtra("de.rendavia.mticket.TickeosLibrary.LOCATION");
               if (location != null)
               {
                  setLocations(Collections.singletonList(TickeosLibraryBaseProduct.convertMobileShopLocationToBaseLocation(location)));
               }
               else
               {
                  setLocations(null);
               }
            }
         }
         catch (Throwable throwable)
         {
            error = throwable;
            // Rethrown after recording, so the finally block can include the error in its report.
            throw throwable;
         }
         finally
         {
            // The report is sent for every picker result, cancel and failure included; success
            // reflects only the result code, and productData is JSON null when no location came
            // back.
            boolean success = (resultCode == Activity.RESULT_OK);
            JsonObject reportData = new JsonObject();
            reportData.add("productData", GsonProvider.getGson().toJsonTree(location));
            PeerInvocation invocation = new PeerInvocation(4, "locationPicker", reportData, new JsonPrimitive(success), error);
            LibraryInternal.executeInvocation(getContext(), invocation);
         }
      }
   }

   /**
    * Replaces the value, redraws the text and re-evaluates the spinner; null clears the field.
    */
   public void setLocations(List<LocationItem> locations) {
      this.locations = locations;

      applyValue(formatLocations(locations), true);
      setProgressState(progressState);
   }

   /**
    * Stores results as pending, which blocks further lookups in requestLocation; if the field uses
    * autocomplete and its picker is open, the results are pushed in and its loading state ends.
    */
   public static void applyAutoCompleteLocations(LocationViewType locationViewType, List locations) {
      locationViewType.pendingLocations = locations;
      if (locationViewType.getFieldModel().getParameters().has("autocomplete_url")) {
         final LocationFragment locationFragment = locationViewType.findLocationFragment(KEY_FRAGMENT_LOCATION);
         if (locationFragment != null) {
            locationFragment.setLocalCandidates(new ArrayList<>(locations));
            locationFragment.setLoading(false);
            LocationFragment.refreshFilter(locationFragment);
         }
      }
   }

   /**
    * Sends one fix to geo_url. On a 200 answer with results, they are sorted nearest first; with
    * autoSet and an empty field the nearest becomes the value and a hint with a place icon is
    * shown, and in both cases the sorted list goes to applyAutoCompleteLocations.
    */
   private void handleMyLocationUpdate(final Location location, final boolean autoSet) {
      this.lastLocation = location;

      final LocationFragment locationFragment = findLocationFragment(KEY_FRAGMENT_LOCATION);
      if (locationFragment != null) {
         locationFragment.setMyLocation(location);
      }

      // Set before the checks; each early exit below resets it to NONE.
      setProgressState(PROGRESS_STATE_SEARCHING);
      if (!getFieldModel().getParameters().has("geo_url")) {
         LogCat.e(TAG, "handleMyLocationUpdate: geo_url == null");
         setProgressState(PROGRESS_STATE_NONE);
         return;
      }
      GeoLocationRequest request;
      try {
         // Any exception while building the request ends the search without a lookup.
         request = GeoLocationRequest.create(getContext(), getFieldModel().getParameters().has("geo_url") ? UrlResolver.resolve(getFieldModel().getParameters().get("geo_url")
               .getAsString()) : "", location);
      } catch (Exception e) {
         LogCat.stackTrace(TAG, "handleMyLocationUpdate", e);
         setProgressState(PROGRESS_STATE_NONE);
         return;
      }
      HttpRequestTask task = new HttpRequestTask(new ResponseListener() {
            @Override
            public void onSuccess(TaskResult result) {
               // With autoSet false, progress stays SEARCHING, because a fresh fix is still
               // expected and its own lookup resets it.
               if (autoSet) {
                  setProgressState(PROGRESS_STATE_NONE);
               }

               if (result.response == null || result.response.getStatus().getStatusCode() != HttpURLConnection.HTTP_OK) {
                  // A missing response or any status other than 200 changes nothing else.
                  return;
               }

               List<LocationItem> locations = (List<LocationItem>) result.data;
               if (locations == null || locations.isEmpty()) {
                  return;
               }

               List<LocationItem> sortedLocations = LocationUtils.sortByDistance(locations, location);
               if (autoSet && !hasValue()) {
                  setLocations(Collections.singletonList(sortedLocations.get(0)));
                  SpannableStringBuilder text = new SpannableStringBuilder();
                  // Two leading spaces: the first is replaced by the icon span on range 0..1, the
                  // second separates it from the text; the whole hint is aligned to the opposite
                  // edge.
                  text.append("  ");
                  text.append(getContext().getString(R.string.tickeos_location_auto_set));
                  text.setSpan(new ImageSpan(getContext(), R.drawable.tickeos_ic_action_place), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  showText(text);
               }
               applyAutoCompleteLocations(LocationViewType.this, sortedLocations);
            }

            @Override
            public void onFailure() {
            }
         });

      // Only the newest lookup is kept; an older one is cancelled first.
      if (loadTask != null) {
         loadTask.cancel(true);
         loadTask = null;
      }
      loadTask = task;
      task.execute(request);
   }

   @Override
   public boolean isEmptyValue(boolean isFinance) {
      boolean isEmpty = super.isEmptyValue(isFinance);
      // Empty if the base check says so or no locations are held, even when text is shown.
      return (isEmpty || locations == null || locations.size() <= 0) ? true : false;
   }

   /**
    * Accepts either one location object or a list; a single object is wrapped in an immutable
    * one-element list, and null comes back when neither form parses.
    */
   @Nullable
   public List<LocationItem> createChangeableCondition(JsonElement value) {
      try {
         LocationItem location = GsonProvider.getGson().fromJson(value, LocationItem.class);
         return location != null ? Collections.singletonList(location) : null;
      } catch (JsonParseException e) {
         // not a single location, try a list of locations
         try {
            return GsonProvider.getGson().fromJson(value, LocationItem.LIST_TYPE);
         } catch (JsonParseException e1) {
            LogCat.stackTrace(TAG, e1);
            return null;
         }
      }
   }

   /**
    * Enforces the optional min and max parameters on the number of locations; an absent or
    * non-primitive bound is ignored.
    */
   public class LocationCountValidator extends BaseFieldValidator {

      public LocationCountValidator(ViewType viewType) {
         super(viewType, null);
      }

      @Override
      public boolean checkValue(ViewType viewType, boolean value) {
         // The count is 0 when no list is held; for example min 1 with no locations fails with the
         // min message.
         int locationsCount = getLocations(LocationViewType.this) == null ? 0 : getLocations(LocationViewType.this).size();
         JsonElement minElement = LocationViewType.this.getFieldModel().getParameters().get("min");
         if (minElement instanceof JsonPrimitive && locationsCount < minElement.getAsInt()) {
            // The message is filled with the current count, not with the bound.
            setMessage2(LocationViewType.this.getContext().getString(R.string.tickeos_validator_locationcount_min, String.valueOf(locationsCount)));
            return false;
         }

         JsonElement maxElement = LocationViewType.this.getFieldModel().getParameters().get("max");
         if (maxElement instanceof JsonPrimitive && locationsCount > maxElement.getAsInt()) {
            setMessage2(LocationViewType.this.getContext().getString(R.string.tickeos_validator_locationcount_max, String.valueOf(locationsCount)));
            return false;
         }

         return true;
      }
   }
}
