/*
 * Base for home modules whose content is a ViewPager with a CirclePageIndicator. Subclasses call
 * initPager once to inflate their layout and look up both views, then setPagerAdapter to connect
 * data; resetPosition and setPagerVisible adjust the pager later. initPager also adds a touch
 * listener that keeps parent containers from taking swipes when there is more than one page, and a
 * page listener that reports each real page change through trackPressed.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.talnolor.ui.view.CirclePageIndicator;

/**
 * This intermediate class provides basic functionality for all HomeModuleViews
 * that use a ViewPager in its layout.
 */
public abstract class HomeModulePagerView extends HomeModuleView {

    public ViewPager viewPager;

    public CirclePageIndicator pageIndicator;

    public HomeModulePagerView(Context context) {
        super(context);
    }


    /**
     * Jumps to the first page only when reset is true, but re-lays out and redraws the indicator
     * in either case.
     */
    public void resetPosition(boolean reset) {
        if (viewPager != null && reset) {
            viewPager.setCurrentItem(0);
        }

        if (pageIndicator != null) {
            pageIndicator.requestLayout();
            pageIndicator.invalidate();
        }
    }

    /**
     * The indicator is rebound after the pager holds the new adapter; passing null detaches the
     * current adapter.
     */
    public void setPagerAdapter(PagerAdapter adapter) {
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
        }
    }

    /**
     * When hidden, the pager collapses with GONE while the indicator becomes INVISIBLE and keeps
     * its space.
     */
    public void setPagerVisible(boolean visible) {
        if (viewPager != null) {
            viewPager.setVisibility(visible ? VISIBLE : GONE);
            pageIndicator.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Fills viewPager and pageIndicator, so it must run before the other methods have anything to
     * act on; either field stays null if its id is missing from the layout.
     */
    public void initPager(int layoutId, @IdRes int pagerId, @IdRes int pagerIndicatorId) {
        inflateLayout(layoutId);

        viewPager = findViewById(pagerId);
        pageIndicator = findViewById(pagerIndicatorId);

        // disable interception of touch events if we can scroll, so we can do
        // scrolling inside our module
        if (viewPager != null) {
            viewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // With zero or one page there is nothing to swipe, so the parent may still
                    // intercept and scroll.
                    if (viewPager.getAdapter() != null && viewPager.getAdapter()
                                                                   .getCount() > 1) {
                        view.getParent()
                            .requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false leaves the event to the pager's own touch handling.
                    return false;
                }
            });
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                int lastPos = 0;

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int pos, float posOffset, int posOffsetPixel) {
                }

                @Override
                public void onPageSelected(int pos) {
                    // Only a move to a different page counts as an interaction; e.g. selections 0,
                    // 1, 1 call trackPressed once.
                    if (pos != lastPos) {
                        lastPos = pos;
                        trackPressed();
                    }
                }
            });
        }
    }
}
