/*
 * Hides a FloatingActionButton when the nested content scrolls one way and shows it again when the
 * content scrolls back, acting as the button's CoordinatorLayout behavior.
 */
package com.ralvanix.xfnativeclient.infrastructure.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Behavior class that helps the Fab to hide or show on nested scroll
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior{

    public ScrollAwareFABBehavior() {
        super();
    }
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        // Accepts the nested scroll whenever axes equals 2, even if the base behavior would
        // decline; for any other axes value the base decision stands.
        return (axes == 2 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type));
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton fab, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);


        // A positive dyConsumed hides a visible button and a negative one shows a hidden button.
        // The visibility checks stop repeated scroll events from calling hide or show again.
        if (dyConsumed > 0 && fab.getVisibility() == View.VISIBLE) {
            fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // CoordinatorLayout skips GONE children when it dispatches nested scrolls, so
                    // switching to INVISIBLE keeps scroll events arriving for show().
                    fab.setVisibility(View.INVISIBLE);
                }


            });
        } else if (dyConsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            fab.show();
        }

    }
}
