package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import de.talnolor.android.R;
import de.talnolor.proguard.Keep;

/**
 * This provides a transition between two different layouts.
 * It uses {@link androidx.transition.TransitionManager#go(androidx.transition.Scene)}
 * to switch between both layouts.
 */
@Keep
public class MagicalTransitionLayout extends FrameLayout {

    @Keep
    public static final int LAYOUT_ONE = 1;

    @Keep
    public static final int LAYOUT_TWO = 2;

    /**
     * layout id one
     */
    @LayoutRes
    public int layoutIdOne;

    /**
     * layout id two
     */
    @LayoutRes
    public int layoutIdTwo;

    /**
     * transition
     */
    @Nullable
    public Transition transition;

    /**
     * transition id
     */
    public int transitionId;

    /**
     * scene one
     */
    public Scene sceneOne;

    /**
     * scene two
     */
    public Scene sceneTwo;

    /**
     * layout view one
     */
    public View layoutViewOne;

    /**
     * layout view two
     */
    public View layoutViewTwo;

    /**
     * Basic constructor.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public MagicalTransitionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Fields start at zero so a missing attribute set leaves no layout id, which makes
        // inflateLayout throw below.
        layoutIdOne = 0;
        layoutIdTwo = 0;
        transitionId = 0;
        transition = null;

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.MagicalTransitionLayout,
                    0, 0);

            // Styleable indexes are used positionally: 0 is layout one, 1 is layout two, 2 is the
            // transition; reordering the styleable attributes would mix them up.
            layoutIdOne = a.getResourceId(0, 0);
            layoutIdTwo = a.getResourceId(1, 0);
            transitionId = a.getResourceId(2, 0);
            a.recycle();
        }

        // Both layouts are inflated eagerly with this as parent for layout params but not
        // attached; a zero id throws IllegalArgumentException, so the view cannot exist without
        // both layouts.
        layoutViewOne = inflateLayout(layoutIdOne);
        layoutViewTwo = inflateLayout(layoutIdTwo);
        // A zero transition id leaves transition null, and setCurrentLayout then falls back to the
        // default transition.
        if (transitionId != 0) {
            transition = TransitionInflater.from(getContext()).inflateTransition(transitionId);
        }
    }

    /**
     * @param layout layout resource to inflate
     * @return the inflated view
     * @throws IllegalArgumentException if no layout is given
     */
    public final View inflateLayout(@LayoutRes final int layout) {
        // Throws for a zero id; the null check also covers an inflater that yields no view.
        final View view;
        if (layout != 0) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        } else {
            view = null;
        }

        if (view == null) {
            throw new IllegalArgumentException("Two Layouts must be defined with app:layoutIdOne and app:layoutIdTwo!");
        }

        return view;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (layoutViewOne != null) {
            // Scenes wrap the already inflated views so the same instances are reused on every
            // switch; the getSceneForLayout branch is reached only if a view is null.
            sceneOne = new Scene(this, layoutViewOne);
        } else {
            sceneOne = Scene.getSceneForLayout(this, layoutIdOne, getContext());
        }
        if (layoutViewTwo != null) {
            sceneTwo = new Scene(this, layoutViewTwo);
        } else {
            sceneTwo = Scene.getSceneForLayout(this, layoutIdTwo, getContext());
        }
    }

    /**
     * Shows the layout (switch between one and two)
     *
     * @param layout one or two
     */
    @UiThread
    public void setCurrentLayout(final int layout) {

        // Any value other than LAYOUT_ONE or LAYOUT_TWO makes the call a no-op.
        final Scene targetScene;
        if (layout == LAYOUT_ONE) {
            targetScene = sceneOne;
        } else if (layout == LAYOUT_TWO) {
            targetScene = sceneTwo;
        } else {
            targetScene = null;
        }

        if (targetScene != null) {
            if (transition != null) {
                TransitionManager.go(targetScene, transition);
            } else {
                TransitionManager.go(targetScene);
            }

            // Request another layout of the scene root once the new scene has been laid out
            targetScene.getSceneRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the extra layout request runs once per
                    // switch and does not loop on the layout it triggers.
                    targetScene.getSceneRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    targetScene.getSceneRoot().requestLayout();
                }
            });
        }
    }

}
