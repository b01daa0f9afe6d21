/*
 * Renders one connection as a row: it inflates its layout, holds the child views, and fills them
 * from a Connection, a SearchRequest and app configuration. setConnection is the main entry point.
 * It stores the connection, builds the tariff link, eco rating and message adapters, and picks a
 * renderer depending on the layout flag. It then fills the stop names, hints, products, day
 * change, SOT icon, push and tariff controls, and finally the accessibility description from
 * buildDescription. Most other methods read the stored connection and so only work once
 * setConnection has run. The push icon state is cached in pushStateChecked, and setConnection
 * clears that cache.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.data.ExternalLink;
import de.talnolor.data.TalnolorDataTypes$ChangeRating;
import de.talnolor.data.TalnolorDataTypes$ConnectionGisType;
import de.talnolor.data.TalnolorDataTypes$IVGisType;
import de.talnolor.data.TalnolorDataTypes$SotMode;

import app.core.tariff.TariffCallback;
import app.core.tariff.TariffDefinition;
import app.core.util.TextStyle;
import app.core.util.TimeStyle;
import app.core.util.BaseViewUtils;
import app.core.util.TimeFormatter;
import app.core.util.AppFlags;
import app.core.util.TariffPriceUtils;
import app.core.renderer.connection.ClassicConnectionRenderer;
import app.core.renderer.connection.ConnectionRenderer;
import app.core.renderer.connection.ConnectionRendererBetter;
import app.core.config.AppConfig;
import app.core.connection.ConnectionUtils;
import app.core.data.Attribute;
import app.core.data.AttributeEntry;
import app.core.data.AttributeList;
import app.core.data.Connection;
import app.core.data.GisSection;
import app.core.data.JourneySection;
import app.core.data.Section;
import app.core.data.SotInfo;
import app.core.data.Stop;
import app.core.data.StopTime;
import app.core.data.Tariff;
import app.core.data.request.search.SearchRequest;
import app.core.ui.adapter.IconMessageAdapter;
import app.core.ui.adapter.MessageAdapter;
import app.core.ui.adapter.TariffMessageAdapter;
import app.core.ui.listener.HvvTariffClickListener;
import app.core.ui.listener.TariffClickListener;
import app.core.ui.tariff.HvvTariff;
import app.core.config.messages.registry.ConfigRegistry;
import app.core.tariff.format.TariffTextFormatter;
import app.core.common.push.PushSubscriptions;

/**
 * Layout for one connection.
 */
public class ConnectionView extends RelativeLayout {
    public TextView firstStopView;
    public TextView lastStopView;
    public TextView dateView;
    public TextView sotHintView;
    public TextView attrHintView;
    public TextView productsView;
    public TextView dayChangeView;
    public TextView walkInfoStartView;
    public TextView walkInfoEndView;
    public TextView ecoRatingView;
    public CustomListView upperMessageList;
    public ImageView sotIconView;
    public TextView sotInstructionView;
    public ImageButton pushButton;

    public View tariffDivider;
    public Button tariffButton;

    public ProductsView products;
    public ConnectionTravelInfoView travelInfos;
    public CustomListView pushMessageList;
    /**
     * Stays null until setConnection is called; buildDescription, updateTariffButton and
     * isEcoVisible check for null, while the push and date helpers dereference it directly.
     */
    public Connection connection = null;
    /**
     * Remembered here so that each renderer created in setConnection starts with the current
     * walk-info visibility.
     */
    public boolean walkInfosVisible = true;
    public ConnectionRenderer connectionRenderer;

    public boolean pushAvailable = true;
    public boolean pushSection = false;
    /**
     * Cache flag for updatePushState; while it is true, pushAvailable and pushSection are not
     * recomputed.
     */
    public boolean pushStateChecked = false;
    public boolean changeRatingVisible;
    /**
     * Built in setConnection from the connection's tariff; it is null when the tariff or its link
     * definition yields no link.
     */
    public ExternalLink tariffLink;
    public boolean co2Enabled;
    public boolean tariffLinkVisible;

    public SearchRequest searchRequest;
    public boolean alternativesEnabled;
    public Button hvvTariffButton;
    public boolean hvvTariffEnabled;
    public boolean attrHintSuppressed;

    public MessageAdapter<Connection> upperMessageAdapter;
    public MessageAdapter<Connection> walkInfoAdapter;
    public MessageAdapter<Connection> pushMessageAdapter;

