/*
 * Drives an inline rating prompt as a small state machine. The constructor reads config and a
 * styled attribute, inflates the layout and wires the three button listeners. Each click moves
 * state, refreshes the texts through updateTexts, notifies the StateChangedListener and may open
 * the store review or a feedback request. From the start state, a positive answer leads to the
 * store-rating question and a negative one to the feedback question. Every terminal action goes
 * through hideReview, which sets STATE_DONE and tells ReviewHelper the review is done.
 */
package de.talnolor.reviews.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import app.core.util.BaseViewUtils;
import app.core.store.StoreReviewLauncher;
import app.core.review.ReviewHelper;
import app.core.review.ReviewRequest;
import app.core.config.AppConfig;

public class SmartReviewView extends RelativeLayout {

    /**
     * Wraps the caller's context in a theme chosen by config, defaulting to the dark style. Every
     * attribute and layout this view resolves goes through this theme.
     */
    public static class ThemedContextWrapper extends ContextThemeWrapper {

        public ThemedContextWrapper(Context base) {
            super(base, AppConfig.instance.getBoolean("SMARTREVIEW_STYLE_DARK", true) ? R.style.HaConTheme_DarkSmartReviewStyle : R.style.HaConTheme_LightSmartReviewStyle);
        }
    }

    /**
     * The values are single bits, but state always holds exactly one of them and is compared with
     * switch or equality, never masked.
     */
    public static final int STATE_REQUEST_STORE_RATING = 1;
    public static final int STATE_REQUEST_SATISFACTION = 2;
    public static final int STATE_REQUEST_FEEDBACK = 4;
    public static final int STATE_DONE = 8;
    public static final int STATE_PROMPT_FEEDBACK = 16;

    /**
     * Start state. The constructor replaces it with STATE_PROMPT_FEEDBACK when googleConform is
     * on.
     */
    public int state = STATE_REQUEST_STORE_RATING;
    public boolean googleConform;

    public boolean showCancelButton;

    public Button negativeButton;
    public Button positiveButton;
    public ImageButton closeButton;

    public TextView messageView;

    public StateChangedListener stateListener;

    public ReviewHelper reviewHelper;

    /**
     * A host is expected to apply this. The result is GONE if the review is configured as a
     * dialog, if ReviewHelper rejects showing it, or once the flow has reached STATE_DONE.
     */
    public int computeVisibility() {
        if (AppConfig.instance.getBoolean("SMARTREVIEW_AS_DIALOG", false)) {
            return GONE;
        }
        if (!reviewHelper.shouldShowReview()) {
            return GONE;
        }
        if (state == SmartReviewView.STATE_DONE) {
            return GONE;
        }

        return VISIBLE;
    }

    public SmartReviewView(Context context, AttributeSet attrs) {
        // The themed wrapper must be passed to super so that getContext() below resolves the style
        // attributes and inflates the layout under it.
        super(new ThemedContextWrapper(context), attrs, 0);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SmartReviewView, 0, 0);

        googleConform = AppConfig.instance.getBoolean("SMARTREVIEW_GOOGLE_CONFORM", true);

        try {
            // Index 0 is the first attribute of R.styleable.SmartReviewView. The Google-conform
            // mode forces the cancel button on regardless of that attribute.
            showCancelButton = typedArray.getBoolean(0, false) || googleConform;
        } finally {
            typedArray.recycle();
        }

        // The layout editor skips the helper. The click paths and computeVisibility rely on
        // reviewHelper, so they only work at runtime.
        if (!isInEditMode()) {
            reviewHelper = ReviewHelper.getInstance(getContext());
        }

        if (googleConform) {
            state = STATE_PROMPT_FEEDBACK;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_smart_review, this, true);

        messageView = findViewById(de.talnolor.common.R.id.text_smartreview_message);

        positiveButton = findViewById(de.talnolor.common.R.id.button_smartreview_positive);
        negativeButton = findViewById(de.talnolor.common.R.id.button_smartreview_negative);

        closeButton = findViewById(de.talnolor.common.R.id.button_smartreview_close);

        if (null != positiveButton) {
            positiveButton.setOnClickListener(new LikeClickListener());
        }
        if (null != negativeButton) {
            negativeButton.setOnClickListener(new DislikeClickListener());
        }
        if (null != closeButton) {
            closeButton.setOnClickListener(new CloseClickListener());
        }

