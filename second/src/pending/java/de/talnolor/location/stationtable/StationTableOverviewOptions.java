/*
 * Options panel for a station table. It inflates one of two layouts chosen by a config flag and
 * swallows touches on its backdrop views. It wires two radio pairs (countdown/times and
 * line/chrono) and a product filter bar so that user changes are forwarded to a
 * StationTableSelectionListener. The countdownSelected and lineSelected flags are the panel's
 * state: updateChecked writes them into the buttons, and the button listeners only read them,
 * reporting a change solely when the checked button differs from the current flag. After each
 * layout pass the buttons in each column get equal widths. While the panel itself is visible, the
 * screen content behind it is hidden from accessibility.
 */
package de.talnolor.location.stationtable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.ui.view.ProductFilterBar;

import app.core.location.StationTableVisibilityHandler;
import app.core.config.AppConfig;
import app.core.ui.view.StationTableSelectionListener;
import app.core.util.BaseViewUtils;

/**
 * Holds the content of the options view of station table.
 */
public class StationTableOverviewOptions extends TableLayout {

    public interface OptionsCallback {

    }

    /**
     * Has no methods, but onVisibilityChanged casts the stored instance to
     * StationTableVisibilityHandler, so any instance passed in must be of that class.
     */
    public interface VisibilityCallback {

    }

    public OptionsCallback callback;
    public StationTableSelectionListener selectionListener;

    /**
     * Both flags start false, so a new panel shows times and chrono checked. Nothing in this class
     * assigns them.
     */
    public boolean countdownSelected;
    public boolean lineSelected;

    public RadioButton countdownButton;
    public RadioButton timesButton;
    public RadioButton lineButton;
    public RadioButton chronoButton;

    public ProductFilterBar productFilterBar;
    public LinearLayout transportsLayout;
    @Nullable
    public VisibilityCallback visibilityCallback;

    public StationTableOverviewOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the config key absent the default false picks the standard layout; true picks the
        // layout with vertically arranged products.
        int layoutToUse = AppConfig.instance.getBoolean("STATIONTABLE_FILTER_VERTICAL", false) ?
                R.layout.haf_view_stationtable_overview_options_prods_vertical :
                R.layout.haf_view_stationtable_overview_options;
        LayoutInflater.from(getContext()).inflate(layoutToUse, this, true);

