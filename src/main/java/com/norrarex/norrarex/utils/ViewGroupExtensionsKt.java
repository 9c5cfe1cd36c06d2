/*
 * Helpers for ViewGroup receivers: listing direct children, inflating a layout against this group,
 * giving the group the theme's selectable background and reading a dimension in pixels. Each
 * helper checks its receiver for null first and throws if it is missing.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ViewGroupExtensionsKt {
    public static final List<View> getAllChildren(ViewGroup $this$getAllChildren) {
        Intrinsics.checkParameterIsNotNull($this$getAllChildren, "$this$getAllChildren");
        // Builds a snapshot of the direct children in index order. Grandchildren are not included,
        // an empty group gives an empty list, and later additions or removals do not change the
        // returned list.
        Iterable $this$map$iv = RangesKt.until(0, $this$getAllChildren.getChildCount());
        // The range's size, which is the child count, sets the list's initial capacity.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        Iterator it = $this$map$iv.iterator();
        while (it.hasNext()) {
            destination$iv$iv.add($this$getAllChildren.getChildAt(((IntIterator) it).nextInt()));
        }
        return (List) destination$iv$iv;
    }

    public static final View inflateView(ViewGroup $this$inflate, int layoutRes) {
        Intrinsics.checkParameterIsNotNull($this$inflate, "$this$inflate");
        // This group is passed as root with attachToRoot false, so the layout's root attributes
        // become layout params suited to this parent. The new view is not added to the group; the
        // caller must add it.
        View inflate = LayoutInflater.from($this$inflate.getContext()).inflate(layoutRes, $this$inflate, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…e(layoutRes, this, false)");
        return inflate;
    }

    public static final void addSelectableRippleBackground(ViewGroup $this$addSelectableRippleBackground) {
        Intrinsics.checkParameterIsNotNull($this$addSelectableRippleBackground, "$this$addSelectableRippleBackground");
        TypedValue typedValue = new TypedValue();
        Context context = $this$addSelectableRippleBackground.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // With resolveRefs true the attribute is followed to its final resource, so resourceId
        // names the drawable. If the theme lacks the attribute, resourceId stays 0, and
        // setBackgroundResource(0) removes the background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        int resource = typedValue.resourceId;
        $this$addSelectableRippleBackground.setBackgroundResource(resource);
    }

    public static final int getDimensionPixelSize(ViewGroup $this$getDimensionPixelSize, int resId) {
        Intrinsics.checkParameterIsNotNull($this$getDimensionPixelSize, "$this$getDimensionPixelSize");
        // Converts using the current display metrics and rounds to whole pixels, keeping any
        // non-zero size at least 1 px. For example, 10dp at density 2.625 is 26.25, which gives
        // 26.
        return $this$getDimensionPixelSize.getResources().getDimensionPixelSize(resId);
    }
}
