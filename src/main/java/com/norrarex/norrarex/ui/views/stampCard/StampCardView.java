/*
 * A ConstraintLayout that builds a stamp card from an Adapter. setAdapter clears the old
 * constraints and children and asks the adapter for one view per stamp. It splits those views into
 * rows using the adapter's row sizes and adds empty 1×1 placeholder views. It then applies the
 * ConstraintSet function the adapter returns for the resulting Layout. SingleSlot and PairSlot
 * turn one or two anchor views into a function that positions a view inside a ConstraintSet, the
 * same function type Adapter.getConstraints returns. RowWithGuideLine pairs a row of views with
 * one such anchor.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class StampCardView extends ConstraintLayout {

    /**
     * A value pair of a row of views and one guide-line view, with equality and hash taken from
     * both fields.
     */
    public static final class RowWithGuideLine {
        private final View guideLine;
        private final List<View> seq;

        public RowWithGuideLine(List<? extends View> seq, View guideLine) {
            Intrinsics.checkParameterIsNotNull(seq, "seq");
            Intrinsics.checkParameterIsNotNull(guideLine, "guideLine");
            // Stores the list it was given rather than a copy, so later changes made by the caller
            // show through.
            this.seq = (List<View>) seq;
            this.guideLine = guideLine;
        }

        public final List<View> getSeq() {
            return this.seq;
        }

        public final View getGuideLine() {
            return this.guideLine;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RowWithGuideLine) {
                    RowWithGuideLine rowWithGuideLine = (RowWithGuideLine) obj;
                    if (Intrinsics.areEqual(this.seq, rowWithGuideLine.seq) && Intrinsics.areEqual(this.guideLine, rowWithGuideLine.guideLine)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List list = this.seq;
            int i = 0;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            View view = this.guideLine;
            if (view != null) {
                i = view.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "RowWithGuideLine(seq=" + this.seq + ", guideLine=" + this.guideLine + ")";
        }
    }

    public interface Slot {
        /**
         * Returns a deferred constraint: no ConstraintSet is touched until the returned function
         * is invoked with one.
         */
        Function1<ConstraintSet, Unit> createConstraint(View view, int margin);
    }

    public static final class SingleSlot implements Slot {
        private final View guideLine;

        public static final View getGuideLine(SingleSlot singleGuideLineConstraints) {
            return singleGuideLineConstraints.guideLine;
        }

        public SingleSlot(View guideLine) {
            Intrinsics.checkParameterIsNotNull(guideLine, "guideLine");
            this.guideLine = guideLine;
        }

        // Connects the view's start and end to the start and end of the guide line
        @Override
        public Function1<ConstraintSet, Unit> createConstraint(View view, int margin) {
            // The view and the margin are captured now, but the ids are read only when the
            // function runs, so both views need their final ids by then.
            Intrinsics.checkParameterIsNotNull(view, "view");
            return set -> {
                Intrinsics.checkParameterIsNotNull(set, "set");
                // 6 and 7 are ConstraintSet.START and END. With both sides pinned to the same
                // anchor, the view is centred on the guide line, each side offset by margin.
                set.connect(view.getId(), 6, guideLine.getId(), 6, margin);
                set.connect(view.getId(), 7, guideLine.getId(), 7, margin);
                return Unit.INSTANCE;
            };
        }
    }

    public static final class PairSlot implements Slot {
        private final View guideLineLeft;
        private final View guideLineRight;

        public static final View getGuideLineLeft(PairSlot doubleGuideLineConstraints) {
            return doubleGuideLineConstraints.guideLineLeft;
        }

        public static final View getGuideLineRight(PairSlot doubleGuideLineConstraints) {
            return doubleGuideLineConstraints.guideLineRight;
        }

        public PairSlot(View guideLineLeft, View guideLineRight) {
            Intrinsics.checkParameterIsNotNull(guideLineLeft, "guideLineLeft");
            Intrinsics.checkParameterIsNotNull(guideLineRight, "guideLineRight");
            this.guideLineLeft = guideLineLeft;
            this.guideLineRight = guideLineRight;
        }

        // Places the view between the left and the right guide line
        @Override
        public Function1<ConstraintSet, Unit> createConstraint(View view, int margin) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return set -> {
                Intrinsics.checkParameterIsNotNull(set, "set");
                // The left guide line's end is joined to the view's start, and the right guide
                // line's start to the view's end. The view therefore fills the gap between the two
                // lines, with margin on each side.
                set.connect(view.getId(), 6, guideLineLeft.getId(), 7, margin);
                set.connect(view.getId(), 7, guideLineRight.getId(), 6, margin);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Result of the layout step in setAdapter: vertical and horizontal placeholder views plus the
     * stamp views grouped into rows. All three lists are stored as passed, without copying.
     */
    public static final class Layout {
        private final List<View> horizontal;
        private final List<List<View>> stamps;
        private final List<View> vertical;

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Layout) {
                    Layout stampLayout = (Layout) obj;
                    if (Intrinsics.areEqual(this.vertical, stampLayout.vertical) && Intrinsics.areEqual(this.horizontal, stampLayout.horizontal) && Intrinsics.areEqual(this.stamps, stampLayout.stamps)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List list = this.vertical;
            int i = 0;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            List list2 = this.horizontal;
            hashCode = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
            List list3 = this.stamps;
            if (list3 != null) {
                i = list3.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "Layout(vertical=" + this.vertical + ", horizontal=" + this.horizontal + ", stamps=" + this.stamps + ")";
        }

        public Layout(List<? extends View> vertical, List<? extends View> horizontal, List<? extends List<? extends View>> stamps) {
            Intrinsics.checkParameterIsNotNull(vertical, "vertical");
            Intrinsics.checkParameterIsNotNull(horizontal, "horizontal");
            Intrinsics.checkParameterIsNotNull(stamps, "stamps");
            this.vertical = (List<View>) vertical;
            this.horizontal = (List<View>) horizontal;
            this.stamps = (List<List<View>>) stamps;
        }

        public final List<View> getVertical() {
            return this.vertical;
        }

        public final List<View> getHorizontal() {
            return this.horizontal;
        }

        public final List<List<View>> getStamps() {
            return this.stamps;
        }
    }

    /**
     * Supplies everything setAdapter needs. getModel selects the branch, getStampCount and
     * createStampView build the stamp views, getStampPositions gives the row sizes, and
     * getConstraints positions all views once they have been added.
     */
    public interface Adapter {
        View createStampView(ViewGroup viewGroup, int position, int count);

        Function1<ConstraintSet, Unit> getConstraints(View view, Layout stampLayout);

        StampCardModel getModel();

        List<Integer> getStampPositions(int count);

        int getStampCount();
    }

    public StampCardView(Context context) {
        this(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Throws if attrs is null. Like the one-argument form, it ends in the three-argument
     * constructor with defStyleAttr 0.
     */
    public StampCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    public StampCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Every call rebuilds the card from scratch, so a new adapter replaces all earlier views and
     * constraints. Any model other than HorizontalStampCard or VerticalStampCard2 throws
     * NoWhenBranchMatchedException.
     */
    public final void setAdapter(Adapter stampCardAdapter) {
        Intrinsics.checkParameterIsNotNull(stampCardAdapter, "adapter");
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        // The constraints of every current child are cleared and applied before removeAllViews, so
        // each call starts from an empty, unconstrained layout.
        for (Integer index : RangesKt.until(0, getChildCount())) {
            View childAt = getChildAt(index.intValue());
            Intrinsics.checkExpressionValueIsNotNull(childAt, "");
            constraintSet.clear(childAt.getId());
        }
        constraintSet.applyTo(this);
        removeAllViews();
        Layout stampLayout;
        StampCardModel model = stampCardAdapter.getModel();
        if (model instanceof HorizontalStampCard) {
            // getStampCount is called again for each view and once more for the positions, so it
            // must return the same value throughout this call.
            Iterable range = RangesKt.until(0, stampCardAdapter.getStampCount());
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                // Each stamp view is created with this view as parent, its own index and the total
                // stamp count.
                arrayList.add(stampCardAdapter.createStampView(this, ((IntIterator) it).nextInt(), stampCardAdapter.getStampCount()));
            }
            List list = (List) arrayList;
            List stampPositions = stampCardAdapter.getStampPositions(stampCardAdapter.getStampCount());
            // Splits the views by row size. With 7 stamps and positions [4, 3], the rows are the
            // first four views and the last three.
            List stamps = SequencesKt.toList(chunkRows(list, stampPositions, SequencesKt.<List<View>>sequenceOf(new List[0])));
            // A horizontal card always gets 5 vertical placeholders, plus one horizontal
            // placeholder for each row.
            stampLayout = new Layout(createStampViews(getContext(), 5), createStampViews(getContext(), stampPositions.size()), stamps);
        } else if (model instanceof VerticalStampCard2) {
            Iterable range2 = RangesKt.until(0, stampCardAdapter.getStampCount());
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range2, 10));
            Iterator it2 = range2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(stampCardAdapter.createStampView(this, ((IntIterator) it2).nextInt(), stampCardAdapter.getStampCount()));
            }
            List list2 = (List) arrayList2;
            List<Integer> stampPositions2 = stampCardAdapter.getStampPositions(stampCardAdapter.getStampCount());
            List stamps2 = SequencesKt.toList(chunkRows(list2, stampPositions2, SequencesKt.<List<View>>sequenceOf(new List[0])));
            // A vertical card gets as many vertical placeholders as its longest row, or 1 when
            // there are no rows. Positions [3, 3, 2] give 3 vertical and 3 horizontal
            // placeholders.
            Integer maxRowSize = CollectionsKt.maxOrNull(stampPositions2);
            stampLayout = new Layout(createStampViews(getContext(), maxRowSize != null ? maxRowSize.intValue() : 1), createStampViews(getContext(), stampPositions2.size()), stamps2);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Stamps are added first, row by row, then the horizontal placeholders, then the vertical
        // ones, and the child order follows that sequence.
        for (View view : CollectionsKt.flatten(stampLayout.getStamps())) {
            addView(view);
        }
        for (View view : stampLayout.getHorizontal()) {
            addView(view);
        }
        for (View view : stampLayout.getVertical()) {
            addView(view);
        }
        // The set is cloned only after every view has been added, so the adapter's function can
        // constrain each of them by id. applyTo then moves them into place.
        ConstraintSet constraintSet2 = new ConstraintSet();
        constraintSet2.clone(this);
        stampCardAdapter.getConstraints(this, stampLayout).invoke(constraintSet2);
        constraintSet2.applyTo(this);
    }

    /**
     * Takes the first rowSizes entry's worth of views as one row, drops them, and repeats until no
     * sizes remain, appending each row to rows. If the sizes sum to less than the view count, the
     * leftover views end up in no row and are never added. If they sum to more, the last rows are
     * short or empty. For sizes [2, 2] and views a to e, the rows are [a, b] and [c, d], and e is
     * left out.
     */
    private final Sequence<List<View>> chunkRows(List<? extends View> views, List<Integer> rowSizes, Sequence<? extends List<? extends View>> rows) {
        while (rowSizes.size() != 0) {
            List row = CollectionsKt.take(views, ((Number) CollectionsKt.first(rowSizes)).intValue());
            List remaining = CollectionsKt.drop(views, ((Number) CollectionsKt.first((List) rowSizes)).intValue());
            rowSizes = CollectionsKt.drop((Iterable) rowSizes, 1);
            // Each pass wraps rows in a new concatenated sequence, which stays lazy until toList
            // in setAdapter collects it.
            rows = SequencesKt.plus((Sequence) rows, SequencesKt.sequenceOf(new List[]{row}));
            views = remaining;
        }
        return (Sequence<List<View>>) (Sequence) rows;
    }

    /**
     * Builds count placeholder views, and a count of 0 or less gives an empty list.
     */
    private final List<View> createStampViews(Context context, int count) {
        Iterable range = RangesKt.until(0, count);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();
            arrayList.add(createPlaceholderView(context));
        }
        return (List) arrayList;
    }

    private final View createPlaceholderView(Context context) {
        View view = new View(context);
        // A generated id lets each placeholder be addressed in a ConstraintSet without clashing
        // with ids defined in resources.
        view.setId(ViewCompat.generateViewId());
        // Has a fixed 1 by 1 pixel size. A plain View draws nothing, so the placeholders serve
        // only as anchors for constraints.
        view.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        return view;
    }
}
