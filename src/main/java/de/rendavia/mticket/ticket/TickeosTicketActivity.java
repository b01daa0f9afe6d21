/*
 * Shows one stored ticket, named by the "ticket" extra. onCreate starts a TicketDownloadTask;
 * onTicketLoaded then checks the signature, picks a layout from the template, binds views, calls
 * refreshTicketView and schedules the first expiry check. It relies on ticketMeta already being
 * set by onTicketMetaLoaded, which also shows the expired dialog and starts a TicketMetaLoadTask.
 * refreshTicketView fills the header, the pager (with the template name for the current week, read
 * from an encrypted file) and the activation button. A Handler re-runs the refresh 500 ms after
 * each ticket state ends and finishes the activity once the template has expired; focus loss
 * cancels this check and focus gain schedules it again.
 */
package de.rendavia.mticket.ticket;

import de.rendavia.mticket.helper.ResourceHelper;

import de.rendavia.gson.StringBuilders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.TickeosIntentBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.DashboardSyncListener;
import de.rendavia.mticket.buyticket.dashboard.TicketDownloadTask;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.crypto.CipherHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.helper.TicketSignatureVerifier;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.FareTicket;
import de.rendavia.mticket.model.ticket.TemplateEntry;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.model.ticket.BodyLayoutTicket;
import de.rendavia.mticket.model.ticket.TicketDetails;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.network.StreamReader;
import de.rendavia.mticket.ticket.TicketCallback;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.ticket.header.TicketHeaderFactory;
import de.rendavia.mticket.ticket.header.TicketHeaderView;
import de.rendavia.mticket.ticket.pager.TicketPager;
import de.rendavia.mticket.tracking.TrackerManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Activity to display a ticket. The id of the ticket is passed as the string
 * extra {@code "ticket"}:
 *
 * <pre>
 *     Intent tickeosTicketIntent = new Intent(this, TickeosTicketActivity.class);
 *     tickeosTicketIntent.putExtra("ticket", ticketId);
 *     startActivity(tickeosTicketIntent);
 * </pre>
 */
