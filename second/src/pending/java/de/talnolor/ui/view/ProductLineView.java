/*
 * Renders one section of a connection's detail list as an expandable row. setSection fills the
 * icon, product text or line name, message lists, attribute lists, frequency line and altitude
 * texts from a Section, and setExpanded switches between the collapsed and expanded sets of views.
 * setSection sorts attributes into three shared lists (signet, important, other), which the
 * adapters, hasVisibleChanges and buildContentDescription later read. Both setSection and
 * setExpanded end by rebuilding the accessibility description from whichever views are then
 * visible. Walking sections can show a map preview that a background PreviewMapLoader prepares,
 * and window attach, detach and visibility callbacks keep a pending preview in pendingPreviewMap
 * so the load restarts when the row becomes visible again.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import de.talnolor.android.R;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.ui.view.perl.PerlView;

import app.base.config.AppConfig;
import app.base.config.messages.display.ConfigRegistry;
import app.base.data.Attribute;
import app.base.data.AttributeEntry;
import app.base.data.FrequencyInfo;
import app.base.data.FrequencySection;
import app.base.data.IndividualSection;
import app.base.data.Journey;
import app.base.data.Section;
import app.base.data.SectionCallback;
import app.base.data.SectionWithIcon;
import app.base.data.TransportSection;
import app.base.details.heightprofile.HeightProfile;
import app.base.map.fragment.LiveMapFragment;
import app.base.map.marker.LocationMarker;
import app.core.tariff.format.TariffTextFormatter;
import app.base.ui.adapter.AttributeAdapter;
import app.base.ui.adapter.IconizedAttributeAdapter;
import app.base.ui.adapter.JourneyAttributeAdapter;
import app.base.ui.adapter.TariffMessageAdapter;
import app.base.ui.icon.IconHelper;
import app.base.ui.span.IconSpan;
import app.base.ui.span.SignetSpan;
import app.base.ui.view.ExpandedObserver;
import app.base.ui.view.HeightProfileWebViewClient;
import app.base.ui.view.PartialSearchClickListener;
import app.base.ui.view.PreviewRefresh;
import app.base.ui.view.ViewUpdateTask;
import app.base.util.AttributeText;
import app.base.util.LineStyle;
import app.base.util.MainThread;
import app.base.util.ProductIcon;
import app.core.util.TariffPriceUtils;
import core.app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View für den Listeneintrag eines Linienabschnittes (Section) in der Verbindungsdetailansicht.
 */
