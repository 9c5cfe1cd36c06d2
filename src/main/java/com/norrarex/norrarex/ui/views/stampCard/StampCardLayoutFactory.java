/*
 * Supplies a stamp card view with its model, the number of stamp cells to draw, how those cells
 * split into rows, the view for each cell and the constraints that place them, all chosen by a
 * StampStyle. Each cell view is a FrameLayout holding a background, either drawn per style or
 * loaded from the card's icon image, with a stamp image, number or label on top. Constraints are
 * built as deferred ConstraintSet actions: guide views are chained across and down the parent,
 * then each stamp is pinned to its row guide and to one or a pair of column guides. All fields are
 * final and set in the constructor.
 */
package com.norrarex.norrarex.ui.views.stampCard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.response.StampItem;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.TextViewKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class StampCardLayoutFactory implements StampCardView.Adapter {

  /**
   * May be null; every read of it below checks for null first.
   */
  private final StampCard stampCard;
  private final StampStyle type;
  private final VerticalStampCard2 layout;
  /**
   * Six for HH, ten for C1 and nine otherwise; within this class it only sizes the empty fallback
   * model.
   */
  private final int itemsPerRow;
  /**
   * One for ESS and zero otherwise; it is added to the stamp count, so ESS draws one cell beyond
   * the card's maximum, e.g. a maximum of 9 gives 10 cells.
   */
  private final int extraSlots;
  private final boolean essStyle;

  public StampCardLayoutFactory(StampCard stampCard, StampStyle type) {
    this.stampCard = stampCard;
    this.type = type;
    this.itemsPerRow = this.type == StampStyle.HH ? 6 : this.type == StampStyle.C1 ? 10 : 9;
    this.essStyle = this.type == StampStyle.ESS;
    // Falls back to an empty card when there is no stamp card or it cannot be mapped
    VerticalStampCard2 verticalDetails = stampCard != null ? StampCardMapperKt.toVerticalDetails(stampCard) : null;
    // The fallback keeps getModel non-null, so callers need no null handling.
    this.layout =
        verticalDetails == null ? new VerticalStampCard2(itemsPerRow, CollectionsKt.emptyList(), 0) : verticalDetails;
    this.extraSlots = this.type == StampStyle.ESS ? 1 : 0;
  }

  @NotNull
  @Override
  public StampCardModel getModel() {
    return layout;
  }

  @Override
  public int getStampCount() {
    return layout.getMaxStamp() + extraSlots;
  }

  @Override
  public List<Integer> getStampPositions(int numberOfStamps) {
    // Row sizes for the given cell count come from the fixed table in getRowSpanCounts, e.g. 8
    // cells give rows of 3, 3 and 2.
    return getRowSpanCounts(numberOfStamps);
  }

  @NotNull
  @Override
  public Function1<ConstraintSet, Unit> getConstraints(@NotNull View parent, @NotNull StampCardView.Layout stampLayout) {
    return buildConstraintSet(parent, stampLayout);
  }

  @Override
  public View createStampView(@NotNull ViewGroup parent, int viewId, int positionInRow) {
    // A missing or blank icon URL selects drawn backgrounds. Otherwise every cell uses the
    // downloaded icon as its background, and the style-specific numbers and labels are not added.
    if (stampCard == null || stampCard.getIconImage() == null || StringsKt.isBlank(stampCard.getIconImage())) {
      Context context = parent.getContext();
      return createSlotView(context, viewId, positionInRow);
    } else {
      Context context = parent.getContext();
      return createImageSlotView(context, viewId, stampCard.getIconImage());
    }
  }

  private View createSlotView(Context context, int viewId, int positionInRow) {
    // viewId is the zero-based cell index; viewId <= numberOfStamps - 1 marks the cell as already
    // stamped, e.g. with 3 stamps cells 0 to 2 count as complete and cell 3 does not.
    View stampSlot = createBackgroundSlot(context, viewId, viewId <= layout.getNumberOfStamps() - 1);
    View stamp;
    // Stamped cells show the stamp image, as bonus or plain according to that stamp item.
    // Unstamped C1 cells show their 1-based number, unstamped ESS cells show a label, and other
    // styles leave the background alone.
    if (layout.getNumberOfStamps() > viewId) {
      stamp = createStampImage(context, StampItemKt.isBonus(layout.getStamps().get(viewId)));
    } else if (type == StampStyle.C1) {
      stamp = createNumberLabel(context, viewId + 1);
    } else if (type == StampStyle.ESS) {
      // The third argument is the value createEssLabel compares viewId + 1 against when it decides
      // whether to show the free text.
      stamp = createEssLabel(context, viewId, positionInRow);
    } else {
      stamp = null;
    }

    FrameLayout view = new FrameLayout(context);

    // In a FrameLayout, children added later draw on top, so the stamp or label overlays the
    // background.
    view.addView(stampSlot);

    if (stamp != null) {
      view.addView(stamp);
    }

    // Each cell gets a fresh id because ConstraintSet addresses views only by id.
    view.setId(ViewCompat.generateViewId());
    view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    return view;
  }

  private View createImageSlotView(Context context, int viewId, String imageURL) {
    View stampSlot = createBackgroundImage(context, imageURL);
    FrameLayout view = new FrameLayout(context);

    view.addView(stampSlot);

    // Only stamped cells get an overlay here; unstamped cells show the icon alone.
    if (layout.getNumberOfStamps() > viewId) {
      View imageSlot = createStampImage(context, StampItemKt.isBonus(layout.getStamps().get(viewId)));
      view.addView(imageSlot);
    }

    view.setId(ViewCompat.generateViewId());
    view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    return view;
  }

  private AppCompatTextView createNumberLabel(Context context, int viewId) {
    AppCompatTextView number = new AppCompatTextView(context);
    number.setId(ViewCompat.generateViewId());
    // This receives the 1-based number from createSlotView, not the zero-based index.
    number.setText(String.valueOf(viewId));
    number.setTextColor(ContextCompat.getColor(context, R.color.alligator_grey));
    number.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));
    return number;
  }

  private AppCompatImageView createStampImage(Context context, boolean isBonus) {
    AppCompatImageView src = new AppCompatImageView(context);
    src.setId(ViewCompat.generateViewId());
    src.setImageResource(isBonus ? R.drawable.bonus_stamp : R.drawable.new_stamp);
    int stampSize = 0;

    // Stamp size comes from a per-style dimension, and a style outside these four throws
    // NoWhenBranchMatchedException.
    switch (type) {
      case C1:
        stampSize = R.dimen.stamp_card_stamp_coffeeone_size;
        break;
      case NERO:
        stampSize = R.dimen.stamp_card_stamp_Nero_size;
        break;
      case HH:
        stampSize = R.dimen.stamp_card_stamp_HH_size;
        break;
      case ESS:
        stampSize = R.dimen.stamp_card_stamp_ess_size;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    // The size is square in pixels and centred in the cell's FrameLayout, so the stamp sits over
    // the background.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(
        stampSize), context.getResources().getDimensionPixelSize(stampSize), Gravity.CENTER);

    // ESS cells add a small top and bottom margin, matching the margins on ESS backgrounds so the
    // two layers line up.
    if (type == StampStyle.ESS) {
      params.topMargin = src.getResources().getDimensionPixelOffset(R.dimen.space_pico);
      params.bottomMargin = src.getResources().getDimensionPixelOffset(R.dimen.space_pico);
    }

    src.setLayoutParams(params);
    return src;
  }

  private Function1<ConstraintSet, Unit> buildConstraintSet(View parent, StampCardView.Layout stampLayout) {

    // The first margin goes to the column guides' start and end, and the second goes to the row
    // guides' top and bottom.
    kotlin.Pair<Integer, Integer> margins = calcMargins(parent.getResources(), stampLayout.getStamps());
    int verticalHeightMargin = margins.getFirst();
    int horizontalHeightMargin = margins.getSecond();

    // Column guides from getVertical are chained across the parent and row guides from
    // getHorizontal are chained down it; these two actions position the guides that the stamps
    // attach to.
    Function1<ConstraintSet, Unit> spacedRows = spacedRowConstraints(parent, stampLayout.getVertical(), verticalHeightMargin);
    Function1<ConstraintSet, Unit> alignedRows = alignRowConstraints(parent, stampLayout.getHorizontal(), horizontalHeightMargin);

    List<Function1<ConstraintSet, Unit>> stamps = new ArrayList<>();

    // ESS rows may hold fewer stamps than there are column guides, so their slots can span two
    // guides; other styles give each stamp one column guide.
    if (essStyle) {
      List<StampCardView.RowWithGuideLine> rowsWithGuidelines = new ArrayList<>();
      Iterator rowIterator = stampLayout.getStamps().iterator();
      Iterator guideLineIterator = stampLayout.getHorizontal().iterator();
      // Rows and row guides are zipped pairwise, and the loop stops at the shorter list, so a row
      // without a guide gets no constraints.
      while (rowIterator.hasNext() && guideLineIterator.hasNext()) {
        rowsWithGuidelines.add(new StampCardView.RowWithGuideLine((List) rowIterator.next(),
            (View) guideLineIterator.next()));
      }

      for (StampCardView.RowWithGuideLine rowWithGuideline : rowsWithGuidelines) {
        List<View> row = rowWithGuideline.getSeq();
        View guideLine = rowWithGuideline.getGuideLine();
        // The slot list depends on this row's length, so rows of different sizes in one card get
        // different pairings.
        List<StampCardView.Slot> slots = buildStampPairs(stampLayout.getVertical(), row.size());
        Iterator<StampCardView.Slot> slotIterator = slots.iterator();
        Iterator<View> viewIterator = row.iterator();
        // Stamps are matched to slots in order, and stamps beyond the number of slots are left
        // unconstrained.
        while (slotIterator.hasNext() && viewIterator.hasNext()) {
          StampCardView.Slot slot = slotIterator.next();
          stamps.add(stampConstraintAction(viewIterator.next(), guideLine, slot));
        }
      }
    } else {
      List<StampCardView.RowWithGuideLine> rowsWithGuidelines = new ArrayList<>();
      Iterator rowIterator = stampLayout.getStamps().iterator();
      Iterator guideLineIterator = stampLayout.getHorizontal().iterator();
      while (rowIterator.hasNext() && guideLineIterator.hasNext()) {
        rowsWithGuidelines.add(new StampCardView.RowWithGuideLine((List) rowIterator.next(),
            (View) guideLineIterator.next()));
      }

      for (StampCardView.RowWithGuideLine rowWithGuideline : rowsWithGuidelines) {
        List<View> row = rowWithGuideline.getSeq();
        View guideLine = rowWithGuideline.getGuideLine();
        List<StampCardView.Slot> slots = new ArrayList<>();
        // There is one single slot per column guide, so the i-th stamp of a row goes to the i-th
        // guide.
        for (View verticalView : stampLayout.getVertical()) {
          slots.add(new StampCardView.SingleSlot(verticalView));
        }
        Iterator<StampCardView.Slot> slotIterator = slots.iterator();
        Iterator<View> viewIterator = row.iterator();
        while (slotIterator.hasNext() && viewIterator.hasNext()) {
          StampCardView.Slot slot = slotIterator.next();
          stamps.add(stampConstraintAction(viewIterator.next(), guideLine, slot));
        }
      }
    }

    // Nothing is applied yet; the caller invokes the returned action on its ConstraintSet.
    return new CombinedConstraints(spacedRows, alignedRows, stamps);
  }

  /**
   * Margins follow the grid shape: the first row's size picks the column-guide margin, and the
   * number of rows picks the row-guide margin.
   */
  private kotlin.Pair<Integer, Integer> calcMargins(Resources resources, List<? extends List<? extends View>> rows) {
    List<Integer> rowSizes = new ArrayList<>();
    for (List<? extends View> row : rows) {
      rowSizes.add(row.size());
    }
    Integer rowSize = CollectionsKt.firstOrNull(rowSizes);
    // An empty row list has no first size and is treated as 0, so both margins fall back to the
    // nca value. For example, rows of 2, 2 and 1 pick the vertical long margin for columns but the
    // nca margin for rows, since there are three rows.
    int verticalHeightMargin =
        (rowSize != null ? rowSize : 0) == 2 ? resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_vertical_long_margin) : resources
            .getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_nca_margin);
    int horizontalHeightMargin = rows.size() == 2 ? resources.getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_long_margin) : resources
        .getDimensionPixelSize(R.dimen.stamp_card_stamp_horizontal_nca_margin);

    return TuplesKt.to(verticalHeightMargin, horizontalHeightMargin);
  }

  private Function1<ConstraintSet, Unit> alignRowConstraints(View anchor, List<? extends View> views, int margin) {
    return new AlignRowConstraints(views, anchor, margin);
  }

  private Function1<ConstraintSet, Unit> spacedRowConstraints(View anchor, List<? extends View> views, int margin) {
    return new SpacedRowConstraints(views, anchor, margin);
  }

  /**
   * Builds one slot per stamp of a row from the column guides; when the counts are equal, each
   * guide maps one-to-one to a stamp.
   */
  private List<StampCardView.Slot> buildStampPairs(List<? extends View> views, int rowLength) {

    List<StampCardView.Slot> stampPairs;
    if (views.size() == rowLength) {
      stampPairs = new ArrayList<>();
      for (View view : views) {
        stampPairs.add(new StampCardView.SingleSlot(view));
      }
    } else if (views.size() - rowLength == 1) {
      // Pairs each view with its direct neighbour
      stampPairs = new ArrayList<>();
      // For example, 5 guides and 4 stamps give pairs (0,1), (1,2), (2,3) and (3,4), one pair per
      // stamp, so each stamp sits between two adjacent guides.
      for (int i = 0; i < views.size() - 1; i++) {
        stampPairs.add(new StampCardView.PairSlot(views.get(i), views.get(i + 1)));
      }
    } else {
      // Any other difference pairs guides two apart, giving the guide count minus two pairs, or
      // none with fewer than three guides; e.g. 5 guides and 3 stamps give (0,2), (1,3) and (2,4).
      stampPairs = new ArrayList<>();
      for (int i = 0; i <= views.size() - 3; i++) {
        stampPairs.add(new StampCardView.PairSlot(views.get(i), views.get(i + 2)));
      }
    }

    return stampPairs;
  }

  private Function1<ConstraintSet, Unit> stampConstraintAction(View view, View anchor, StampCardView.Slot slot) {

    // Captures the stamp, its row guide and its slot; nothing runs until the combined action is
    // invoked.
    return new Function1<ConstraintSet, Unit>() {
      @Override
      public Unit invoke(ConstraintSet p1) {
        applyConstraints(p1);
        return Unit.INSTANCE;
      }

      public final void applyConstraints(ConstraintSet set) {
        // Top and bottom come from the row guide first, and then the slot adds its own constraints
        // with zero margin.
        alignToView(view, anchor).invoke(set);

        Function1<ConstraintSet, Unit> align = slot.createConstraint(view, 0);

        align.invoke(set);
      }
    };
  }

  private Function1<ConstraintSet, Unit> alignToView(View view, View anchor) {
    return new AlignPairConstraints(view, anchor);
  }

  /**
   * A fixed table splits a cell count into at most three rows whose sizes sum to the count, e.g.
   * 13 gives 5, 5 and 3; counts above 15 or below 0 give no rows.
   */
  private List<Integer> getRowSpanCounts(int numberOfStamps) {
    List<Integer> rowSpanCounts;

    switch (numberOfStamps) {
      case 0:
        rowSpanCounts = CollectionsKt.emptyList();
        break;
      case 1:
        rowSpanCounts = CollectionsKt.listOf(1);
        break;
      case 2:
        rowSpanCounts = CollectionsKt.listOf(2);
        break;
      case 3:
        rowSpanCounts = CollectionsKt.listOf(3);
        break;
      case 4:
        rowSpanCounts = CollectionsKt.listOf(2, 2);
        break;
      case 5:
        rowSpanCounts = CollectionsKt.listOf(2, 2, 1);
        break;
      case 6:
        rowSpanCounts = CollectionsKt.listOf(2, 2, 2);
        break;
      case 7:
        rowSpanCounts = CollectionsKt.listOf(3, 3, 1);
        break;
      case 8:
        rowSpanCounts = CollectionsKt.listOf(3, 3, 2);
        break;
      case 9:
        rowSpanCounts = CollectionsKt.listOf(3, 3, 3);
        break;
      case 10:
        rowSpanCounts = CollectionsKt.listOf(4, 4, 2);
        break;
      case 11:
        rowSpanCounts = CollectionsKt.listOf(4, 4, 3);
        break;
      case 12:
        rowSpanCounts = CollectionsKt.listOf(4, 4, 4);
        break;
      case 13:
        rowSpanCounts = CollectionsKt.listOf(5, 5, 3);
        break;
      case 14:
        rowSpanCounts = CollectionsKt.listOf(5, 5, 4);
        break;
      case 15:
        rowSpanCounts = CollectionsKt.listOf(5, 5, 5);
        break;
      default:
        rowSpanCounts = CollectionsKt.emptyList();
    }

    return rowSpanCounts;

  }

  private ImageView createBackgroundImage(Context context, String imageURL) {
    AppCompatImageView backdrop = new AppCompatImageView(context);
    // ESS reuses the stamp size for this background, so the icon and the stamp overlay are the
    // same size.
    int parentSize = 0;
    switch (type) {
      case C1:
        parentSize = R.dimen.stamp_card_stamp_background_coffeeone_size;
        break;
      case NERO:
        parentSize = R.dimen.stamp_card_stamp_background_Nero_size;
        break;
      case HH:
        parentSize = R.dimen.stamp_card_stamp_background_HH_size;
        break;
      case ESS:
        parentSize = R.dimen.stamp_card_stamp_ess_size;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    // The tint colour resource follows the card's dark-text flag, and the pixel size is passed
    // along with the placeholder.
    ImageUtils.loadImageWithPlaceholderAndTint(backdrop,
        imageURL,
        ContextCompat.getDrawable(context, R.drawable.ic_stamp_placeholder),
        stampCard != null && stampCard.getVerticalStampCardDarkText() ? R.color.alligator_primary : R.color.white,
        context.getResources().getDimensionPixelSize(parentSize));
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(
        parentSize), context.getResources().getDimensionPixelSize(parentSize));

    if (type == StampStyle.ESS) {
      params.topMargin = backdrop.getResources().getDimensionPixelOffset(R.dimen.space_pico);
      params.bottomMargin = backdrop.getResources().getDimensionPixelOffset(R.dimen.space_pico);
    }

    backdrop.setLayoutParams(params);
    return backdrop;
  }

  private ImageView createBackgroundSlot(Context context, int viewId, boolean isComplete) {
    AppCompatImageView backdrop = new AppCompatImageView(context);
    Drawable backdropSrc;

    // Nero cycles through cup drawings per cell, ESS drops the background once the cell is
    // stamped, and HH and C1 each use one fixed drawable.
    switch (type) {
      case NERO:
        backdropSrc = getCupDrawable(context, viewId);
        break;
      case HH:
        backdropSrc = getHhBackground(context);
        break;
      case C1:
        backdropSrc = getCoffeeBackground(context);
        break;
      case ESS:
        backdropSrc = getEssBackground(context, isComplete);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    backdrop.setId(ViewCompat.generateViewId());

    int parentSize = 0;
    switch (type) {
      case C1:
        parentSize = R.dimen.stamp_card_stamp_background_coffeeone_size;
        break;
      case NERO:
        parentSize = R.dimen.stamp_card_stamp_background_Nero_size;
        break;
      case HH:
        parentSize = R.dimen.stamp_card_stamp_background_HH_size;
        break;
      case ESS:
        parentSize = R.dimen.stamp_card_stamp_ess_size;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    // For a stamped ESS cell this sets a null drawable, which leaves the ImageView empty but still
    // keeps its size and margins.
    backdrop.setImageDrawable(backdropSrc);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(
        parentSize), context.getResources().getDimensionPixelSize(parentSize));

    if (type == StampStyle.ESS) {
      params.topMargin = backdrop.getResources().getDimensionPixelOffset(R.dimen.space_pico);
      params.bottomMargin = backdrop.getResources().getDimensionPixelOffset(R.dimen.space_pico);
    }

    backdrop.setLayoutParams(params);
    return backdrop;
  }

  private Drawable getCupDrawable(Context context, int viewId) {
    int cupId = 0;
    // Cells cycle through nine cup drawings by index modulo 9, e.g. cell 10 gives 1 and cup_2. The
    // default arm is reached only by a negative index, because Java's remainder keeps the sign.
    switch (viewId % 9) {
      case 0:
        cupId = R.drawable.components_stamp_card_cup_1;
        break;
      case 1:
        cupId = R.drawable.components_stamp_card_cup_2;
        break;
      case 2:
        cupId = R.drawable.components_stamp_card_cup_3;
        break;
      case 3:
        cupId = R.drawable.components_stamp_card_cup_4;
        break;
      case 4:
        cupId = R.drawable.components_stamp_card_cup_5;
        break;
      case 5:
        cupId = R.drawable.components_stamp_card_cup_6;
        break;
      case 6:
        cupId = R.drawable.components_stamp_card_cup_7;
        break;
      case 7:
        cupId = R.drawable.components_stamp_card_cup_8;
        break;
      case 8:
        cupId = R.drawable.components_stamp_card_cup_9;
        break;
      default:
        cupId = R.drawable.components_stamp_card_cup_6;
    }
    return ContextCompat.getDrawable(context, cupId);
  }

  private Drawable getHhBackground(Context context) {
    return ContextCompat.getDrawable(context, R.drawable.component_stamp_card_hh);
  }

  private Drawable getCoffeeBackground(Context context) {
    return ContextCompat.getDrawable(context, R.drawable.background_stamp_coffeeone);
  }

  private Drawable getEssBackground(Context context, boolean isComplete) {
    return isComplete ? null : ContextCompat.getDrawable(context, R.drawable.stamp_background_ess);
  }

  private AppCompatTextView createEssLabel(Context context, int viewId, int totalStamps) {
    AppCompatTextView slotText = new AppCompatTextView(context);
    slotText.setId(ViewCompat.generateViewId());
    // The cell whose 1-based number equals totalStamps shows the free text; the others show the
    // numeral string with their 1-based number, e.g. cell index 3 shows 4.
    slotText.setText(viewId + 1 == totalStamps ? context.getString(R.string.ess_stamp_card_free) : context.getString(
        R.string.ess_stamp_card_numeral_text,
        String.valueOf(viewId + 1)));
    TextViewKt.setTextStyle(slotText, R.style.TabBar);
    slotText.setTextColor(ContextCompat.getColor(context, R.color.alligator_white_40));
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.CENTER);
    // ESS labels get only a top margin, unlike the top and bottom margins on ESS images.
    params.topMargin = slotText.getResources().getDimensionPixelOffset(R.dimen.space_pico);

    slotText.setLayoutParams(params);

    return slotText;
  }

}