public class TickeosTicketActivity extends AppCompatActivity implements
        View.OnClickListener, DashboardSyncListener, TicketCallback,
        TicketDataListener {

    /**
     * Log tag for the not-found messages in the load callbacks.
     */
    private static final String TAG = TickeosTicketActivity.class.getSimpleName();
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.GERMANY);

    /**
     * Set by onTicketMetaLoaded; most methods dereference it without a check, so they assume it
     * has loaded.
     */
    @Nullable
    private BaseTicketMeta ticketMeta;
    /**
     * Set by onTicketLoaded; passed to the pager on every refresh.
     */
    private TicketData ticketData;
    @Nullable
    private TicketDetails ticketDetails;

    /* State */
    @Nullable
    private String ticketId;

    /**
     * End of the current ticket state plus 500 ms, set by scheduleExpiryCheck; onStart refreshes
     * the view if this moment passed while the activity was stopped.
     */
    @Nullable
    private Date expiryDate;
    /**
     * Download started in onCreate; while it runs, onResume skips the expired dialog.
     */
    @Nullable
    private TicketDownloadTask ticketLoadTask;
    /**
     * While this load runs, gaining focus schedules no expiry check.
     */
    @Nullable
    private TicketMetaLoadTask metaLoadTask;

    /**
     * Kept so the pending check can be removed from refreshHandler when focus is lost.
     */
    @Nullable
    private Runnable expiryCheck;

    /* Views */
    @Nullable
    private TicketPager ticketPager;
    /**
     * Either a TicketHeaderView updated in place, or a plain group whose single child is rebuilt
     * on each refresh.
     */
    @Nullable
    private ViewGroup headerContainer;
    @Nullable
    private ViewGroup navigationGroup;
    @Nullable
    private Button activationButton;
    /**
     * Null when no check is scheduled or after focus loss.
     */
    @Nullable
    private Handler refreshHandler;

    /**
     * Displays the expired dialog if the ticket template has expired.
     */
    private void showExpiredDialog() {
        // Does nothing for a valid template; the dialog cannot be dismissed, and its only button
        // closes the activity.
        if(ticketMeta.isTemplateExpired()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.ticket_expired)
                    .setPositiveButton(R.string.dialog_set,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface di,
                                                    final int arg) {
                                    finish();
                                }
                            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * After the {@link TicketData}/{@link BaseTicketMeta} is loaded this method refreshes the view.
     */
    private void refreshTicketView() {
        // Null until onTicketLoaded has bound the views, in which case the header step is skipped.
        if (null != headerContainer) {
            if (headerContainer instanceof TicketHeaderView) {
                ((TicketHeaderView) headerContainer).update(ticketMeta, ticketDetails);
            } else {
                // A plain container is emptied first so repeated refreshes do not stack header
                // views.
                headerContainer.removeAllViews();
                headerContainer.addView(TicketHeaderFactory.INSTANCE.createTicketHeader(this, ticketMeta, ticketDetails));
            }
        }
        String template = null;

        // A missing color file leaves template null, and the pager then gets no template name.
        InputStream is = null;
        try {
            is = new FileInputStream(TicketSyncService.getTicketTemplateColorFile(this));
        } catch (final FileNotFoundException e) {
            // ignore
        }
        if (null != is) {
            try {
                // The file is decrypted with CipherHelper's key, decoded to a string and parsed as
                // a JSON list of TemplateEntry.
                final byte[] bytes = CipherHelper.decrypt(StreamReader.readFully(is),
                        CipherHelper.getKey());
                String str = null;
                try {
                    str = CipherHelper.decodeToString(bytes);
                    is.close();
                } catch (final IOException e1) {
                    e1.printStackTrace();
                }
                final ArrayList<TemplateEntry> list = GsonProvider
                        .getGson()
                        .fromJson(
                                str,
                                new TicketMetaTypeToken(this).getType());
                // get current year and week
                final Calendar calendar = Calendar
                        .getInstance(Locale.GERMAN);
                // The current time comes from TimeUtils; weeks start on Monday in the German
                // calendar used here.
                calendar.setTimeInMillis(TimeUtils.getCurrentTimeMillis());
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                final int year = calendar.get(Calendar.YEAR);
                final int week = calendar
                        .get(Calendar.WEEK_OF_YEAR);
                // The first entry whose year and week both equal the current ones wins; with no
                // match or an empty list, template stays null.
                if (null != list) {
                    for (final TemplateEntry te : list) {
                        if (te.getYear() == year && te.getWeek() == week) {
                            template = te.getTemplateName();
                            break;
                        }
                    }
                }
            } finally {
                try {
                    is.close();
                } catch (final IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // The pager is used without a null check, so this method must only run after
        // onTicketLoaded has bound the views.
        this.ticketPager.setData(this, this.ticketData, this.ticketMeta,
                template);

        // Set visibility of buttons
        if (null != ticketDetails && null != ticketDetails.getTemplate()
                && ticketMeta.getTicketState(this, ticketDetails.getTemplate().getTicketType().getTypeId()).isActivatable(ticketMeta)) {
            // Shown only when the current ticket state is activatable; the button text comes from
            // the meta's activation label.
            this.activationButton.setText(this.ticketMeta.getActivation().getLabel().getText());
            this.activationButton.setOnClickListener(this);
            this.navigationGroup.setVisibility(View.VISIBLE);
        } else if (null != this.navigationGroup) {
            this.navigationGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        // Tapping the ticket web view toggles brightness unless the backend forces full
        // brightness, which onResume and onPause manage instead.
        if (v instanceof WebView) {
            if (!BackendManager.getInstance().hasTicketAlwaysFullBrightness()) {
                final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                // BRIGHTNESS_OVERRIDE_NONE is -1 and FULL is 1: a value of -1 (or 0) switches to
                // 1, and 1 switches back to -1, the system default.
                if (layoutParams.screenBrightness > 0) { // min 0 < maxBrightness < 1
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                } else {
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                }
                getWindow().setAttributes(layoutParams);
            }
        } else if (R.id.btn_activation == v.getId()) {
            // Starts the return trip activation at the current time, passing this activity in both
            // of the first two arguments.
            TicketStorageHelper.startReturnTripActivation(this, this, ticketMeta, TimeUtils.getCurrentDate());
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Library setup and theme come before super.onCreate so the theme applies to this window.
        LibraryInternal.initialize(this);
        setTheme(ThemeHelper.getThemeResource((Context) this));

        // general initialization
        super.onCreate(savedInstanceState);
        // The ticket screen is fixed to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Bundle extras = getIntent().getExtras();
        // An intent without the "ticket" extra crashes the activity with a RuntimeException.
        if (!extras.containsKey("ticket")) {
            throw new RuntimeException(
                    "No ticket_id found. You have to provide this argument "
                            + "here.");
        }

        // load ticket data
        ticketId = extras.getString("ticket");

        // In a new instance the field is null, so a download for this ticket id always starts; its
        // results arrive in the load callbacks.
        if (null == ticketLoadTask || !ticketLoadTask.isRunning()) {
            if (getApplicationContext() != null) {
                ticketLoadTask = new TicketDownloadTask(this, getApplicationContext(), ticketId);
                ticketLoadTask.execute();
            }
        }
    }

    /**
     * Creates the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning false for external entitlements means no options menu is shown.
        if (ticketMeta.isExternalEntitlement()) {
            return false;
        }
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ticket_actions, menu);

        final MenuItem requestReceipt = menu.findItem(R.id.action_request_receipt);
        if (requestReceipt != null) {
            // The receipt item needs both the backend flag and a purchase id.
            final boolean visible = BackendManager.getInstance().hasRequestReceipt() && ticketMeta.getPurchaseId() != null;
            requestReceipt.setVisible(visible);
        }

        final MenuItem reorderMenuItem = menu.findItem(R.id.action_buy_again);
        if (reorderMenuItem != null) {
            // The buy-again item needs both the backend flag and the meta's canBuyAgain.
            final boolean visible = BackendManager.getInstance().hasRepurchaseTicket() && ticketMeta.canBuyAgain();
            reorderMenuItem.setVisible(visible);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // A header view gets release(); any other container reference is just dropped.
        if (headerContainer instanceof TicketHeaderView) {
            ((TicketHeaderView) headerContainer).release();
        } else {
            headerContainer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the home, request receipt and buy again menu actions.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar's home button behaves like back.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_request_receipt) {
            final String id = ticketMeta.getPurchaseId();
            final Intent intent = new TickeosIntentBuilder().requestReceipt(id).create(this);
            // After starting the receipt screen, this ticket screen is closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();

            return true;
        } else if (itemId == R.id.action_buy_again) {
            // The rebuy action comes from the meta and is opened as a product with source
            // "rebuy_ticket".
            final TicketAction action = ticketMeta.getRebuyNextAction();
            final Intent intent = new TickeosIntentBuilder().privShowProduct(action, "rebuy_ticket").create(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Forced full brightness is reset to the system default when leaving, and set again in
        // onResume.
        if (BackendManager.getInstance().hasTicketAlwaysFullBrightness()) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            getWindow().setAttributes(params);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (BackendManager.getInstance().hasTicketAlwaysFullBrightness()) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            getWindow().setAttributes(params);
        }

        // While the download runs, the expired check is deferred; onTicketMetaLoaded shows the
        // dialog later.
        if (null != ticketLoadTask && ticketLoadTask.isRunning())
            return;

        showExpiredDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Covers a state end that passed while the activity was stopped.
        if ((null != expiryDate) && expiryDate.getTime() < TimeUtils.getCurrentTimeMillis()) {
            refreshTicketView();
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // Focus gain schedules a check unless the meta load is still running; focus loss below
            // removes the pending one.
            if (null == metaLoadTask || !metaLoadTask.isRunning()) {
                scheduleExpiryCheck();
            }
        } else {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(expiryCheck);
                refreshHandler = null;
            }
        }
    }

    public void onRefreshRequested(@Nullable final Boolean result) {
        // The Boolean is unboxed; only true triggers a refresh.
        if (result) {
            refreshTicketView();
        }
    }

    /**
     * Schedules an expiry check shortly after the end of the current ticket state.
     */
    public void scheduleExpiryCheck() {
        // Nothing is scheduled without meta, for an expired template, without a template, or for a
        // state with no end.
        if (null == ticketMeta || ticketMeta.isTemplateExpired())
            return;

        if (null == ticketDetails || null == ticketDetails.getTemplate())
            return;

        final int ticketType = ticketDetails.getTemplate().getTicketType().getTypeId();
        final TicketState ticketState = ticketMeta.getTicketState(this, ticketType);

        if (null == ticketState.getEnd())
            return;

        // check 500 ms after the end of the ticket state
        final long expiryTime = (ticketState.getEnd().getTime()) + 500;
        expiryDate = new Date(expiryTime);

        // If the moment already passed, nothing is posted, but expiryDate stays set so onStart can
        // still refresh.
        if (expiryDate.after(TimeUtils.getCurrentDate())) {
            final long delay =  expiryDate.getTime() - TimeUtils.getCurrentTimeMillis();

            // Save callback to allow for unscheduling later
            refreshHandler = new Handler();
            expiryCheck = new Runnable() {
                @Override
                public void run() {
                    // An expired template closes the activity; otherwise the view is refreshed and
                    // a check for the next state end is scheduled.
                    if (ticketMeta.isTemplateExpired()) {
                        if (refreshHandler != null) {
                            refreshHandler.removeCallbacks(this);
                        }
                        finish();
                    } else {
                        refreshTicketView();
                        scheduleExpiryCheck();
                    }
                }
            };

            refreshHandler.postDelayed(expiryCheck, delay);
        }
    }

    @Override
    public void onTicketMetaLoaded(BaseTicketMeta ticketMeta) {
        // Stored even when null, before the null check.
        this.ticketMeta = ticketMeta;

        if (null == ticketMeta) {
            LogCat.e(TAG,
                    StringBuilders.newStringBuilder("onCreate() TicketId ").append(ticketId).append(" not found in Table ")
                            .append("ticket_meta").toString());
            // With no meta for this id the activity logs the id and closes.
            finish();
        } else {
            showExpiredDialog();

            // Starts a TicketMetaLoadTask for the same ticket id unless one is already running.
            if (null == metaLoadTask || !metaLoadTask.isRunning()) {
                metaLoadTask = new TicketMetaLoadTask(this, getApplicationContext(), ticketId);
                metaLoadTask.execute();
            }
        }
    }

    @Override
    public void onTicketLoaded(@Nullable TicketData ticketData) {
        this.ticketData = ticketData;
        if (null == ticketData) {
            LogCat.e(TAG,
                    StringBuilders.newStringBuilder("TicketId ").append(ticketId).append(" not found in Table ")
                            .append("ticket").toString());
            finish();
        } else {
            // Details are read before the signature check, which needs them.
            ticketDetails = ticketData.getDetails();

            SharedPrefsHelper.getLong(this, MobileShopPrefKey.TICKEOS_VERSION_DATE, 0).longValue();
            // Zero or less means no enforcement date is configured.
            final long timeToCheck = BackendManager.getInstance().getSignatureEnforceDate();
            // Java's && binds tighter than ||, so verify runs when the enforcement date has been
            // reached or when signature, public key and certificate are all present; the dialog
            // appears only if verify returns false. Example: no enforcement date and no signature
            // skips the check entirely.
            if (((timeToCheck > 0 && TimeUtils.getCurrentTimeMillis() >= timeToCheck) || // Flag signature check enabled?
                    ticketData.getSignature() != null && ticketData.getPublicKey() != null && ticketData.getCertificate() != null) && // Signature data complete?
                    !new TicketSignatureVerifier(getApplicationContext()).verify(ticketData, ticketMeta, ticketDetails)) { // Verification failed?

                // show invalid signature dialog
                final AlertDialog.Builder builder = ErrorDialogBuilder.createBuilder(this).setMessage(R.string.error_ticket_signature_invalid);
                // The dialog cannot be dismissed; its button finishes the activity.
                builder.setCancelable(false);
                builder.setNeutralButton(R.string.dialog_set, new FinishOnClickListener(this));

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // The failure is reported to the tracker with the same message text.
                TrackerManager.getTracker().trackErrorEvent("global", getString(R.string.error_ticket_signature_invalid));

                // Download the ticket again.
                final ArrayList<String> ticketIds = new ArrayList<>(1);
                ticketIds.add(ticketId);
                // A new download of this ticket is requested, although the dialog will still close
                // the screen.
                LibraryInternal.startTicketDownloadFor(this, ticketIds);
            }

            // Layout choice: product type "vdv" uses the vdv layout, a FareTicket uses layout 2,
            // and anything else, including a missing template, uses the default layout.
            if (null != ticketDetails && null != ticketDetails.getTemplate()) {
                if ("vdv".equals(ticketDetails.getTemplate().getProductType())) {
                    setContentView(R.layout.tickeos_ticket_activity_vdv);
                } else if (ticketDetails.getTemplate().getTicketType() instanceof FareTicket) {
                    // set content view
                    setContentView(R.layout.tickeos_ticket_activity2);
                } else {
                    // set content view
                    setContentView(R.layout.tickeos_ticket_activity);
                }
            } else {
                // set content view
                setContentView(R.layout.tickeos_ticket_activity);
            }

            // init action bar
            final Toolbar toolbar = (Toolbar) findViewById(R.id.tickeos_toolbar);

            // Mirrors onCreateOptionsMenu: the action bar is shown only when at least one menu
            // item would be visible.
            boolean menuItems = false;
            if (!ticketMeta.isExternalEntitlement())
                menuItems = (BackendManager.getInstance().hasRequestReceipt() && ticketMeta.getPurchaseId() != null) ||
                        (BackendManager.getInstance().hasRepurchaseTicket() && ticketMeta.canBuyAgain());

            if (null != toolbar) {
                setSupportActionBar(toolbar);

                if (menuItems)
                    getSupportActionBar().show();
                else
                    getSupportActionBar().hide();
            }

            // navigation
            this.navigationGroup = (ViewGroup) findViewById(R.id.grp_navigation);
            // Navigation group and button exist only after setContentView; refreshTicketView uses
            // them.
            activationButton = (Button) findViewById(R.id.btn_activation);

            // header
            this.ticketPager = (TicketPager) findViewById(R.id.tickeos_ticket_pager);
            if (null != ticketDetails && null != ticketDetails.getTemplate()) {
                // For "ipsi" products the layout is prepared and the pager's BELOW rule is set to
                // anchor 0, which clears it, so the pager is no longer placed under the header.
                if ("ipsi".equals(ticketDetails.getTemplate().getProductType())) {
                    ticketDetails.getTemplate().prepareIpsiLayout();
                    ((RelativeLayout.LayoutParams) this.ticketPager.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
                }
                // Compact body layouts clear the same BELOW rule.
                if (ticketDetails.getTemplate().getTicketType() instanceof BodyLayoutTicket) {
                    final BodyLayoutTicket t = (BodyLayoutTicket) ticketDetails.getTemplate().getTicketType();
                    if (t.isCompact())
                        ((RelativeLayout.LayoutParams) this.ticketPager.getLayoutParams()).addRule(RelativeLayout.BELOW, 0);
                }
            }
            this.headerContainer = (ViewGroup) findViewById(R.id.tickeos_ticket_header);

            // The pager reports back to this activity.
            this.ticketPager.setListener(this);
            this.ticketPager.setBackgroundColor(ContextCompat.getColor(this, R.color.tickeos_text_white));

            // First fill of header, pager and buttons, now that all views are bound.
            refreshTicketView();

            final Window window = getWindow();
            // determine background resource
            final Resources resources = getResources();
            final Resources packageResources = getResources();
            // The background drawable is looked up by the name from the backend in this package's
            // drawable resources, so that name must exist.
            final Drawable background = resources.getDrawable(packageResources.getIdentifier(
                    BackendManager.getInstance().getStatusBarFile(), "drawable",
                    ResourceHelper.getPackageName(packageResources)));
            // draw system bar backgrounds and set the window background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setBackgroundDrawable(background);

            // First expiry check, scheduled only once meta and details are known.
            scheduleExpiryCheck();
        }
    }
}