    /**
     * Instantiates a new connection view.
     *
     * @param context
     *            the context
     * @param attrs
     *            the attributes
     */
    public ConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_connection, this, true);

        // The products area is a ViewStub. It is swapped for the bar-graph layout when
        // OVERVIEW_SHOW_ROUTE_DIAGRAM is on (default true), then inflated and kept as the
        // ProductsView; without the stub, products stays null and setConnection skips it.
        ViewStub products = findViewById(de.talnolor.common.R.id.products);
        if (products != null) {
            if (AppConfig.instance.getBoolean("OVERVIEW_SHOW_ROUTE_DIAGRAM", true)) {
                products.setLayoutResource(R.layout.haf_view_bargraph_products);
            }

            this.products = (ProductsView) products.inflate();
        }

        travelInfos = findViewById(de.talnolor.common.R.id.connection_travel_infos);
        firstStopView = findViewById(de.talnolor.common.R.id.text_connection_first_stop);
        lastStopView = findViewById(de.talnolor.common.R.id.text_connection_last_stop);
        dateView = findViewById(de.talnolor.common.R.id.text_connection_date);
        sotHintView = findViewById(de.talnolor.common.R.id.text_connection_id_type);
        attrHintView = findViewById(de.talnolor.common.R.id.text_connection_attr_hint);
        productsView = findViewById(de.talnolor.common.R.id.text_connection_products);
        dayChangeView = findViewById(de.talnolor.common.R.id.text_connection_daychange);
        walkInfoStartView = findViewById(de.talnolor.common.R.id.text_connection_walk_infos_start);
        walkInfoEndView = findViewById(de.talnolor.common.R.id.text_connection_walk_infos_end);
        ecoRatingView = findViewById(de.talnolor.common.R.id.eco_value_rating);
        upperMessageList = findViewById(de.talnolor.common.R.id.rt_connection_upper_message_list);
        sotIconView = findViewById(de.talnolor.common.R.id.icon_sot);
        sotInstructionView = findViewById(de.talnolor.common.R.id.text_connection_sot_instruction);
        pushButton = findViewById(de.talnolor.common.R.id.button_push_single);
        tariffDivider = findViewById(de.talnolor.common.R.id.divider_connection_tariff);
        tariffButton = findViewById(de.talnolor.common.R.id.button_connection_tariff);
        pushMessageList = findViewById(de.talnolor.common.R.id.rt_connection_push_message_list);
        hvvTariffButton = findViewById(R.id.hvv_button_tariff);

        // Styleable values are read by index (0 to 5) from R.styleable.ConnectionView. This has to
        // run after the findViewById calls, because setDateVisible and setTextWalkInfosSingleLine
        // work on the views found above.
        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ConnectionView, 0, 0);
            try {
                // This calls buildDescription, which returns an empty string here because
                // connection is still null, so the content description starts out empty.
                setDateVisible(ta.getBoolean(1, false));
                setTextWalkInfosSingleLine(ta.getBoolean(5, false));
                boolean showFirstDate = ta.getBoolean(3, AppConfig.instance.isDefaultDateVisible());
                if (showFirstDate) {
                    AppConfig.instance.isDefaultDateVisible();
                }
                // co2Enabled defaults to true, tariffLinkVisible to false and alternativesEnabled
                // to true when the attribute is absent; without attrs all three keep their Java
                // defaults (false).
                co2Enabled = ta.getBoolean(2, true);
                tariffLinkVisible = ta.getBoolean(4, false);
                alternativesEnabled = ta.getBoolean(0, true);
            } finally {
                ta.recycle();
            }
        }

    }

    /**
     * Create the description of the connection.
     * @return the description
     */
    public final CharSequence buildDescription() {

        // With no connection yet, the description is empty; setDateVisible relies on this when it
        // is called from the constructor.
        if (connection == null) return "";

        SpannableStringBuilder description = new SpannableStringBuilder();

        // The date is spoken only while the date view is shown, so the description matches what is
        // on screen.
        if (dateView.getVisibility() == VISIBLE)
            description.append(TariffTextFormatter.formatDate(getContext(), connection.getDate(), true, TextStyle.DESCRIPTION)).append(" ");

        // GisConnections
        if (connection.getSectionCount() == 1 && connection.getSection(0) instanceof GisSection) {
            // A connection made of exactly one GisSection is described as a single car, bike or
            // walking trip rather than by stops and products.
            GisSection gisSection = (GisSection) connection.getSection(0);
            Stop departure = connection.getDepartureStop();
            String departureTime = TariffTextFormatter.formatTime(getContext(), departure.getDepartureTime(), false);
            // A duration of -1 is spoken as 0 minutes, so the format call never sees the negative
            // value.
            int time = gisSection.getDuration() == -1 ? 0 : gisSection.getDuration();
            String duration = TariffTextFormatter.formatDuration(getContext(), time, TimeStyle.LONG);
            String distance = TariffTextFormatter.formatDistance(getContext(), gisSection.getDistance());

            // CARONLY and BIKEONLY get their own strings; every other GIS type falls through to
            // the walking text.
            if (connection.getGisType() == TalnolorDataTypes$ConnectionGisType.CARONLY) {
                description.append(getContext().getString(de.talnolor.common.R.string.haf_descr_conn_car_only, departureTime, duration, distance));
            } else if (connection.getGisType() == TalnolorDataTypes$ConnectionGisType.BIKEONLY) {
                description.append(getContext().getString(de.talnolor.common.R.string.haf_descr_conn_bike_only, departureTime, duration, distance));
            } else {
                description.append(getContext().getString(de.talnolor.common.R.string.haf_descr_conn_walk_only, departureTime, duration, distance));
            }
            // The eco content description is set in setConnection, so it is current only after
            // that method has filled ecoRatingView.
            if (isEcoVisible() && ecoRatingView != null) {
                description.append(" ").append(ecoRatingView.getContentDescription()).append(". ");
            }
        }
        // Standard Connections
        else {
            // Tells the product loop below whether to write the prefix (first product) or the
            // divider (every later one).
            boolean hasProduct = false;

            Stop firstStop = connection.getDepartureStop();
            Stop lastStop = connection.getArrivalStop();

            // Walk to separate station
            int walkIndex = ConnectionUtils.getFirstTransportIndex(connection);
            // getFirstTransportIndex returns the first transport section. When it is above 0, the
            // trip starts with a walk. The walk's start time is spoken, and firstStop moves to the
            // departure of that transport section, so the following start-time block uses the
            // boarding stop.
            if (walkIndex > 0) {
                String departureTime = TariffTextFormatter.formatTime(getContext(), firstStop.getDepartureTime(), false);
                firstStop = connection.getSection(walkIndex).getDepartureStop();
                // The platform text is added only when the stop has a departure platform;
                // otherwise the stop name ends with a trailing space.
                String platform = firstStop.getDeparturePlatform() != null ? TariffTextFormatter.formatPlatform(getContext(), firstStop.getDeparturePlatform(), de.talnolor.common.R.string.haf_descr_conn_platform) : "";
                String secondLocationName = firstStop.getLocation().getName() + " " + platform;

                String walkBlock = getContext().getString(de.talnolor.common.R.string.haf_descr_conn_walk_block, departureTime, secondLocationName);
                description.append(" ").append(walkBlock).append("; ");
            }

			// TimeFormatter takes both planned and real times, so a delay can be expressed in the
			// start and arrival blocks.
			TimeFormatter sdf = new TimeFormatter(getContext());

            // first stop
			String departureBlock = getContext().getString(R.string.haf_descr_conn_start_time_block,
					sdf.format(firstStop.getDepartureTime(), firstStop.getRealDepartureTime()));
            // A cancelled or partially cancelled first stop adds the cancellation sentence before
            // the closing period.
            description.append(departureBlock).append("; ");
            if (firstStop.isCanceled() || firstStop.isPartiallyCanceled()) {
                description.append(getContext().getString(R.string.haf_descr_conn_connection_canceled));
            }
            description.append(". ");

            // last stop
			String arrivalBlock = getContext().getString(de.talnolor.common.R.string.haf_descr_conn_arrival_time_block,
					sdf.format(lastStop.getArrivalTime(), lastStop.getRealArrivalTime()));
            description.append(arrivalBlock).append("; ");
            if (lastStop.isCanceled() || lastStop.isPartiallyCanceled()) {
                description.append(getContext().getString(R.string.haf_descr_conn_connection_canceled));
            }
            description.append(". ");

            // travelInfos must already hold this connection (setConnection sets it first) for its
            // content description to match.
            description.append(travelInfos.getContentDescription()).append(". ");

            // emission rating (co2 class)
            if (isEcoVisible() && ecoRatingView != null) {
                description.append(ecoRatingView.getContentDescription()).append(". ");
            }

            //products
            for (int i = 0; i < connection.getSectionCount(); i++) {
                // Only JourneySections count as products. For example, sections walk, X, Y produce
                // " prefix X divider Y;". Entries whose name is null or empty are skipped, and
                // they do not flip hasProduct.
                if (connection.getSection(i) instanceof JourneySection) {
                    String name = t.a.b.b.g.h_2.b(connection.getSection(i).getName());
                    if (name != null && !"".equals(name)) {
                        if (hasProduct) {
                            description.append(" ").append(getContext().getString(de.talnolor.common.R.string.haf_descr_conn_product_divider));
                        } else {
                            description.append(" ").append(getContext().getString(de.talnolor.common.R.string.haf_descr_conn_product_prefix));
                        }
                        description.append(" ").append(name);
                        hasProduct = true;
                    }
                }
            }
            // Closes the standard block; the newline below follows in both branches.
            description.append(";");
        }

        description.append("\n");

        // walk infos
        if(walkInfoAdapter != null) {
            // The walk, push and upper message adapters each contribute a line only if
            // setConnection created them from a config key.
            description.append(walkInfoAdapter.getDescription()).append("\n");
        }

        //Push messages
        if(pushMessageAdapter != null) {
            description.append(pushMessageAdapter.getDescription()).append("\n");
        }

        //Upper messages
        if(upperMessageAdapter != null) {
            description.append(upperMessageAdapter.getDescription()).append("\n");
        }

        // The tariff link text ends the description only when the link is both allowed by the
        // styleable flag and present.
        if (tariffLinkVisible && tariffLink != null) {
            description.append(tariffLink.getText());
        }

        return description;
    }

    /**
     * Walks only the JourneySections; other sections are ignored. pushAvailable becomes true if
     * any journey section allows push: either section push is disabled in config, or the section
     * supports connection push. pushSection becomes true if section push is enabled and at least
     * one journey section lacks that support. With no journey sections, both stay false. The
     * connection must be set before this is called.
     */
    public final void updatePushState() {
        pushAvailable = false;
        pushSection = false;

        for (int i=0; i<connection.getSectionCount(); i++) {
            Section sec = connection.getSection(i);

            if (sec instanceof JourneySection) {
                if (!AppConfig.instance.isSectionPushEnabled() || sec.supportsConnectionPush()) {
                    pushAvailable = true;
                } else {
                    if (AppConfig.instance.isSectionPushEnabled() && !sec.supportsConnectionPush()) {
                        pushSection = true;
                    }
                }
            }
        }
        pushStateChecked = true;
    }

    /**
     * Combines the connection's day with the departure stop's departure time, so the text reflects
     * the actual first departure.
     */
    public final String getDateText() {
        return TariffTextFormatter.formatDate(getContext(), new StopTime(connection.getDate().getDay(), connection.getDepartureStop().getDepartureTime()), true, TextStyle.NORMAL);
    }

    /**
     * `^` binds tighter than `&&` and `<` tighter than `^`, so the TRAVEL_INFOS_SHOW_CO2_DEFAULT
     * flag is XORed with `configVersion < 1.36`. For example, flag true and version 1.30 gives
     * true ^ true = false, so the rating is hidden. A negative CO2 value also hides it.
     */
    public final boolean isEcoVisible() {
        return co2Enabled && connection != null && connection.getEcoInfo().getCo2Value() >= 0 &&
                AppConfig.instance.getBoolean("TRAVEL_INFOS_SHOW_CO2_DEFAULT", true) ^ AppFlags.getConfigVersion() < 1.36;
    }

    /**
     * Does nothing before a connection is set. setConnection calls this at its end, so a flag set
     * earlier by setupHvvTariffButton takes effect then.
     */
    public final void updateTariffButton() {
        if (connection == null) return;

        // When the HVV button is active, travelInfos is told not to show its own tariff, so the
        // price is not shown twice.
        travelInfos.setConnection(connection, !hvvTariffEnabled);
        final String ticket = TariffTextFormatter.formatTariff(getContext(), connection.getTariff());
        if (hvvTariffButton != null) {
            hvvTariffButton.setText(ticket);
        }
        // The HVV button is shown only if a ticket text could be formatted and an HvvTariff was
        // supplied.
        BaseViewUtils.setVisible(hvvTariffButton, ticket != null && hvvTariffEnabled);
    }

    /**
     * Update the push notification icon for the connection.
     */
    public void updatePushIcon() {
        if (pushButton == null) {
            return;
        }

        // The state is computed once per connection and then cached by pushStateChecked. Setting
        // a connection resets it, so the icon follows the current connection.
        if (!pushStateChecked) {
            updatePushState();
        }

        // Icon choice: disabled when no journey section allows push. Otherwise, if no subscription
        // exists for this connection, the plain or section icon. If one exists, the matching
        // active icon. The section variant is chosen whenever pushSection is set.
        if (!pushAvailable) {
            pushButton.setImageResource(R.drawable.haf_ic_push_disabled);
        } else if (PushSubscriptions.findSubscription(getContext(), connection) == null) {
            if (!pushStateChecked) {
                updatePushState();
            }

            if (pushSection) {
                pushButton.setImageResource(R.drawable.haf_ic_push_section);
            } else {
                pushButton.setImageResource(R.drawable.haf_ic_push);
            }
        } else {
            if (!pushStateChecked) {
                updatePushState();
            }

            if (pushSection) {
                pushButton.setImageResource(R.drawable.haf_ic_push_section_active);
            } else {
                pushButton.setImageResource(R.drawable.haf_ic_push_active);
            }
        }
    }

    /**
     * Sets the connection.
     *
     * @param searchRequest the search request
     * @param connection    the connection
     * @param fromPos       passed on to the products view
     * @param toPos         passed on to the products view
     * @param changeRatingVisible whether the change rating icon is shown
     * @param attrHintSuppressed whether the attribute hint is always hidden
     */
    public final void setConnection(@Nullable SearchRequest searchRequest, @NonNull final Connection connection, int fromPos, int toPos,
            boolean changeRatingVisible, boolean attrHintSuppressed, @Nullable String upperMessageListConfigKey, @Nullable String walkInfosConfigKey, @Nullable String pushInfosConfigKey) {
        // pushStateChecked is cleared so that the next updatePushIcon recomputes push support for
        // this connection instead of reusing the previous one's.
        this.connection = connection;
        this.pushStateChecked = false;
        this.changeRatingVisible = changeRatingVisible;
        this.attrHintSuppressed = attrHintSuppressed;
        this.searchRequest = searchRequest;

        Context ctx = getContext();
        // external tariff link for the connection's tariff
        Tariff tariff = connection.getTariff();
        ExternalLink l = null;
        if (tariff != null) {
            // The link is built from the tariff's link definition and then bound to the connection
            // and search request; it stays null for a missing tariff or when createLink returns
            // null.
            l = TariffDefinition.createLink(ctx, tariff.getLinkDefinition(), tariff, connection);
            if (l != null)
                l.setConnection(connection, searchRequest);
        }
        tariffLink = l;

        travelInfos.setConnection(connection);
        if (ecoRatingView != null && connection != null) {
            if (isEcoVisible()) {
                Resources rs = getResources();
                double co2_rating = connection.getEcoInfo().getCo2Value();

                ecoRatingView.setVisibility(VISIBLE);
                // Values of 0.1 and above use the normal eco string; smaller non-negative values
                // use the "small" variant. For example, 0.05 picks haf_connection_eco_small.
                ecoRatingView.setText(rs.getString(co2_rating >= 0.1 ? de.talnolor.common.R.string.haf_connection_eco : de.talnolor.common.R.string.haf_connection_eco_small, co2_rating));

                // Rating 0 to 3 maps to max, high, medium and low. A null rating becomes -1,
                // matches no case, and leaves no icon (0) and an empty description.
                int icoRes = 0;
                String co2Description = "";
				switch (connection.getEcoInfo().getRating() != null ? connection.getEcoInfo().getRating() : -1) {
                    case 0:
						icoRes = R.drawable.haf_attr_co2_max;
                        co2Description = rs.getString(de.talnolor.common.R.string.haf_descr_conn_eco_max);
                        break;
                    case 1:
                        icoRes = R.drawable.haf_attr_co2_high;
                        co2Description = rs.getString(de.talnolor.common.R.string.haf_descr_conn_eco_high);
                        break;
                    case 2:
                        icoRes = R.drawable.haf_attr_co2_medium;
                        co2Description = rs.getString(de.talnolor.common.R.string.haf_descr_conn_eco_medium);
                        break;
                    case 3:
                        icoRes = R.drawable.haf_attr_co2_low;
                        co2Description = rs.getString(de.talnolor.common.R.string.haf_descr_conn_eco_low);
                        break;
                }

                // In right-to-left layouts the icon goes to the right side of the text, otherwise
                // to the left.
                if (AppFlags.isRtl(getContext())) {
                    ecoRatingView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icoRes, 0);
                } else {
                    ecoRatingView.setCompoundDrawablesWithIntrinsicBounds(icoRes, 0, 0, 0);
                }
                // The spoken eco text combines the rating word with the visible value;
                // buildDescription reads it back from here.
                ecoRatingView.setContentDescription(rs.getString(de.talnolor.common.R.string.haf_descr_conn_eco, co2Description, ecoRatingView.getText()));
            } else {
                ecoRatingView.setContentDescription("");
                ecoRatingView.setVisibility(GONE);
            }
        }

        // The renderer type depends on the new-layout flag; only the classic renderer receives
        // alternativesEnabled.
        if (AppConfig.instance.isNewConnectionLayout()) {
            connectionRenderer = new ConnectionRendererBetter(getContext(), this, connection, searchRequest);
        } else {
            connectionRenderer = new ClassicConnectionRenderer(getContext(), this, connection, searchRequest, alternativesEnabled);
        }
        // Copied before refresh so that the renderer draws walk infos according to
        // setWalkInfoVisible.
        connectionRenderer.walkInfoVisible = walkInfosVisible;
        connectionRenderer.refresh();

        connectionRenderer.connection = connection;

        if (products != null) {
            products.setConnection(connection, fromPos, toPos);

            // The departure and arrival stop-time views get at least the stop-time height reported
            // by the products view.
            findViewById(de.talnolor.common.R.id.stoptime_departure).setMinimumHeight(products.getStopTimeHeight());
            findViewById(de.talnolor.common.R.id.stoptime_arrival).setMinimumHeight(products.getStopTimeHeight());
        }

        // Each message list gets an adapter only when its config key is given. The adapters are
        // kept in fields because buildDescription reads their descriptions.
        if (upperMessageListConfigKey != null && upperMessageList != null) {
            ConfigRegistry cr = ConfigRegistry.getInstance(getContext());
            TariffMessageAdapter<Connection> upperAdapter = new TariffMessageAdapter<>(getContext(), cr.configs.get(upperMessageListConfigKey), connection, false);
            upperMessageAdapter = upperAdapter;
            upperMessageList.setAdapter(upperAdapter);
        }

        // The walk infos use two adapters on the same config: a text adapter and an icon adapter.
        // Both are handed to travelInfos.
        if (walkInfosConfigKey !=null) {
            ConfigRegistry cr = ConfigRegistry.getInstance(getContext());
            walkInfoAdapter = new TariffMessageAdapter<>(getContext(), cr.configs.get(walkInfosConfigKey), connection, false);
            IconMessageAdapter<Connection> walkInfoIconAdapter = new IconMessageAdapter<>(getContext(), cr.configs.get(walkInfosConfigKey), connection);
            travelInfos.setMessageIconAdapters(walkInfoAdapter, walkInfoIconAdapter);
        }

        // Push messages appear as a list only when the app does not use the push button; otherwise
        // the button takes their place.
        if (pushInfosConfigKey != null && pushMessageList != null && !AppConfig.instance.usePushButton()) {
            ConfigRegistry cr = ConfigRegistry.getInstance(getContext());
            TariffMessageAdapter<Connection> pushAdapter = new TariffMessageAdapter<>(getContext(), cr.configs.get(pushInfosConfigKey), connection, false);
            pushMessageAdapter = pushAdapter;
            pushMessageList.setAdapter(pushAdapter);
        }

        if (AppConfig.instance.isDefaultDateVisible()) {
            AppConfig.instance.isDefaultDateVisible();
        }

        if (this.connection != null) {
            travelInfos.updateViews();

            // The first index takes the first transport section and the last index takes the last
            // one, so the last-stop name comes from the arrival of the last transport section.
            int firstStopNameBlockIndex = ConnectionUtils.getFirstTransportIndex(this.connection);
            // getLastTransportIndex scans backward for the last JourneySection; -1 means there is
            // none, and both stop names are then hidden.
            int lastStopNameBlockIndex = getLastTransportIndex(this.connection);

            if (connectionRenderer != null) {
                connectionRenderer.refresh();
            }

            // The date text is set on every call; whether it is visible is controlled separately
            // by setDateVisible and the first/last header methods.
            String dateText = getDateText();
            if (dateView != null) {
                dateView.setText(dateText);
            }
            // For example, in a connection walk, train, walk, the first index is 1, which is not
            // 0, so both names are shown. If the transport spans all sections and the names equal
            // the search start and destination, they are hidden. With no search request in that
            // case, they are hidden too.
            if (firstStopNameBlockIndex != -1 && lastStopNameBlockIndex != -1) {
                // Show the outer stop names unless they span the whole connection
                // and match the start and destination of the search request.
                if (firstStopNameBlockIndex != 0 || lastStopNameBlockIndex != this.connection.getSectionCount() - 1 || (searchRequest != null && (!searchRequest.start.getName().equals(this.connection.getSection(firstStopNameBlockIndex).getDepartureStop().getLocation().getName()) || !searchRequest.destination.getName().equals(this.connection.getSection(lastStopNameBlockIndex).getArrivalStop().getLocation().getName())))) {
                    String firstStopName = this.connection.getSection(firstStopNameBlockIndex).getDepartureStop().getLocation().getName();
                    if (firstStopView != null) firstStopView.setText(firstStopName);
                    String lastStopName = this.connection.getSection(lastStopNameBlockIndex).getArrivalStop().getLocation().getName();
                    if (lastStopView != null) lastStopView.setText(lastStopName);
                } else {
                    if (firstStopView != null) firstStopView.setVisibility(GONE);
                    if (lastStopView != null) lastStopView.setVisibility(GONE);
                }

            } else {
                if (firstStopView != null) firstStopView.setVisibility(GONE);
                if (lastStopView != null) lastStopView.setVisibility(GONE);
            }

            if (sotHintView != null) {
                // A connection whose id equals "MASTERCON-0" gets the master heading; every other
                // connection gets the alternatives heading.
                if ("MASTERCON-0".equals(this.connection.getId())) {
                    sotHintView.setText(de.talnolor.common.R.string.haf_sot_master_head);
                } else {
                    sotHintView.setText(de.talnolor.common.R.string.haf_sot_alternatives_head);
                }
            }

            if (attrHintView != null) {
                boolean importantAttrFound = false;
                // The search stops at the first attribute whose priority lies between 0 and
                // IMPORTANT_ATTRIBUTE_THRESHOLD (default 2); the inner break only leaves one
                // section, so the outer check ends the scan.
                if (AppConfig.instance.getBoolean("OVERVIEW_ATTR_HINT_SHOW", true)) {
                    for (int x = 0; x < this.connection.getSectionCount(); x++) {
                        AttributeList<Attribute> sectionAttrs = this.connection.getSection(x).getAttributes();
                        for (int a = 0; a < sectionAttrs.size(); a++) {
                            AttributeEntry<Attribute> entry = sectionAttrs.get(a);
                            if (entry.getItem().getPriority() >= 0 && entry.getItem().getPriority() <= AppConfig.instance
                                    .properties.getInt("IMPORTANT_ATTRIBUTE_THRESHOLD", 2)) {
                                importantAttrFound = true;
                                break;
                            }
                        }
                        if (importantAttrFound) break;
                    }
                }
                // Even when an important attribute is found, the hint stays hidden if the caller
                // suppressed it. The short setConnection overload always suppresses it.
                if (importantAttrFound && !attrHintSuppressed) {
                    attrHintView.setVisibility(VISIBLE);
                    attrHintView.setText(de.talnolor.common.R.string.haf_conn_see_details);
                } else {
                    attrHintView.setVisibility(GONE);
                }
            }

            if (productsView != null) {
                StringBuilder stringBuilder = new StringBuilder();
                int productCount = 0;
                for (int i = 0; i < this.connection.getSectionCount(); i++) {
                    Section section = this.connection.getSection(i);
                    // Only JourneySections are listed, and GisSections of any type other than WALK
                    // are skipped as well. For example, three listed sections produce "A - B - C".
                    if ((section instanceof GisSection && ((GisSection) section).getType() != TalnolorDataTypes$IVGisType.WALK) || !(section instanceof JourneySection)) {
                        continue;
                    }
                    stringBuilder.append(productCount > 0 ? " - " : "");
                    stringBuilder.append(((JourneySection) section).getShortName());
                    productCount++;
                }
                productsView.setText(stringBuilder.toString());
            }

            if (dayChangeView != null) {
                int arrivalTime = this.connection.getArrivalStop().getArrivalTime();
                // the time is HHMM; minutes beyond 59 carry over into the hours
                int extraHours = arrivalTime % 100 / 60;
                // Example: arrivalTime 2470 gives extraHours 1, then (100 + 2470 - 60) / 2400 =
                // 2510 / 2400 = 1 day, shown as "+1 day" with plural text. Times below 2400 after
                // normalising give 0, and the text is cleared.
                int days = (extraHours * 100 + arrivalTime - extraHours * 60) / (24 * 100);
                if (days > 0) {
                    String dayChangeMsg = "+" + getContext().getResources().getQuantityString(de.talnolor.common.R.plurals.haf_plural_days, days, days);
                    dayChangeView.setText(dayChangeMsg);
                } else {
                    dayChangeView.setText("");
                }
            }

            if (this.sotIconView != null) {
                // The icon is changed only when change ratings are requested; otherwise
                // sotIconView keeps its current image and visibility.
                if (this.changeRatingVisible) {
                    Context context = getContext();
                    TalnolorDataTypes$ChangeRating changeRating = this.connection.getChangeRating();
                    int res = R.drawable.haf_sot_change_noinfo;
                    if (changeRating != null) {
                        // Ordinals 0, 1, 3 and 4 get specific icons. Ordinal 2, or a null rating,
                        // keeps the no-info icon.
                        switch (changeRating.ordinal()) {
                            case 0:
                                res = R.drawable.haf_sot_change_guaranteed;
                                break;
                            case 1:
                                res = R.drawable.haf_sot_change_reachable;
                                break;
                            case 3:
                                res = R.drawable.haf_sot_change_unlikely;
                                break;
                            case 4:
                                res = R.drawable.haf_sot_change_impossible;
                                break;
                        }
                    }
                    Drawable figure = ContextCompat.getDrawable(context, res);
                    sotIconView.setImageDrawable(figure);
                    sotIconView.setVisibility(VISIBLE);
                }
            }

            // SOT instructions need both a SotInfo on the connection and a sotContext in the
            // search request; without them the view is left untouched.
            if (this.sotInstructionView != null
                    && this.connection.getSotInfo() != null
                    && this.searchRequest != null
                    && this.searchRequest.sotContext != null) {

                SotInfo sot = this.connection.getSotInfo();

                if (sot.getMode() == TalnolorDataTypes$SotMode.IN_TRAIN
                        || sot.getMode() == TalnolorDataTypes$SotMode.AT_PASSED_STOP) {
                    // In the train or at an already passed stop, the instruction names the train
                    // to stay in.
                    String instruction, trainName = sot.getTrainName();
                    instruction = getContext().getResources().getString(de.talnolor.common.R.string.haf_sot_continue_in, trainName);
                    this.sotInstructionView.setText(instruction);
                    this.sotInstructionView.setVisibility(VISIBLE);
                } else if (sot.getMode() == TalnolorDataTypes$SotMode.AT_CHANGE_STOP) {
                    // At a change stop, the change text is preferred over the fallback text. If
                    // both are null, nothing is set and the view keeps its previous state.
                    String dest = null;
                    if (sot.getChangeText() != null) {
                        dest = sot.getChangeText();
                    } else if (sot.getChangeFallbackText() != null) {
                        dest = sot.getChangeFallbackText();
                    }

                    if (dest != null) {
                        String instruction = getContext().getResources().getString(de.talnolor.common.R.string.haf_sot_change_at, dest);
                        this.sotInstructionView.setText(instruction);
                        this.sotInstructionView.setVisibility(VISIBLE);
                    }
                } else {
                    sotInstructionView.setVisibility(GONE);
                }
            }

            // Exactly one of the two push controls is hidden, depending on the same config flag
            // checked in setPushButtonVisible. Both views must exist in the layout.
            if (AppConfig.instance.usePushButton()) {
                pushMessageList.setVisibility(GONE);
            } else {
                pushButton.setVisibility(GONE);
            }

            if (tariffLinkVisible && tariffLink != null) {
                BaseViewUtils.setVisible(tariffDivider, true);
                BaseViewUtils.setVisible(tariffButton, true);
                tariffButton.setText(tariffLink.getText());
                // The button icon is looked up by name with the "haf_" prefix and placed at the
                // end side of the button.
                Drawable d = TariffPriceUtils.getDrawableByName(getContext(), "haf_" + tariffLink.getIconName());
                tariffButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
            } else {
                BaseViewUtils.setVisible(tariffDivider, false);
                BaseViewUtils.setVisible(tariffButton, false);
            }

            // Built only after all views above are filled, because buildDescription reads their
            // visibility and content descriptions.
            setContentDescription(buildDescription());

            updateTariffButton();
        }

    }

    /**
     * Sets the connection with default values.
     *
     * @param searchRequest the search request
     * @param connection    the connection
     */
    public final void setConnection(@Nullable SearchRequest searchRequest, @NonNull final Connection connection) {
        // Defaults: -1 for both positions, no change-rating icon, the attribute hint suppressed,
        // and no message adapters.
        setConnection(searchRequest, connection, -1, -1, false, true, null, null, null);
    }

    public void setDateColor(int color) {
        if (this.dateView != null) this.dateView.setTextColor(color);
    }

    public final void setDateText(int count) {
        if (dateView == null)
            return;

        // The plural is chosen by count, and both the date text and count are passed as format
        // arguments; a connection must already be set for getDateText.
        String text = getContext().getResources().getQuantityString(de.talnolor.common.R.plurals.haf_connection_date_header, count, getDateText(), count);
        dateView.setText(text);
    }

    /**
     * Rebuilds the content description because the spoken text includes the date only while
     * dateView is visible.
     */
    public final void setDateVisible(boolean visible) {
        if (dateView == null) {
            return;
        }

        dateView.setVisibility(visible ? VISIBLE : GONE);
        setContentDescription(buildDescription());
    }

    /**
     * Replaces the date with the first-connection header and forces it visible; dateView and
     * connection must both be set.
     */
    public void setFirstConnectionDate() {
        String dateText = getContext().getResources().getString(de.talnolor.common.R.string.haf_first_connection_header, getDateText());
        dateView.setText(dateText);
        dateView.setVisibility(VISIBLE);
    }

    public void setLastConnectionDate() {
        String dateText = getContext().getResources().getString(de.talnolor.common.R.string.haf_last_connection_header, getDateText());
        dateView.setText(dateText);
        dateView.setVisibility(VISIBLE);
    }

    /**
     * Does nothing when the button is missing or the app uses the message list instead. The
     * listener receives this ConnectionView rather than the button, and the icon is refreshed
     * whenever the button is enabled.
     */
    public void setPushButtonVisible(boolean enabled, final OnClickListener listener) {
        if (this.pushButton == null || !AppConfig.instance.usePushButton()) {
            return;
        }
        this.pushButton.setVisibility(enabled ? VISIBLE : GONE);
        if (enabled) {
            pushButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(ConnectionView.this);
                }
            });
            updatePushIcon();
        }
    }

    public final void setSotHintVisible(final boolean visible) {
        BaseViewUtils.setVisible(sotHintView, visible);
    }

    public void setTariffButtonClickListener(@Nullable final TariffCallback callback) {
        // TariffClickListener is created with this view and the callback, so a click can act on
        // the connection shown here.
        TariffClickListener clickListener = new TariffClickListener(this, callback);
        if (tariffButton != null) {
            tariffButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Single-line mode cuts each walk-info text to one line with an ending ellipsis; multi-line
     * mode removes the limit and the ellipsis again.
     */
    public void setTextWalkInfosSingleLine(boolean singleLine) {
        if (singleLine) {
            if (walkInfoStartView != null) {
                walkInfoStartView.setMaxLines(1);
                walkInfoStartView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (walkInfoEndView != null) {
                walkInfoEndView.setMaxLines(1);
                walkInfoEndView.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            if (walkInfoStartView != null) {
                walkInfoStartView.setMaxLines(Integer.MAX_VALUE);
                walkInfoStartView.setEllipsize(null);
            }
            if (walkInfoEndView != null) {
                walkInfoEndView.setMaxLines(Integer.MAX_VALUE);
                walkInfoEndView.setEllipsize(null);
            }
        }
    }

    public void setTravelInfosFixLinesCount(int linesCount) {
        // travelInfos must exist in the layout, since it is dereferenced without a null check.
        travelInfos.setFixLinesCount(linesCount);
    }

    public void setWalkInfoVisible(boolean visible) {
        walkInfosVisible = visible;
        if (walkInfoStartView != null) {
            walkInfoStartView.setVisibility(visible ? VISIBLE : GONE);
        }
        if (walkInfoEndView != null) {
            walkInfoEndView.setVisibility(visible ? VISIBLE : GONE);
        }

        // Existing renderers are updated and redrawn at once; renderers created later pick up the
        // value from walkInfosVisible.
        if (connectionRenderer != null) {
            connectionRenderer.walkInfoVisible = visible;
            connectionRenderer.refresh();
        }
    }

    private static int getLastTransportIndex(Connection connection) {
        // Mirrors getFirstTransportIndex from the end: the last JourneySection index, or -1 when
        // the connection has none.
        for (int i = connection.getSectionCount() - 1; i >= 0; i--) {
            if (connection.getSection(i) instanceof JourneySection) {
                return i;
            }
        }
        return -1;
    }

    public void setupHvvTariffButton(@Nullable HvvTariff hvvTariff) {
        // A null tariff disables the HVV button and clears its click listener; updateTariffButton
        // then re-evaluates the visibility of the HVV button.
        hvvTariffEnabled = hvvTariff != null;
        if (hvvTariffButton != null) {
            if (hvvTariff != null) {
                hvvTariffButton.setOnClickListener(new HvvTariffClickListener(this, hvvTariff));
            } else {
                hvvTariffButton.setOnClickListener(null);
            }
        }
        updateTariffButton();
    }

}