        // Consume all touches on the background
        findViewById(de.talnolor.common.R.id.opts_blackbg).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) { return true; }
        });
        // The second backdrop is optional in the layouts; when present it consumes touches the
        // same way as the first.
        View bg2 = findViewById(de.talnolor.common.R.id.opts_blackbg2);
        if (bg2 != null) {
            bg2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) { return true; }
            });
        }

        // The four radio buttons and the filter bar are dereferenced below without checks, so each
        // layout must contain them. Only transportsLayout is allowed to be absent.
        countdownButton = (RadioButton) findViewById(de.talnolor.common.R.id.opts_countdown);
        timesButton = (RadioButton) findViewById(de.talnolor.common.R.id.opts_times);
        lineButton = (RadioButton) findViewById(de.talnolor.common.R.id.opts_line);
        chronoButton = (RadioButton) findViewById(de.talnolor.common.R.id.opts_chrono);
        transportsLayout = (LinearLayout) findViewById(de.talnolor.common.R.id.opts_transports_layout);
        productFilterBar = (ProductFilterBar) findViewById(de.talnolor.common.R.id.check_products_filter);

        countdownButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Reports only a real switch. For example, with countdownSelected false, checking
                // countdown calls countdownSelectionChanged(true), while re-checking it when the
                // flag is already true reports nothing.
                if (checked && !countdownSelected && selectionListener != null) {
                    selectionListener.countdownSelectionChanged(true);
                }
            }
        });

        timesButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Mirror of the countdown guard: leaving countdown mode is reported only while the
                // flag is still true.
                if (checked && countdownSelected && selectionListener != null) {
                    selectionListener.countdownSelectionChanged(false);
                }
            }
        });

        lineButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Same pattern for grouping: true means grouping by line, reported only if
                // lineSelected is still false.
                if (checked && !lineSelected && selectionListener != null) {
                    selectionListener.lineSelectionChanged(true);
                }
            }
        });

        chronoButton.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked && lineSelected && selectionListener != null) {
                    selectionListener.lineSelectionChanged(false);
                }
            }
        });

        // Forwards the bar's selection value unchanged, and only once a selection listener has
        // been set.
        productFilterBar.setSelectionChangedListener(new ProductFilterBar.ProductSelectionChangedListener() {
            @Override
            public void productSelectionChanged(int selectedProducts) {
                if (selectionListener != null) {
                    selectionListener.productSelectionChanged(selectedProducts);
                }
            }
        });

        productFilterBar.setOnItemClickListener(new ProductFilterBar.OnClickCallback() {
            public void onProductClick() {
                if (selectionListener != null) {
                    selectionListener.onProductClick();
                }
            }
        });

        // Syncs the buttons to the initial flags. Because of the listener guards, updateChecked
        // never triggers a selection callback, since the button it checks always matches its flag.
        updateChecked();
    }

    public void setGroupVisibilty(boolean visible) {
        final View groupByLayout = findViewById(de.talnolor.common.R.id.opts_grouping_layout);
        BaseViewUtils.setVisible(groupByLayout, visible);
    }

    public void setCountdownVisibility(boolean visible) {
        final View countdownLayout = findViewById(de.talnolor.common.R.id.opts_time_layout);
        BaseViewUtils.setVisible(countdownLayout, visible);
    }

    public void setProductFilterVisibilty(boolean visible) {
        // transportsLayout is the one filter view that may be missing from the layout, hence the
        // check.
        if (transportsLayout != null) {
            BaseViewUtils.setVisible(transportsLayout, visible);
        }
    }

    /**
     * The stored callback is not invoked anywhere in this class.
     */
    public void setCallback(OptionsCallback callback) {
        this.callback = callback;
    }

    public void setOnSelectionChangedListener(StationTableSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setVisibilityCallback(@Nullable VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    /**
     * Being final, it cannot be overridden, so the call from the constructor always runs this
     * code. Each pair receives opposite values, keeping exactly one button per pair checked.
     */
    public final void updateChecked() {
        countdownButton.setChecked(countdownSelected);
        timesButton.setChecked(!countdownSelected);
        lineButton.setChecked(lineSelected);
        chronoButton.setChecked(!lineSelected);
    }

    public void setSelectedProducts(int products) {
        // Returns early when the bar already holds the same value, so the bar is only updated on a
        // real change.
        if (products == productFilterBar.getSelectedProducts()) {
            return;
        }
        productFilterBar.setSelectedProducts(products);
    }

    public void setAvailableProducts(int allowedProducts, int deniedProducts) {
        if (productFilterBar != null) {
            productFilterBar.setAvailableProducts(allowedProducts, deniedProducts);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Make all toggle buttons equal in width
        int width = Math.max(countdownButton.getMeasuredWidth(), lineButton.getWidth());
        countdownButton.setWidth(width);
        lineButton.setWidth(width);

        width = Math.max(timesButton.getMeasuredWidth(), chronoButton.getWidth());
        timesButton.setWidth(width);
        chronoButton.setWidth(width);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only to this panel's own visibility, not to changes inherited from ancestors.
        if (changedView == this) {
            VisibilityCallback visibilityCallback = this.visibilityCallback;
            // When the panel is visible, the screen's content view and its descendants are
            // excluded from accessibility. Any other visibility restores AUTO.
            if (visibilityCallback != null) {
                ((StationTableVisibilityHandler) visibilityCallback).screen.contentView.setImportantForAccessibility(visibility == View.VISIBLE ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS :
                        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }
    }
}