public class ProductLineView extends ExpandableView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Die Section die hier angezeigt wird.
     */
    public Section section;
    /**
     * Volatile because PreviewMapLoader reads it on its own thread to decide whether to post a
     * refresh. setExpanded writes it, and setSection and buildContentDescription read it to choose
     * which message list applies.
     */
    public volatile boolean expanded = false;
    public CustomListView upperMessageList;
    public CustomListView lowerMessageList;
    public CustomListView iconizedMessageList;

    /**
     * Created in setSection only when the matching list view exists in the inflated layout, so
     * each adapter may stay null. buildContentDescription checks for null before reading any
     * adapter's text.
     */
    public TariffMessageAdapter<Section> journeyInfoAdapter;
    /**
     * The closed adapter backs the upper list, which is shown while collapsed. The opened adapter
     * backs the lower list, which is shown while expanded.
     */
    public TariffMessageAdapter<Section> journeyClosedAdapter;
    public TariffMessageAdapter<Section> journeyOpenedAdapter;

    public CustomListView trainInfoList;
    public CustomListView productAttrList;
    public CustomListView highPrioAttrList;

    public CustomListView iconizedAttrList;
    public ProductSignetView lineNameView;
    public TextView directionText;

    public PerlView perlView;

    public TextView productInfoText;
    public TextView productText;

    public ImageView productIcon;

    public ImageButton rightActionButton;

    public ImageView transferIcon;
    public TextView transferNameText;
    public TextView cycleText;
    public View walkPreviewView;

    public View travelInfosLayout;
    public TextView positiveAltitudeText;
    public TextView negativeAltitudeText;
    public TextView maximumAltitudeText;
    public TextView minimumAltitudeText;

    public IconHelper iconHelper;

    public SectionCallback sectionCallback;

    public HeightProfile heightProfile;

    public PartialSearchListener partialSearchListener;

    public TextView partialSearchButton;

    public String previewMapContentDescription;
    public View.OnClickListener previewMapClickListener;
    /**
     * Shared between the main thread and PreviewMapLoader. The loader creates it lazily inside a
     * block synchronized on this view and keeps it across loads, so later loads reuse the same
     * fragment.
     */
    public volatile LiveMapFragment previewFragment;
    /**
     * Prevents two loaders from working at once. It is only read and written while holding this
     * view's monitor.
     */
    private boolean previewLoading = false;

    /**
     * Filled by setSection. signetAttributes holds at most four entries that pass the tariff
     * visibility check, importantAttributes holds those whose priority is within the configured
     * threshold, and otherAttributes holds the rest. After setSection finishes, the three lists
     * share no entry.
     */
    public final List<AttributeEntry<Attribute>> signetAttributes = new ArrayList<>();
    public final List<AttributeEntry<Attribute>> importantAttributes = new ArrayList<>();
    public final List<AttributeEntry<Attribute>> otherAttributes = new ArrayList<>();

    public LocationMarker locationMarker;

    public Context viewContext;

    public MapViewModel mapViewModel = null;

    /**
     * Generated at construction so that findViewById(walkPreviewId) in shouldShowWalkPreviewMap
     * finds this row's own preview view. It keeps its default value when the layout has no preview
     * view.
     */
    public int walkPreviewId;
    public boolean showBottomDivider = false;
    /**
     * Set when the row loses its window or its visibility while an added preview fragment is
     * showing. The next attach or change to visible consumes it with compareAndSet, so the load
     * restarts once.
     */
    public final AtomicBoolean pendingPreviewMap = new AtomicBoolean(false);

    public final Observer<Boolean> expandedObserver = new ExpandedObserver(this);

    public ProductLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.viewContext = context;

        // Inflates the layout into this view itself. Any lookup below yields null when the layout
        // lacks that child, and most later uses check for null before touching a view.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_product_line, this, true);

        perlView = findViewById(de.talnolor.common.R.id.perl);
        productIcon = findViewById(de.talnolor.common.R.id.image_product_icon);
        productText = findViewById(de.talnolor.common.R.id.text_product);
        lineNameView = findViewById(de.talnolor.common.R.id.text_line_name);
        directionText = findViewById(de.talnolor.common.R.id.text_direction);
        productInfoText = findViewById(de.talnolor.common.R.id.text_product_infos);
        rightActionButton = findViewById(de.talnolor.common.R.id.button_right_action);
        upperMessageList = findViewById(de.talnolor.common.R.id.rt_upper_message_list);
        lowerMessageList = findViewById(de.talnolor.common.R.id.rt_lower_message_list);
        iconizedMessageList = findViewById(de.talnolor.common.R.id.rt_iconized_message_list);
        iconizedAttrList = findViewById(de.talnolor.common.R.id.iconized_product_attr_list);
        highPrioAttrList = findViewById(de.talnolor.common.R.id.high_prio_product_attr_list);
        productAttrList = findViewById(de.talnolor.common.R.id.product_attr_list);
        trainInfoList = findViewById(de.talnolor.common.R.id.train_info_list);
        transferIcon = findViewById(de.talnolor.common.R.id.image_product_icon_transfer);
        transferNameText = findViewById(de.talnolor.common.R.id.text_product_name_transfer);
        cycleText = findViewById(de.talnolor.common.R.id.text_product_cycle);
        travelInfosLayout = findViewById(de.talnolor.common.R.id.layout_connection_travel_infos);
        positiveAltitudeText = findViewById(de.talnolor.common.R.id.text_connection_positive_altitude);
        negativeAltitudeText = findViewById(de.talnolor.common.R.id.text_connection_negative_altitude);
        maximumAltitudeText = findViewById(de.talnolor.common.R.id.text_connection_maximum_altitude);
        minimumAltitudeText = findViewById(de.talnolor.common.R.id.text_connection_minimum_altitude);

        partialSearchButton = findViewById(de.talnolor.common.R.id.button_partial_search);
        if (partialSearchButton != null) {
            partialSearchButton.setOnClickListener(new PartialSearchClickListener(this));
        }
        walkPreviewView = findViewById(de.talnolor.common.R.id.map_walk_preview);
        if (walkPreviewView != null) {
            // A freshly generated id replaces the layout's id, so rows built from the same layout
            // each get their own id for the preview view.
            walkPreviewId = ViewUtils.generateViewId();
            walkPreviewView.setId(walkPreviewId);
        }

        iconHelper = new IconHelper(context);

        // Reads android:clickable from the XML attributes, so rows are clickable unless the layout
        // sets it to false. The TypedArray is recycled in finally even if reading fails.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, new int[]{
                android.R.attr.clickable
        }, 0, 0);
        try {
            setClickable(a.getBoolean(0, true));
        } finally {
            a.recycle();
        }
    }

    /**
     * Fasst die gesamte Abschnitt-Information zusammen, um es Sehbehinderten zugänglich zu machen.
     *
     * @return der String für das Content Description Attribut
     */
    public final CharSequence buildContentDescription() {
        // Builds the spoken text in a fixed order: block prefix and section name, direction, info
        // text, journey info, cycle, the collapsed or expanded messages, attribute names, then
        // altitudes. Each optional part is added only when its view exists and is visible, so the
        // description follows what is on screen.
        Context c = getContext();
        Section s = section;
        Resources r = c.getResources();

        // Only transport sections get the block prefix. For other sections the prefix is empty,
        // and the text begins with the separating space.
        String prefix = s instanceof TransportSection ? r.getString(de.talnolor.common.R.string.haf_descr_section_prefix_block) : "";
        StringBuilder sb = new StringBuilder()
                .append(prefix)
                .append(" ")
                .append(t.a.b.b.g.h_2.b(TariffTextFormatter.getSectionName(c, s)));

        if (s instanceof TransportSection) {
            TransportSection ts = (TransportSection) s;
            String direction = TariffTextFormatter.getDirection(ts);
            // A null direction yields an empty string. Otherwise the arrow string is put in front
            // of the direction, and trim removes whitespace at both ends.
            String trimmedDirection = (direction == null ? "" : c.getResources().getString(de.talnolor.common.R.string.haf_arrow_right) + " " + direction).trim();

            String prefAppendix = r.getString(de.talnolor.common.R.string.haf_arrow_right);
            // The visual arrow string is replaced by its spoken form padded with spaces, so a
            // screen reader reads a word instead of the arrow character.
            String replacer = new StringBuilder(" ").append(r.getString(de.talnolor.common.R.string.haf_descr_arrow_right)).append(" ").toString();

            if (trimmedDirection != null && trimmedDirection.length() > 0)
                sb.append("; ").append(trimmedDirection.replace(prefAppendix, replacer));
        }

        // Switches to a SpannableStringBuilder so the CharSequence texts of the adapters and views
        // below can be appended as they are.
        SpannableStringBuilder result = new SpannableStringBuilder(sb.toString());

        // Info text
        if (productInfoText != null && productInfoText.getVisibility() == VISIBLE)
            result.append("; ").append(TariffTextFormatter.getInfoText(getContext(), section, true, true,
                    false, false));

        // Journey info messages
        if (journeyInfoAdapter != null)
            result.append(journeyInfoAdapter.getText());

        // The cycle text comes next, followed by exactly one of the two message adapters: the
        // closed one while collapsed and the opened one while expanded. This matches which list
        // setExpanded shows.
        if (cycleText != null && cycleText.getVisibility() == VISIBLE)
            result.append("; ").append(cycleText.getText());

        // RT-Meldungen
        if (!expanded && journeyClosedAdapter != null)
            result.append("; ").append(journeyClosedAdapter.getText());
        else if (expanded && journeyOpenedAdapter != null)
            result.append("; ").append(journeyOpenedAdapter.getText());

        // Attributes
        if (signetAttributes.size() > 0 || importantAttributes.size() > 0 || otherAttributes.size() > 0) {
            // The lists are merged in signet, important, other order, so attribute names are read
            // in that order. The surrounding check means an empty attribute block adds no
            // separator.
            List<AttributeEntry<Attribute>> attributes = new ArrayList<>();
            attributes.addAll(signetAttributes);
            attributes.addAll(importantAttributes);
            attributes.addAll(otherAttributes);

            c = getContext();
            r = c.getResources();

            result.append("; ");

            // Build string to describe the attribute Icons
            String apx = "";
            if (attributes.size() > 0) {
                // Example: with two attributes the part reads prefix, space, first name, comma,
                // second name. The first flag puts a space before the first name and a comma
                // before each later one.
                apx = new StringBuilder(apx).append(r.getString(de.talnolor.common.R.string.haf_descr_section_prefix_attribute)).toString();
            }

            boolean first = true;
            for (AttributeEntry<Attribute> ae : attributes) {
                Attribute a = ae.getItem();
                // AttributeText supplies the readable text of each attribute. setSection uses the
                // same helper to get the tariffId.
                AttributeText iai = new AttributeText(c, a);

                apx = new StringBuilder(apx).append(first ? " " : ", ").append(iai.getText()).toString();
                first = false;
            }

            result.append(apx);
        }

        //altitudes
        if (positiveAltitudeText != null && positiveAltitudeText.getVisibility() == VISIBLE)
            result.append(positiveAltitudeText.getText()).append(", ");

        // Each altitude line is appended only while visible, and setSection makes it visible only
        // for individual sections with a non-negative value. The texts are joined by commas, and
        // the maximum altitude is followed by a space instead.
        if (negativeAltitudeText != null && negativeAltitudeText.getVisibility() == VISIBLE)
            result.append(negativeAltitudeText.getText()).append(", ");

        if (minimumAltitudeText != null && minimumAltitudeText.getVisibility() == VISIBLE)
            result.append(minimumAltitudeText.getText()).append(", ");

        if (maximumAltitudeText != null && maximumAltitudeText.getVisibility() == VISIBLE)
            result.append(maximumAltitudeText.getText()).append(" ");

        return result;
    }

    public boolean hasVisibleChanges() {
        // Reports whether the row has more to show. It returns true when there are other
        // attributes or a walk preview map. Otherwise it returns true only if the lower and upper
        // message lists differ in item count, or a partial search is available. Example: no other
        // attributes, no map, two closed and three opened messages gives true.
        if (otherAttributes.size() <= 0 && !shouldShowWalkPreviewMap()) {
            if (lowerMessageList != null) {
                if (lowerMessageList.adapter != null && upperMessageList != null
                        && lowerMessageList.adapter.getCount() != upperMessageList.adapter.getCount())
                    return true;
            }
            return canShowPartialSearch();
        }

        return true;
    }

    /**
     * Whether a partial search is available for the section.
     */
    public final boolean canShowPartialSearch() {
        // Asks the section for both partial search variants (true and false) and succeeds if
        // either one is offered. A null section gives false.
        return section != null && (section.hasPartialSearch(true) || section.hasPartialSearch(false));
    }

    public final boolean shouldShowWalkPreviewMap() {
        // All four conditions must hold: the config flag (default true), an individual section,
        // this row's preview view found by its generated id, and departure and arrival points that
        // differ. A walk that starts and ends at the same point therefore gets no map.
        return AppConfig.instance.getBoolean("DETAILS_SHOW_WALK_PREVIEW_MAP", true) && section instanceof IndividualSection && findViewById(walkPreviewId) != null &&
                !section.getDeparture().getStop().getPoint().equals(section.getArrival().getStop().getPoint());
    }

    public final AppCompatActivity getActivity() {
        // Checks the context itself, then one level of wrapped base context. Any deeper wrapper
        // chain falls through to the exception.
        if (getContext() instanceof AppCompatActivity) {
            return (AppCompatActivity) getContext();
        }
        if (getContext() instanceof ContextWrapper) {
            Context context = ((ContextWrapper) getContext()).getBaseContext();
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
        }
        throw new IllegalStateException("This view can only be displayed in an AppCompatActivity as it requires handling fragments internally");
    }

    public final void startPreviewMapLoad() {
        // Returns without revealing the preview container when the map does not apply to this
        // section.
        if (!shouldShowWalkPreviewMap()) {
            return;
        }

        if (walkPreviewView != null) {
            walkPreviewView.setVisibility(VISIBLE);
        }

        // A new thread is started on every call. While one loader works, later ones return at
        // once, so they do not create or refresh `previewFragment` twice.
        Thread mapLoad = new Thread(new PreviewMapLoader());
        // The loader runs off the main thread because it sleeps to hold the loading state. Its
        // refresh is posted back to the main thread.
        mapLoad.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start loading the map if pending
        if (pendingPreviewMap.compareAndSet(true, false)) {
            startPreviewMapLoad();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A reload is remembered only if a preview fragment was added and the row is expanded with
        // a map that still applies. Otherwise the flag is cleared.
        boolean fragmentAdded = previewFragment != null && previewFragment.isAdded();
        pendingPreviewMap.set(fragmentAdded && expanded && shouldShowWalkPreviewMap());
        // ViewUpdateTask is posted to run later on the main thread instead of inside this
        // callback.
        MainThread.post(new ViewUpdateTask(this));
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // GONE and INVISIBLE record the pending state exactly as onDetachedFromWindow does, and
        // VISIBLE restarts a pending load.
        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:
                boolean fragmentAdded = previewFragment != null && previewFragment.isAdded();
                pendingPreviewMap.set(fragmentAdded && expanded && shouldShowWalkPreviewMap());
                MainThread.post(new ViewUpdateTask(this));
                break;
            case View.VISIBLE:
                // Start loading if pending
                if (pendingPreviewMap.compareAndSet(true, false)) {
                    startPreviewMapLoad();
                }
                break;
        }
    }

    /**
     * Expands or collapses the details of the section.
     */
    @Override
    public void setExpanded(boolean expanded) {
        // Written first so that buildContentDescription at the end and any loader started below
        // see the new state.
        this.expanded = expanded;

        // When expanded, the row shows all other attributes, the lower (opened) messages if any,
        // travel infos, the walk map and the partial search button. When collapsed, it shows the
        // upper (closed) messages if any and hides the rest.
        if (expanded) {
            if (productAttrList != null) productAttrList.setVisibility(VISIBLE);
            if (upperMessageList != null) upperMessageList.setVisibility(GONE);

            if (lowerMessageList != null) {
                if (lowerMessageList.adapter != null && lowerMessageList.adapter.getCount() > 0)
                    lowerMessageList.setVisibility(VISIBLE);
                else
                    lowerMessageList.setVisibility(GONE);
            }

            if (travelInfosLayout != null) travelInfosLayout.setVisibility(VISIBLE);

            // Starts a new loader on every expansion. A loader that finds another one still
            // working returns at once.
            startPreviewMapLoad();

            ViewUtils.setVisible(partialSearchButton, canShowPartialSearch());
        } else {
            if (productAttrList != null) productAttrList.setVisibility(GONE);
            if (upperMessageList != null) {
                if (upperMessageList.adapter != null && upperMessageList.adapter.getCount() > 0)
                    upperMessageList.setVisibility(VISIBLE);
                else
                    upperMessageList.setVisibility(GONE);
            }

            if (lowerMessageList != null) lowerMessageList.setVisibility(GONE);
            if (travelInfosLayout != null) travelInfosLayout.setVisibility(GONE);
            // Only the preview container is hidden and previewFragment is kept, so a later
            // expansion finds it added and the loader leaves it as it is.
            if (walkPreviewView != null) walkPreviewView.setVisibility(GONE);

            ViewUtils.setVisible(partialSearchButton, false);
        }

        // Bike height profile
        Section profileSection = heightProfile.section;
        // heightProfile is created in setSection, so setSection must have run before setExpanded.
        // The profile applies only to bike sections with a non-empty URL. Each expansion reloads
        // the URL into the web view, while collapsing only hides the container.
        if (profileSection instanceof IndividualSection
                && ((IndividualSection) profileSection).getType() == TalnolorDataTypes.IVGisType.BIKE
                && !TextUtils.isEmpty(heightProfile.getUrl())) {
            if (expanded) {
                ViewUtils.setVisible(findViewById(de.talnolor.common.R.id.viewstub_bike_height_profile), true);
                ViewUtils.setVisible(findViewById(de.talnolor.common.R.id.container_bike_height_profile), true);
                WebView preview = findViewById(de.talnolor.common.R.id.webview_bike_height_profile);
                if (preview != null) {
                    // JavaScript and DOM storage are enabled for the profile page. The progress
                    // indicator is shown before loadUrl, and the web view client is given this
                    // view and its context.
                    preview.getSettings().setJavaScriptEnabled(true);
                    preview.getSettings().setDomStorageEnabled(true);
                    preview.setWebViewClient(new HeightProfileWebViewClient(ProductLineView.this, getContext()));
                    ViewUtils.setVisible(findViewById(de.talnolor.common.R.id.progress_bike_height_profile), true);
                    preview.loadUrl(heightProfile.getUrl());
                }
            } else {
                ViewUtils.setVisible(findViewById(de.talnolor.common.R.id.container_bike_height_profile), false);
            }
        }

        /*
         * Update the divider below the Section
         */
        View divider = findViewById(de.talnolor.common.R.id.divider_bottom);
        // Divider colors follow the expanded state here, while their visibility is decided in
        // setSection.
        if (divider != null)
            divider.setBackgroundResource(expanded ? de.talnolor.common.R.color.haf_divider_expanded : de.talnolor.common.R.color.haf_divider_collapsed);

        // Update the start divider, too.
        View divider2 = findViewById(de.talnolor.common.R.id.divider_bottom_start);
        if (divider2 != null)
            divider2.setBackgroundResource(expanded ? de.talnolor.common.R.color.haf_divider_expanded : de.talnolor.common.R.color.haf_divider_collapsed);

        // Rebuilt last because it reads the visibilities set above.
        setContentDescription(buildContentDescription());
    }

    public void setPartialSearchListener(PartialSearchListener listener) {
        this.partialSearchListener = listener;
    }


    public void setPreviewMapClickListener(View.OnClickListener previewMapClickListener) {
        this.previewMapClickListener = previewMapClickListener;
    }

    public void setPreviewMapContentDescription(String previewMapContentDescription) {
        this.previewMapContentDescription = previewMapContentDescription;
    }


    /**
     * Sets a background of the right command button
     */
    public void setRightCommandButtonBackground(Drawable drawable) {
        if (rightActionButton != null) {
            ViewCompat.setBackground(rightActionButton, drawable);
        }
    }

    /**
     * Activation state of the right command button.
     */
    public void setRightCommandButtonClickable(boolean clickable) {
        if (rightActionButton != null)
            rightActionButton.setClickable(clickable);
    }

    /**
     * Content description of the right command button
     */
    public void setRightCommandButtonDescription(String description) {
        if (rightActionButton != null)
            rightActionButton.setContentDescription(description);
    }

    /**
     * Command images of the right command button. A value of -1 hides the button.
     */
    public void setRightCommandButtonIcon(int resId) {
        // A value of -1 makes the button INVISIBLE, not GONE, so it keeps its space in the layout.
        // Any other value sets the image and shows the button again.
        if (rightActionButton != null)
            if (resId == -1)
                rightActionButton.setVisibility(INVISIBLE);
            else {
                rightActionButton.setImageResource(resId);
                rightActionButton.setVisibility(VISIBLE);
            }

    }

    /**
     * Click listener of the right command button
     */
    public void setRightCommandButtonListener(View.OnClickListener listener) {
        if (rightActionButton != null)
            rightActionButton.setOnClickListener(listener);
    }

    /**
     * Updates the view according to the given section
     *
     * @param section  The section that should be displayed
     * @param callback The callback for actions on the section
     */
    public final void setSection(final Section section, final SectionCallback callback) {
        // Stores the section, the callback and a new height profile first. setExpanded relies on
        // heightProfile being set.
        this.section = section;
        this.sectionCallback = callback;
        this.heightProfile = new HeightProfile(section);

        // Each message list gets an adapter built from its own config key. All adapters are
        // rebuilt for every section passed in.
        ConfigRegistry sConfigRegistry = ConfigRegistry.getInstance(viewContext);

        if (upperMessageList != null) {
            journeyClosedAdapter = new TariffMessageAdapter<>(viewContext, sConfigRegistry.configs.get("ConnectionDetailsJourneyClosed"), section, false);
            upperMessageList.setAdapter(journeyClosedAdapter);
        }

        if (lowerMessageList != null) {
            journeyOpenedAdapter = new TariffMessageAdapter<>(viewContext, sConfigRegistry.configs.get("ConnectionDetailsJourneyOpened"), section, false);
            lowerMessageList.setAdapter(journeyOpenedAdapter);
        }

        if (iconizedMessageList != null) {
            journeyInfoAdapter = new TariffMessageAdapter<>(viewContext, sConfigRegistry.configs.get("ConnectionDetailsJourneyInfo"), section, false);
            iconizedMessageList.setAdapter(journeyInfoAdapter);
        }

        if (trainInfoList != null) {
            trainInfoList.setAdapter(new TariffMessageAdapter<>(viewContext, sConfigRegistry.configs.get("ConnectionDetailsTrainRideFooter"), section, false));
        }

        // Cleared because the lists are reused across calls. Without this, entries from the
        // previous section would remain.
        signetAttributes.clear();
        importantAttributes.clear();
        otherAttributes.clear();

        boolean signetFull = false;
        // Signet attributes are collected only for sections that are not individual sections.
        boolean notIndividualSection = !(this.section instanceof IndividualSection);

        for (int i = 0; i < section.getAttributes().size(); i++) {

            AttributeEntry<Attribute> attributeEntry = section.getAttributes().get(i);

            // A priority from 0 up to the configured threshold (default 2) counts as important, so
            // by default priorities 0, 1 and 2 qualify. Negative or higher priorities fall through
            // to the signet check.
            if (attributeEntry.getItem().getPriority() >= 0 && attributeEntry.getItem().getPriority() <= AppConfig.instance.settings.getInt("IMPORTANT_ATTRIBUTE_THRESHOLD", 2)) {
                importantAttributes.add(attributeEntry);
            } else if (notIndividualSection) {

                Context referenceContext = getContext();
                Attribute attribute = attributeEntry.getItem();

                AttributeText iai = new AttributeText(referenceContext, attribute);

                // Only attributes whose tariff visibility flag is non-zero become signets.
                if (TariffPriceUtils.getVisibilityFlag(referenceContext, iai.tariffId, 0) != 0) {
                    // Up to four entries are collected. When a fifth qualifies, the fourth is
                    // removed and signetFull blocks further additions, leaving three. Example:
                    // qualifying entries A, B, C, D, E give signets A, B, C, and D and E stay in
                    // otherAttributes.
                    if (signetAttributes.size() == 4) {
                        signetAttributes.remove(3);
                        signetFull = true;
                    } else if (!signetFull) {
                        signetAttributes.add(attributeEntry);
                    }
                }
            }

            // Every entry is added here. The removeAll calls below strip those already placed in
            // the important or signet lists.
            otherAttributes.add(attributeEntry);
        }
        // removeAll compares with equals, so any entry equal to an important or signet entry is
        // removed as well.
        otherAttributes.removeAll(importantAttributes);
        otherAttributes.removeAll(signetAttributes);

        /*
          Replace the section icon.
         */
        ProductIcon productIconSection = new ProductIcon(getContext(), section);
        if (productIcon != null) {
            // The icon bitmap is scaled to the configured maximum height in pixels.
            int productIconMaxheight = viewContext.getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_journey_details_product_icon_maxheight);
            productIcon.setImageBitmap(productIconSection.createBitmap(productIconMaxheight));
        }

        /*
         * Update the divider below the Section
         */
        View divider = findViewById(de.talnolor.common.R.id.divider_bottom);
        // Visibility comes from showBottomDivider, so setShowBottomDivider must be called before
        // setSection to have an effect. The color follows the current expanded state.
        if (divider != null) {
            divider.setVisibility(showBottomDivider ? VISIBLE : GONE);
            divider.setBackgroundResource(expanded ? de.talnolor.common.R.color.haf_divider_expanded : de.talnolor.common.R.color.haf_divider_collapsed);
        }

        // Update the start divider, too.
        View divider2 = findViewById(de.talnolor.common.R.id.divider_bottom_start);
        if (divider2 != null) {
            // The start divider shows only when the bottom divider is enabled and the theme
            // attribute maps to VISIBLE. A missing attribute reads index 2 of VISIBILITIES.
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{de.talnolor.style.R.attr.perlDividerStartVisibility});
            int visibility = ViewUtils.VISIBILITIES[typedArray.getInteger(0, 2)];
            ViewUtils.setVisible(divider2, showBottomDivider && visibility == View.VISIBLE);
            typedArray.recycle();

            divider2.setBackgroundResource(expanded ? de.talnolor.common.R.color.haf_divider_expanded : de.talnolor.common.R.color.haf_divider_collapsed);
        }

        /*
         * Update the content
         *
         * Fill in the product text.
         */
        if (productText != null) {
            Context context = this.viewContext;
            Section currentSection = this.section;
            ProductIcon pi = new ProductIcon(context, currentSection);

            SpannableStringBuilder sb = new SpannableStringBuilder();

            // Sections that carry their own icon use the icon's text, and other sections use the
            // formatted section name.
            String text = currentSection instanceof SectionWithIcon ? ((SectionWithIcon) currentSection).getIcon().getText() : TariffTextFormatter.getSectionName(context, currentSection);

            boolean isTransportSection = currentSection instanceof TransportSection;

            // For transport sections the text is drawn as a signet using the product icon's
            // colors, border and text. Bold text depends on a config flag (default false).
            if (isTransportSection) {
                sb.append(text,
                        new SignetSpan(
                                context,
                                pi.getBackgroundColor(),
                                pi.getTextColor(),
                                pi.getBorderColor(),
                                pi.getText(),
                                AppConfig.instance.getBoolean("PRODUCT_SIGNETS_BOLD_TEXT", false)
                        ),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                sb.append(text);
            }

            int ls = sb.length();
            if (sb.length() != ls)
                sb.insert(ls, "\u00A0");

            sb.append(" ");

            String dir = "";
            if (isTransportSection)
                dir = TariffTextFormatter.getDirection((TransportSection) currentSection);
            // When a direction exists, the text continues with an arrow string covered by the
            // direction icon span, then a no-break space, then the direction. Example: line text,
            // space, arrow icon, no-break space, destination.
            if (!TextUtils.isEmpty(dir)) {
                sb.append(context.getString(R.string.haf_descr_arrow_right),
                        new IconSpan(context, R.drawable.haf_ic_direction_to),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                sb.append("\u00A0");

                sb.append(isTransportSection ? TariffTextFormatter.getDirection((TransportSection) currentSection) : "");
            }

            productText.setText(sb);
        } else {
            // Layouts without productText use the line name view instead. Transport sections show
            // the product signet and a direction label, while individual sections hide the signet
            // and show the section name in the walk style. Other section types leave these views
            // unchanged.
            if (this.lineNameView != null) {
                if (this.section instanceof TransportSection) {
                    this.lineNameView.setProductAndVisibility((TransportSection) this.section);
                    findViewById(de.talnolor.common.R.id.image_arrow).setVisibility(GONE);

                    CharSequence directionLabel = TariffTextFormatter.getDirectionLabel(getContext(), TariffTextFormatter.getDirection((TransportSection) this.section), true);
                    if (directionText != null) {
                        directionText.setText(directionLabel);
                    }
                } else if (this.section instanceof IndividualSection) {
                    lineNameView.setVisibility(GONE);
                    findViewById(de.talnolor.common.R.id.image_arrow).setVisibility(GONE);

                    if (directionText != null) {
                        directionText.setText(TariffTextFormatter.getSectionName(viewContext, this.section));
                        directionText.setTextAppearance(R.style.HaCon_Widget_Stop_Walk);
                    }
                }
            }
        }
        /*
         * Product info line
         */
        if (productInfoText != null && this.section instanceof TransportSection) {
            // Only transport sections set this text. For other sections the view keeps its
            // previous text and visibility.
            productInfoText.setText(TariffTextFormatter.getInfoText(getContext(), this.section, true, true, false, true));
            productInfoText.setVisibility(View.VISIBLE);
        }

        /*
         * Hide transfer icon
         */
        if (transferIcon != null && transferNameText != null) {
            // The transfer views are hidden for every section.
            transferIcon.setVisibility(GONE);
            transferNameText.setVisibility(GONE);
        }

        /*
         * Display/hide upper messages
         */
        if (upperMessageList != null) {
            // Same rule as in setExpanded: upper messages show only while collapsed and lower
            // messages only while expanded, each only when its adapter has items.
            if (upperMessageList.adapter != null && upperMessageList.adapter.getCount() > 0 && !expanded) {
                upperMessageList.setVisibility(View.VISIBLE);
            } else {
                upperMessageList.setVisibility(View.GONE);
            }
        }

        /*
         * Display/hide lower messages
         */
        if (lowerMessageList != null) {
            if (lowerMessageList.adapter != null && lowerMessageList.adapter.getCount() > 0 && expanded) {
                lowerMessageList.setVisibility(View.VISIBLE);
            } else {
                lowerMessageList.setVisibility(View.GONE);
            }
        }

        // Journey info messages show whenever they have items, whatever the expanded state.
        if (iconizedMessageList != null) {
            if (iconizedMessageList.adapter != null && iconizedMessageList.adapter.getCount() > 0) {
                iconizedMessageList.setVisibility(View.VISIBLE);
            } else {
                iconizedMessageList.setVisibility(View.GONE);
            }
        }

        if (iconizedAttrList != null) {
            // Each adapter gets the full attribute list together with the subset its list should
            // display.
            IconizedAttributeAdapter iaa = new IconizedAttributeAdapter(getContext(), section.getAttributes(), signetAttributes);
            iconizedAttrList.setAdapter(iaa);
        }

        if (highPrioAttrList != null) {
            AttributeAdapter aa;
            if (section instanceof Journey) {
                aa = new JourneyAttributeAdapter(getContext(), (Journey) section, importantAttributes);
            } else {
                aa = new AttributeAdapter(getContext(), section.getAttributes(), importantAttributes);
            }
            highPrioAttrList.setAdapter(aa);
            // Hidden when the section has no important attributes.
            highPrioAttrList.setVisibility(importantAttributes.size() == 0 ? GONE : View.VISIBLE);
        }

        if (productAttrList != null) {
            AttributeAdapter aa;
            if (section instanceof Journey) {
                aa = new JourneyAttributeAdapter(getContext(), (Journey) section, otherAttributes);
            } else {
                aa = new AttributeAdapter(getContext(), section.getAttributes(), otherAttributes);
            }

            // With deviation highlighting enabled, the adapter highlights only individual sections
            // of deviation type.
            if (AppConfig.instance.isDeviationHighlightEnabled()) {
                aa.highlightDeviation = section instanceof IndividualSection
                        && ((IndividualSection) section).getType() == TalnolorDataTypes.IVGisType.DEVIATION;
            }
            productAttrList.setAdapter(aa);
            // Hidden when the section has no attributes at all. Otherwise its visibility is left
            // to setExpanded.
            if (section.getAttributes().size() == 0) {
                productAttrList.setVisibility(GONE);
            }

            if (AppConfig.instance.isDeviationHighlightEnabled()) {
                // A collapsed deviation section that has other attributes shows the list anyway,
                // overriding the collapsed state.
                if (!otherAttributes.isEmpty() && productAttrList.getVisibility() != VISIBLE && !expanded &&
                        section instanceof IndividualSection && ((IndividualSection) section).getType() == TalnolorDataTypes.IVGisType.DEVIATION) {
                    productAttrList.setVisibility(VISIBLE);
                }
            }
        }

        if (perlView != null) {
            // The perl line's style and color are derived from the section.
            LineStyle lineStyle = LineStyle.create(viewContext, section);

            perlView.setLineStyle(lineStyle.getLineStyle());
            perlView.setColor(lineStyle.getColor());
        }

        if (cycleText != null) {
            Context context = getContext();
            String cycleInfo = null;

            // Alternatives take precedence: each alternative journey with stops adds the time of
            // its first stop, joined by the divider string, and if none has stops cycleInfo stays
            // null. Without alternatives, equal or inverted bounds use the exact text with the
            // minimum (10 and 10 gives 10, 15 and 10 gives 15), while 10 and 20 use the span text.
            if (section instanceof TransportSection && ((TransportSection) section).getFrequency() != null) {
                FrequencyInfo freqInfo = ((TransportSection) section).getFrequency();
                int minInterval = freqInfo.getMinInterval();
                int maxInterval = freqInfo.getMaxInterval();

                if (freqInfo.getAlternatives() != null && freqInfo.getAlternatives().size() > 0) {
                    StringBuilder departures = new StringBuilder();
                    for (FrequencySection alt : freqInfo.getAlternatives()) {
                        Journey journey = alt.getJourney();
                        if (journey == null || journey.getStopCount() == 0) {
                            continue;
                        }

                        if (departures.length() > 0) {
                            departures.append(context.getString(de.talnolor.common.R.string.haf_frequency_alternative_divider));
                        }
                        departures.append(TariffTextFormatter.formatTime(context, journey.getStop(0).getTime(), false));
                    }
                    if (departures.length() != 0) {
                        cycleInfo = context.getString(de.talnolor.common.R.string.haf_frequency_alternatives, departures.toString());
                    }
                } else if (minInterval == maxInterval || minInterval > maxInterval) {
                    cycleInfo = context.getString(de.talnolor.common.R.string.haf_frequency_exact, minInterval);
                } else {
                    cycleInfo = context.getString(de.talnolor.common.R.string.haf_frequency_span, minInterval, maxInterval);
                }
            }

            // A null or empty cycleInfo hides the view, for example for non-transport sections or
            // sections without frequency.
            cycleText.setText(cycleInfo);
            cycleText.setVisibility(TextUtils.isEmpty(cycleInfo) ? GONE : VISIBLE);
        }

        /*
         * Positive altitude
         */
        if (positiveAltitudeText != null) {
            // Altitudes show only for individual sections with a value of zero or more, and a
            // negative value hides the line. The three altitude blocks below follow the same rule.
            if (section instanceof IndividualSection && section.getPositiveAltitude() >= 0) {
                positiveAltitudeText.setText(viewContext.getString(de.talnolor.common.R.string.haf_positive_altitude,
                        TariffTextFormatter.formatAltitude(viewContext, section.getPositiveAltitude())));
                positiveAltitudeText.setVisibility(View.VISIBLE);
            } else {
                positiveAltitudeText.setVisibility(View.GONE);
            }
        }

        /*
         * Negative altitude
         */
        if (negativeAltitudeText != null) {
            if (section instanceof IndividualSection && section.getNegativeAltitude() >= 0) {
                negativeAltitudeText.setText(viewContext.getString(de.talnolor.common.R.string.haf_negative_altitude,
                        TariffTextFormatter.formatAltitude(viewContext, section.getNegativeAltitude())));
                negativeAltitudeText.setVisibility(View.VISIBLE);
            } else {
                negativeAltitudeText.setVisibility(View.GONE);
            }
        }

        /*
         * Maximum altitude
         */
        if (maximumAltitudeText != null) {
            if (section instanceof IndividualSection && section.getMaximumAltitude() >= 0) {
                maximumAltitudeText.setText(viewContext.getString(de.talnolor.common.R.string.haf_maximum_altitude,
                        TariffTextFormatter.formatAltitude(viewContext, section.getMaximumAltitude())));
                maximumAltitudeText.setVisibility(View.VISIBLE);
            } else {
                maximumAltitudeText.setVisibility(View.GONE);
            }
        }

        /*
         * Minimum altitude
         */
        if (minimumAltitudeText != null) {
            if (section instanceof IndividualSection && section.getMinimumAltitude() >= 0) {
                minimumAltitudeText.setText(viewContext.getString(de.talnolor.common.R.string.haf_minimum_altitude,
                        TariffTextFormatter.formatAltitude(viewContext, section.getMinimumAltitude())));
                minimumAltitudeText.setVisibility(View.VISIBLE);
            } else {
                minimumAltitudeText.setVisibility(View.GONE);
            }
        }

        // Rebuilt after all views are updated so the description matches the new content.
        setContentDescription(buildContentDescription());
    }


    public void setShowBottomDivider(boolean showDivider) {
        // Only setSection reads this flag, so it must be set before setSection to change the
        // divider.
        showBottomDivider = showDivider;
    }

    public interface PartialSearchListener {
    }

    public class PreviewMapLoader implements Runnable {
        @Override
        public void run() {
            // Runs on its own thread. Under the view's monitor it returns at once if another
            // loader is busy. Otherwise it does work only when no fragment exists or the existing
            // one is not added, and marks itself as loading.
            long start = System.currentTimeMillis();
            boolean modified;
            synchronized (ProductLineView.this) {
                if (previewLoading) {
                    return;
                }
                modified = previewFragment == null || !previewFragment.isAdded();
                if (modified) {
                    previewLoading = true;
                    if (previewFragment == null) {
                        // Created once per view and reused afterwards. The second argument is the
                        // section's hash code as a string, taken from the section that is current
                        // at creation.
                        previewFragment = LiveMapFragment.create("preview",
                                String.valueOf(ProductLineView.this.section.hashCode()));
                    }
                }
            }
            // Example: if setup took 120 ms, the thread sleeps 630 ms, so the loading phase lasts
            // 750 ms. An interrupt just ends the wait early.
            if (modified) {
                long end = System.currentTimeMillis();
                long target = start + 750L;
                long duration = end - start;
                // Keep the loading state visible for at least 750 ms
                if (duration < 750L) {
                    try {
                        Thread.sleep(target - end);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            // The refresh is posted only if the row is still expanded after the wait, so a
            // collapse during the wait skips it.
            if (modified && expanded) {
                MainThread.post(new PreviewRefresh(ProductLineView.this));
            }
            // previewLoading is reset under the monitor only by the loader that set it, after the
            // refresh has been posted. Loaders started in the meantime therefore return early.
            if (modified) {
                synchronized (ProductLineView.this) {
                    previewLoading = false;
                }
            }
        }
    }
}
