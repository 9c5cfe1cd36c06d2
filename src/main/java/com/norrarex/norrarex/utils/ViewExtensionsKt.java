/*
 * Static helpers whose first argument is the receiver view: visibility toggles, a snackbar
 * builder, status-bar and margin layout changes, colour lookup and lazy view binding. The two
 * overloads that take an extra int mask and an unused Object fill in each argument whose mask bit
 * is set, then forward to the full method. Every other method first checks its receiver for null
 * and throws if it is missing. The snackbar path wraps its callback in ViewClickListener and uses
 * NoOpViewAction as the default callback.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ViewExtensionsKt {
    public static final void showView(View $this$show) {
        Intrinsics.checkParameterIsNotNull($this$show, "$this$show");
        $this$show.setVisibility(View.VISIBLE);
    }

    public static final void hideView(View $this$hide) {
        Intrinsics.checkParameterIsNotNull($this$hide, "$this$hide");
        // The view is hidden but still takes up its space in the layout, unlike goneView.
        $this$hide.setVisibility(View.INVISIBLE);
    }

    public static final void goneView(View $this$gone) {
        Intrinsics.checkParameterIsNotNull($this$gone, "$this$gone");
        // The view is hidden and takes no space.
        $this$gone.setVisibility(View.GONE);
    }

    /**
     * False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     * Call hideView directly when the space must be kept.
     */
    public static final void setVisible(View $this$visibilityState, boolean isVisible) {
        Intrinsics.checkParameterIsNotNull($this$visibilityState, "$this$visibilityState");
        if (isVisible) {
            showView($this$visibilityState);
        } else {
            goneView($this$visibilityState);
        }
    }

    public static /* synthetic */ void showSnackbar(View view, String message, int length, String actionText, Function1 func, int mask, Object marker) {
        // Bit 2 is the length argument, and 0 is Snackbar.LENGTH_LONG. Bit 1 would be the message,
        // which has no default, so it is not tested. For example, mask 14 sets length 0, empty
        // actionText and the no-op callback, which gives a plain long snackbar with no action.
        if ((mask & 2) != 0) {
            length = 0;
        }
        if ((mask & 4) != 0) {
            actionText = "";
        }
        if ((mask & 8) != 0) {
            func = NoOpViewAction.INSTANCE;
        }
        showSnackbar(view, message, length, actionText, func);
    }

    public static final void showSnackbar(View $this$snack, String message, int length, String actionText, Function1<? super View, Unit> func) {
        Intrinsics.checkParameterIsNotNull($this$snack, "$this$snack");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(actionText, "actionText");
        Intrinsics.checkParameterIsNotNull(func, "func");
        // make walks up from this view to find a parent that can host the bar and throws if it
        // finds none, so the view must already be in a view hierarchy.
        Snackbar snackbar = Snackbar.make($this$snack, message, length);
        CharSequence charSequence = actionText;
        // Whitespace-only text counts as blank. In that case no action button is added and func is
        // never attached, so a callback passed with blank text has no effect.
        if (!StringsKt.isBlank(charSequence)) {
            snackbar.setAction(charSequence, new ViewClickListener(func));
        }
        snackbar.show();
    }

    public static final void clipToStatusBar(View $this$clipToStatusBar) {
        Intrinsics.checkParameterIsNotNull($this$clipToStatusBar, "$this$clipToStatusBar");
        // Below Lollipop nothing changes. From Lollipop on, the view grows by the status-bar
        // height and pads its content down by the same amount, so the content area keeps its size
        // below the bar. Example: height 56 px with a 24 px status bar gives height 80 and 24 px
        // of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context context = $this$clipToStatusBar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            int statusBarHeight = ContextExtensionsKt.getStatusBarHeight(context);
            // The height is added to the current value, so each further call grows the view again.
            // The padding is set rather than added, and left, right and bottom padding are reset
            // to 0.
            $this$clipToStatusBar.getLayoutParams().height += statusBarHeight;
            $this$clipToStatusBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public static final void setBottomMargin(NestedScrollView $this$setBottomMargin, int bottomMargin) {
        Intrinsics.checkParameterIsNotNull($this$setBottomMargin, "$this$setBottomMargin");
        // Replaces the view's layout params outright, so any earlier size, margins or behaviour
        // are dropped. These CoordinatorLayout params only take effect when the parent is a
        // CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the scroll view out below an AppBarLayout sibling and ties
        // its scrolling to that bar.
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        params.setMargins(0, 0, 0, bottomMargin);
        $this$setBottomMargin.setLayoutParams(params);
    }

    public static final int getColor(View $this$getColor, int colorResId) {
        Intrinsics.checkParameterIsNotNull($this$getColor, "$this$getColor");
        // The colour is resolved through the view's own Context, so a themed context on this view
        // can change the result.
        return ContextCompat.getColor($this$getColor.getContext(), colorResId);
    }

    public static /* synthetic */ void setMargins$default(View view, Integer left, Integer top, Integer right, Integer bottom, int mask, Object marker) {
        // Each set bit turns that margin into null, which setMargins reads as keeping the current
        // value. Bits 1, 2, 4 and 8 map to left, top, right and bottom.
        if ((mask & 1) != 0) {
            left = (Integer) null;
        }
        if ((mask & 2) != 0) {
            top = (Integer) null;
        }
        if ((mask & 4) != 0) {
            right = (Integer) null;
        }
        if ((mask & 8) != 0) {
            bottom = (Integer) null;
        }
        setMargins(view, left, top, right, bottom);
    }

    public static final void setMargins(View $this$setMargins, Integer left, Integer top, Integer right, Integer bottom) {
        Intrinsics.checkParameterIsNotNull($this$setMargins, "$this$setMargins");
        ViewGroup.LayoutParams layoutParams = $this$setMargins.getLayoutParams();
        // If the params are absent or cannot hold margins, the view is left untouched and no error
        // is raised.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginParams != null) {
            // Example: with existing margins 8,8,8,8, passing top 16 and null for the rest gives
            // 8,16,8,8.
            marginParams.setMargins(left != null ? left.intValue() : marginParams.leftMargin, top != null ? top.intValue() : marginParams.topMargin, right != null ? right.intValue() : marginParams.rightMargin, bottom != null ? bottom.intValue() : marginParams.bottomMargin);
            // The same object was changed in place, but setting it again is what asks the view for
            // a new layout so the new margins take effect.
            $this$setMargins.setLayoutParams(marginParams);
        }
    }

    public static final <T extends View> Lazy<T> bindView(View $this$bind, int viewId) {
        Intrinsics.checkParameterIsNotNull($this$bind, "$this$bind");
        final int i = viewId;
        final View $this$bindView = $this$bind;
        // Looks the view up lazily on first access
        final class ViewLookup extends Lambda<T> implements Function0<T> {
            ViewLookup() {
                super(0);
            }

            public final T findView() {
                // The view is searched by id among the receiver and its descendants. A null
                // result, from a missing id or from a lookup made too early, is stored like any
                // other value, so later reads stay null.
                return $this$bindView.findViewById(i);
            }

            @Override
            public T invoke() {
                return findView();
            }
        }
        // NONE mode uses no locking, so first access should happen on a single thread, normally
        // the main thread. The Lazy keeps the found view for as long as the Lazy itself is
        // referenced.
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewLookup());
        return lazy;
    }
}
