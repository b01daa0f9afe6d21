/*
 * Builds the connection request header. Construction picks a compact or regular layout and fills
 * an options stub with an icon, toggle or text button. It then looks up the child views and shows
 * or hides controls by config flags. After construction, setActions wires click, search and swipe
 * listeners to a ConnectionRequestActions, and setViewModel binds each present child to the view
 * model's observable values under a lifecycle owner. Every child reference is nullable because a
 * layout may lack it, and every step skips a missing view. postOptionFlags does nothing until
 * setViewModel has stored a model.
 */
package de.talnolor.ui.planner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.core.config.AppConfig
import app.shared.livedata.bindings.bindContent
import app.shared.livedata.bindings.bindContentDescription
import app.shared.livedata.bindings.bindEnabled
import app.shared.livedata.bindings.bindShown
import app.shared.livedata.bindings.bindText
import app.shared.livedata.bindings.bindVisibility
import app.shared.ui.planner.ConnectionRequestActions
import app.shared.ui.planner.listener.OptionsClickListener
import app.shared.ui.planner.listener.OptionsStateListener
import app.shared.ui.planner.listener.SearchListener
import app.shared.ui.planner.listener.SwipeListener
import app.shared.ui.planner.viewmodel.ConnectionRequestViewModel
import app.core.util.TariffPriceUtils
import core.app.util.ViewUtils
import app.shared.view.binding.CheckedObserver
import app.shared.view.binding.DescriptionResourceObserver
import app.shared.view.binding.DescriptionTextObserver
import app.shared.view.binding.SummaryObserver
import app.shared.view.binding.SwipeEnabledObserver
import de.talnolor.android.R
import de.talnolor.app.MainConfig
import de.talnolor.ui.view.ComplexButton
import de.talnolor.ui.view.OnlineOfflineSearchButton
import de.talnolor.ui.view.OptionDescriptionView
import unnamed.ActionClickListener

class ConnectionRequestHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * These config flags are property initializers declared before init, so they are read once,
     * before init runs; later config changes do not reach an existing header.
     */
    private val compactStyle : Boolean = AppConfig.instance.getBoolean("REQUEST_COMPACT_STYLE", false);

    private val requestOptionsDisabled = AppConfig.instance.getBoolean("DISABLE_CONNECTION_REQUEST_OPTIONS", false);
    private val requestOptionsInScreen = AppConfig.instance.getBoolean("REQUEST_OPTIONS_IN_SCREEN", false);
    private val optionButtonAsComplex = AppConfig.instance.getBoolean("REQUEST_OPTION_BUTTON_AS_COMPLEX", false);
    /**
     * With both defaults true, the icon form wins because init checks it first; the toggle flag
     * matters only when the icon flag is false.
     */
    private val optionButtonAsIcon = AppConfig.instance.getBoolean("REQUEST_OPTION_BUTTON_AS_ICON", true);
    private val optionButtonAsToggle = AppConfig.instance.getBoolean("REQUEST_OPTION_BUTTON_AS_TOGGLE", true);

    private val startCurrentPosition = AppConfig.instance.getBoolean("REQUEST_START_CURRENT_POS", true);

    private val offlineEnabled = AppConfig.instance.isRequestOptionsResetEnabled;

    /**
     * Compared by identity against OFFLINE in init to hide the current position button.
     */
    private val connectionMode = AppConfig.instance.searchMethod;

    /**
     * At most one of optionsToggle and optionsButton is non-null; both stay null when the stub is
     * absent or options are disabled. Each is a val, so every init branch assigns both exactly
     * once.
     */
    private val optionsToggle: CompoundButton?
    private val optionsButton: TextView?
    private val startInput: TextView?
    private val targetInput: TextView?
    private val startDivider: View?
    private val targetDivider: View?
    private val currentPositionButton: ImageButton?
    private val switchDirectionButton: ImageButton?
    private val nowButton: TextView?
    private val optionsComplexButton: ComplexButton?
    private val searchButton: OnlineOfflineSearchButton?
    private val optionsDescription: OptionDescriptionView?
    private val datetimeButton: View?

    var viewModel: ConnectionRequestViewModel? = null

    init {
        orientation = VERTICAL;
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (compactStyle) {
            // The style is forced onto the context's theme, not only this view, and before
            // inflation so the compact layout resolves its theme attributes against it.
            context.theme.applyStyle(R.style.HaConTheme_CompactStyle, true)
            LayoutInflater.from(context).inflate(R.layout.haf_view_connection_request_header_compact_hvv, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.haf_view_connection_request_header, this, true)
        }

        // A ViewStub can be inflated only once and replaces itself in the hierarchy, so this
        // lookup must come before any other use of that id.
        val stub = findViewById<ViewStub>(de.talnolor.common.R.id.button_options)
        if (stub != null && !requestOptionsDisabled) {
            if (optionButtonAsIcon) {
                stub.setLayoutResource(R.layout.haf_view_imagebutton_options)
                // The icon layout's root must itself be a CompoundButton; any other root makes
                // this cast throw.
                optionsToggle = stub.inflate() as CompoundButton
                optionsButton = null
            } else if (optionButtonAsToggle) {
                stub.setLayoutResource(R.layout.haf_view_togglebutton_options)
                // findViewById searches the inflated view and its children, so the button can sit
                // inside a wrapper in the toggle layout.
                optionsToggle = stub.inflate().findViewById(de.talnolor.common.R.id.button_options)
                optionsButton = null
            } else {
                stub.setLayoutResource(if (compactStyle) R.layout.haf_view_button_options_compact else R.layout.haf_view_button_options)
                optionsButton = stub.inflate() as TextView;
                optionsToggle = null
            }
        } else {
            optionsButton = null
            optionsToggle = null
        }

        // Each lookup may return null when the chosen layout lacks that id; setActions and
        // setViewModel both check for this.
        startInput = findViewById(de.talnolor.common.R.id.input_start)
        targetInput = findViewById(de.talnolor.common.R.id.input_target)
        startDivider = findViewById(de.talnolor.common.R.id.input_start_divider)
        targetDivider = findViewById(de.talnolor.common.R.id.input_target_divider)
        currentPositionButton = findViewById(de.talnolor.common.R.id.button_current_position)
        switchDirectionButton = findViewById(de.talnolor.common.R.id.button_switch_direction)
        nowButton = findViewById(de.talnolor.common.R.id.button_now)
        optionsComplexButton = findViewById(de.talnolor.common.R.id.button_options_complex)
        searchButton = findViewById(de.talnolor.common.R.id.button_search)
        optionsDescription = findViewById(de.talnolor.common.R.id.options_description)
        datetimeButton = findViewById(de.talnolor.common.R.id.button_datetime)

        TariffPriceUtils.styleIconButton(currentPositionButton)

        // Complex mode shows the complex button and its divider and hides every other options
        // control and the description, whatever requestOptionsInScreen says.
        if (optionButtonAsComplex) {
            ViewUtils.setVisible(findViewById<View>(de.talnolor.common.R.id.divider_options_complex), true)
            ViewUtils.setVisible(optionsComplexButton, true)
            ViewUtils.setVisible(optionsButton, false)
            ViewUtils.setVisible(optionsToggle, false)
            ViewUtils.setVisible(optionsDescription, false)
        } else {
            // Outside complex mode, only the text button's visibility is set here; the toggle
            // keeps its layout default.
            ViewUtils.setVisible(optionsButton, requestOptionsInScreen)
            // The reset button is shown when isRequestOptionsResetEnabled is true and hidden
            // otherwise.
            optionsDescription?.setResetButtonVisibility(if (offlineEnabled) View.VISIBLE else View.GONE)
        }

        // INVISIBLE keeps the button's space so neighbours do not shift. For example, an online
        // search method with REQUEST_START_CURRENT_POS false still hides it.
        if ((connectionMode === MainConfig.SearchMethod.OFFLINE || !startCurrentPosition) && currentPositionButton != null) {
            currentPositionButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Listeners attach only to views that exist; missing views are skipped without error.
     */
    fun setActions(actions: ConnectionRequestActions) {
        searchButton?.setOnSearchListener(SearchListener(actions))

        // Each control gets its own index on a shared actions object: start 0, target 1, current
        // position 2, switch 3, now 4, and the reset control 5 below.
        startInput?.setOnClickListener(ActionClickListener(0, actions))
        targetInput?.setOnClickListener(ActionClickListener(1, actions))
        currentPositionButton?.setOnClickListener(ActionClickListener(2, actions))
        switchDirectionButton?.setOnClickListener(ActionClickListener(3, actions))
        nowButton?.setOnClickListener(ActionClickListener(4, actions))

        // This is set even when no options control was inflated, replacing any listener already
        // held by inputActions.
        actions.inputActions.optionsStateListener = OptionsStateListener(this)

        // One listener instance serves all four options controls, so each of them triggers the
        // same handling.
        val optionsClickListener = OptionsClickListener(this, actions)
        optionsButton?.setOnClickListener(optionsClickListener)
        optionsToggle?.setOnClickListener(optionsClickListener)
        optionsComplexButton?.setOnClickListener(optionsClickListener)
        optionsDescription?.setOnClickListener(optionsClickListener)

        optionsDescription?.setResetClickListener(ActionClickListener(5, actions))
        optionsDescription?.setOnSwipeListener(SwipeListener(actions));
    }

    /**
     * The model is stored first, which enables postOptionFlags; each binding is tied to the
     * owner's lifecycle.
     */
    fun setViewModel(viewModel: ConnectionRequestViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel;
                if (startInput != null) {
                    startInput.bindText(owner, viewModel.startText)
                    startInput.bindContentDescription(owner, viewModel.startContentDescription)
                    viewModel.startDescription.observe(owner, DescriptionResourceObserver(startInput))
                    // The start input and its divider share startVisible, so they appear and
                    // disappear together; the target pair below works the same way.
                    startInput.bindVisibility(owner, viewModel.startVisible)
                    startInput.bindEnabled(owner, viewModel.enabled)
                }
                startDivider?.bindVisibility(owner, viewModel.startVisible)
                if (targetInput != null) {
                    targetInput.bindText(owner, viewModel.targetText)
                    targetInput.bindContentDescription(owner, viewModel.targetContentDescription)
                    viewModel.targetDescription.observe(owner, DescriptionResourceObserver(targetInput))
                    targetInput.bindVisibility(owner, viewModel.targetVisible)
                    // targetShown is one of the two values postOptionFlags posts, so that call
                    // controls this input as well.
                    targetInput.bindShown(owner, viewModel.targetShown)
                    targetInput.bindEnabled(owner, viewModel.enabled)
                }
                targetDivider?.bindVisibility(owner, viewModel.targetVisible)
                if (currentPositionButton != null) {
                    currentPositionButton.bindEnabled(owner, viewModel.enabled)
                    currentPositionButton.bindContentDescription(owner, viewModel.currentPositionContentDescription)
                }
                if (switchDirectionButton != null) {
                    switchDirectionButton.bindEnabled(owner, viewModel.enabled)
                    switchDirectionButton.bindContent(owner, viewModel.switchDirectionContent)
                }
                if (nowButton != null) {
                    nowButton.bindEnabled(owner, viewModel.enabled)
                    nowButton.bindContent(owner, viewModel.nowText)
                }
                if (optionsButton != null) {
                    optionsButton.bindEnabled(owner, viewModel.enabled)
                }
                if (optionsToggle != null) {
                    optionsToggle.bindEnabled(owner, viewModel.enabled)
                    viewModel.optionsChecked.observe(owner, CheckedObserver(optionsToggle))
                }
                if (optionsComplexButton != null) {
                    // summary is also observed by the description view below, so one summary
                    // change updates both controls.
                    viewModel.summary.observe(owner, SummaryObserver(optionsComplexButton))
                }
                if (searchButton != null) {
                    searchButton.bindEnabled(owner, viewModel.enabled)
                    searchButton.bindContent(owner, viewModel.searchContent)
                }
                if (optionsDescription != null) {
                    viewModel.summary.observe(owner, DescriptionTextObserver(optionsDescription))
                    optionsDescription.bindContent(owner, viewModel.optionsDescriptionText)
                    viewModel.swipeEnabled.observe(owner, SwipeEnabledObserver(optionsDescription))
                }
                if (datetimeButton != null) {
                    // datetimeShown is the other value posted by postOptionFlags.
                    datetimeButton.bindShown(owner, viewModel.datetimeShown)
                    datetimeButton.bindEnabled(owner, viewModel.enabled)
                }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java, but Kotlin default arguments
         * are not visible there, so Java callers must pass all three arguments.
         */
        @JvmStatic
        fun postOptionFlags(view: ConnectionRequestHeaderView, target: Boolean = false, datetime: Boolean = false) {
            // postValue may be called from any thread and delivers later rather than at once. With
            // no model set, both lines do nothing. A call with only the view posts false for both
            // flags.
            view.viewModel?.targetShown?.postValue(target)
            view.viewModel?.datetimeShown?.postValue(datetime);
        }
    }
}