        // Runs after the findViewById calls and after state is final, so the visibility and texts
        // match the starting state.
        updateButtons();
        updateTexts();
    }

    /**
     * Maps the current state to a set of string resources. Any view missing from the layout is
     * skipped.
     */
    public final void updateTexts() {
        switch (state) {
            case SmartReviewView.STATE_REQUEST_STORE_RATING: {
                if (null != messageView) {
                    messageView.setText(de.talnolor.common.R.string.haf_smartreview_prompt_start_question);
                }
                if (null != positiveButton) {
                    positiveButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_start_positive_answer);
                }
                if (null != negativeButton) {
                    negativeButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_start_negative_answer);
                }
                break;
            }
            case SmartReviewView.STATE_REQUEST_SATISFACTION: {
                if (null != messageView) {
                    messageView.setText(de.talnolor.common.R.string.haf_smartreview_prompt_store_question);
                }
                if (null != positiveButton) {
                    positiveButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_store_positive_answer);
                }
                if (null != negativeButton) {
                    negativeButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_store_negative_answer);
                }
                break;
            }
            case SmartReviewView.STATE_REQUEST_FEEDBACK: {
                if (null != messageView) {
                    messageView.setText(de.talnolor.common.R.string.haf_smartreview_prompt_feedback_question);
                }
                if (null != positiveButton) {
                    positiveButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_feedback_positive_answer);
                }
                if (null != negativeButton) {
                    negativeButton.setText(de.talnolor.common.R.string.haf_smartreview_prompt_feedback_negative_answer);
                }
                break;
            }
            // Only the message and positive button get text, because updateButtons hides the
            // negative button in this mode.
            case SmartReviewView.STATE_PROMPT_FEEDBACK: {
                if (null != messageView) {
                    messageView.setText(de.talnolor.common.R.string.haf_smartreview_googleconform_text);
                }
                if (null != positiveButton) {
                    positiveButton.setText(de.talnolor.common.R.string.haf_smartreview_googleconform_positive_button);
                }
                break;
            }
            case SmartReviewView.STATE_DONE:
                // nothing has to be done, smartreview will be hidden
                break;
            default:
                // Guards against a state value outside the five constants.
                throw new IllegalArgumentException("Illegal value for state: " + state);
        }
    }

    public final void updateButtons() {
        // In Google-conform mode the close button and icon are shown and the negative button is
        // hidden. Otherwise the close button follows showCancelButton and the negative button is
        // shown.
        BaseViewUtils.setVisible(closeButton, googleConform || showCancelButton);
        BaseViewUtils.setVisible(negativeButton, !googleConform);
        BaseViewUtils.setVisible(findViewById(de.talnolor.common.R.id.image_smartreview_icon), googleConform);
    }

    public void setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        updateButtons();
    }

    /**
     * Moves the view to STATE_DONE (notifying the listener on change) and informs the review helper.
     */
    public static void hideReview(final SmartReviewView reviewView) {
        // The listener fires only on a real change into STATE_DONE, but onReviewDone is still
        // called on every invocation, even when the view was already done.
        if (STATE_DONE != reviewView.state) {
            reviewView.state = STATE_DONE;
            reviewView.updateTexts();
            StateChangedListener stateListener = reviewView.stateListener;
            if (null != stateListener) {
                stateListener.onStateChanged(STATE_DONE);
            }
        }
        reviewView.reviewHelper.onReviewDone();
    }

    public void setStateChangedListener(StateChangedListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface StateChangedListener {

        void onStateChanged(int state);

    }

    public class CloseClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Closing at any stage ends the flow as done.
            hideReview(SmartReviewView.this);
        }
    }

    public class DislikeClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (state) {
                // From the start question, a negative answer moves to the feedback question. The
                // inner check is always true here, because this case only runs from the start
                // state.
                case STATE_REQUEST_STORE_RATING:
                    // customer pressed "would not recommend"
                    Webbug.trackEvent("smartratings-dislike-pressed");

                    // move to next state: ask for feedback
                    if (STATE_REQUEST_FEEDBACK != state) {
                        state = STATE_REQUEST_FEEDBACK;
                        updateTexts();
                        StateChangedListener stateListener = SmartReviewView.this.stateListener;
                        if (null != stateListener) {
                            stateListener.onStateChanged(STATE_REQUEST_FEEDBACK);
                        }
                    }
                    break;

                case STATE_REQUEST_FEEDBACK:
                // Declining the store-rating or feedback question ends the flow without further
                // action.
                case STATE_REQUEST_SATISFACTION:
                    // customer declined
                    hideReview(SmartReviewView.this);
                    break;

                case STATE_DONE: // view is hidden because it has reached the end
                    // there should be nothing that have to be done
                    break;
                default:
                    throw new IllegalArgumentException("Illegal value for state: " + state);

            }
        }
    }

    public class LikeClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (state) {
                // From the start question, a positive answer moves to the store-rating question.
                case STATE_REQUEST_STORE_RATING:
                    // customer pressed "yes, that's great"
                    Webbug.trackEvent("smartratings-like-pressed");
                    // move to next state: ask for a store rating
                    if (STATE_REQUEST_SATISFACTION != state) {
                        state = STATE_REQUEST_SATISFACTION;
                        updateTexts();
                        StateChangedListener stateListener = SmartReviewView.this.stateListener;
                        if (null != stateListener) {
                            stateListener.onStateChanged(STATE_REQUEST_SATISFACTION);
                        }
                    }
                    break;

                case STATE_PROMPT_FEEDBACK:
                case STATE_REQUEST_SATISFACTION:
                    // customer pressed "ok, now rate us"
                    Webbug.trackEvent("smartratings-willrate-pressed");
                    // The view's context is the ThemedContextWrapper, so the loop unwraps base
                    // contexts until it reaches an Activity. If none is found, the store is not
                    // opened but the flow still ends.
                    Activity activity = null;
                    Context context = getContext();
                    while (context instanceof ContextWrapper) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity != null) {
                        StoreReviewLauncher.instance.openStoreReview(activity);
                    }
                    hideReview(SmartReviewView.this);
                    break;

                // Starts the feedback request with the view's context and then ends the flow.
                case STATE_REQUEST_FEEDBACK:
                    // customer pressed "I want to give feedback"
                    Webbug.trackEvent("smartratings-willgivefeedback-pressed");

                    // open review activity (will request feedback)
                    new ReviewRequest(getContext()).start(getContext());
                    hideReview(SmartReviewView.this);
                    break;

                case STATE_DONE: // view is hidden
                    // there should be nothing that have to be done
                    break;
                default:
                    throw new IllegalArgumentException("Illegal value for state: " + state);

            }
        }
    }
}
