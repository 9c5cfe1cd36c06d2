/*
 * Shows a menu item's detail screen as a RecyclerView with one row per option group, or a single
 * row when the item has none. Every row inflates the same layout, and its position decides which
 * parts are visible. The first row shows the image, name, description and price. The last row
 * shows the quantity stepper and the allergen link. Middle rows show only the group header and a
 * nested option list. The quantity is mutable state that Increment and Decrement change through
 * the static accessors. Header text views are remembered per group so setSectionIcon can restyle
 * them after binding.
 */
package com.norrarex.ordering.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuItem;
import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.ordering.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.components.AtomDivider;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.components.StepperCard;
import com.norrarex.norrarex.utils.AnalyticsStringService;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemDetailAdapter extends RecyclerView.Adapter<MenuItemDetailViewHolder> {

    private final AnalyticsTracker analytics;
    private final AnalyticsStringService analyticsStringService;
    private final String currency;
    private final com.norrarex.ordering.ui.MenuOptionsView menuItemFragmentInterface;
    private final MenuItem menuItem;
    private final List<MenuItemOptionGroup> optionGroups;
    private final OrderService optionService;
    private final com.norrarex.ordering.ui.OrderingActivityInterface orderingActivityInterface;
    private final double price;
    /**
     * Starts from the constructor value and is read each time the stepper card is bound.
     */
    private int quantity;
    /**
     * One pool shared by every nested option list, so option rows can be reused from one group row
     * to another.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Passed unchanged to every OptionsAdapter this adapter creates.
     */
    private List<Integer> selectedIds;
    /**
     * Filled in bindHolder and read only by setSectionIcon. Keys are matched through the group's
     * equals and hashCode.
     */
    private final HashMap<MenuItemOptionGroup, AppCompatTextView> sectionHeaders;

    // Accessors used by the stepper click handlers
    public static final void setQuantity(MenuItemDetailAdapter adapter, int quantity) {
        adapter.quantity = quantity;
    }

    public static final int getQuantity(MenuItemDetailAdapter adapter) {
        return adapter.quantity;
    }

    public static final com.norrarex.ordering.ui.MenuOptionsView getMenuItemFragmentInterface(MenuItemDetailAdapter adapter) {
        return adapter.menuItemFragmentInterface;
    }

    @Override
    public void onBindViewHolder(MenuItemDetailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public MenuItemDetailViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return inflateHolder(group, viewType);
    }

    /**
     * The pool and the header map are created fresh for each adapter instance; all other values
     * are stored as given.
     */
    public MenuItemDetailAdapter(List<MenuItemOptionGroup> menuItemOptionGroups, MenuItem menuItem, double price, String currency, com.norrarex.ordering.ui.OrderingActivityInterface orderingActivityInterface, com.norrarex.ordering.ui.MenuOptionsView menuItemFragmentInterface, OrderService optionService, AnalyticsTracker analytics, AnalyticsStringService analyticsStringService, int quantity, List<Integer> selectedIds) {
        this.optionGroups = menuItemOptionGroups;
        this.menuItem = menuItem;
        this.price = price;
        this.currency = currency;
        this.orderingActivityInterface = orderingActivityInterface;
        this.menuItemFragmentInterface = menuItemFragmentInterface;
        this.optionService = optionService;
        this.analytics = analytics;
        this.analyticsStringService = analyticsStringService;
        this.quantity = quantity;
        this.selectedIds = selectedIds;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        this.sectionHeaders = new HashMap<>();
    }

    public MenuItemDetailViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_menu_item_detail_view, parent, false);
        return new MenuItemDetailViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // An empty group list still yields one row, so the item details and stepper can be shown.
        // For example, 0 groups give 1 row and 3 groups give 3 rows.
        return !this.optionGroups.isEmpty() ? this.optionGroups.size() : 1;
    }

    public void bindHolder(MenuItemDetailViewHolder holder, int position) {
        View view = holder.itemView;
        // The double negation means "no option groups". This branch returns before
        // optionGroups.get, which would throw on an empty list.
        if (!(!this.optionGroups.isEmpty())) {
            bindItemDetails(view);
            ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).hideOptionDivider();
            updateStepperSection(view, false);
            this.menuItemFragmentInterface.showEmptyState();
            return;
        }
        MenuItemOptionGroup menuItemOptionGroup = this.optionGroups.get(position);
        // With 3 groups, position 0 gets the details, position 2 gets the stepper and allergen
        // row, and position 1 gets neither. With one group, position 0 is both first and last: it
        // shows the stepper, and its allergen container stays hidden.
        int lastPosition = getItemCount() - 1;
        if (position == 0) {
            bindItemDetails(view);
            hideAllergenContainer(view);
            if (lastPosition == 0) {
                updateStepperSection(view, true);
            } else {
                hideStepperSection(view);
            }
        } else if (position == lastPosition) {
            updateStepperSection(view, true);
            bindAllergenRow(view);
            showAllergenContainer(view);
            resetListItem(view);
        } else {
            // Each part is hidden explicitly, because the holder may come from the first or last
            // position.
            resetListItem(view);
            hideStepperSection(view);
            hideAllergenContainer(view);
        }
        holder.getPresenter().bindOptionGroup(menuItemOptionGroup);
        // The header is recorded after the presenter has bound the group. Rebinding the same group
        // replaces its entry.
        this.sectionHeaders.put(menuItemOptionGroup, ((ListSectionHeader) view.findViewById(R.id.menu_item_detail_view_list_section_header)).getHeaderText());
        setupOptionList(view, position);
    }

    /**
     * The card is bound before it is shown. The divider above it appears only for group rows
     * (true); the empty state passes false.
     */
    private final void updateStepperSection(View view, boolean showDivider) {
        bindStepperCard(view);
        showStepperCard(view);
        View dividerView = view.findViewById(R.id.menu_item_detail_view_stepper_card_top_atom_divider);
        AtomDivider atomDivider = (AtomDivider) dividerView;
        if (showDivider) {
            ViewExtensionsKt.showView(atomDivider);
        } else {
            ViewExtensionsKt.goneView(atomDivider);
        }
    }

    /**
     * The image is hidden when the URL is null or empty, and otherwise shown and loaded. The name
     * is set only when it is non-empty. The body is shown only when a description exists.
     */
    private final void bindItemDetails(View view) {
        CharSequence imageUrl = this.menuItem.getImageUrl();
        boolean hasDescription = true;
        if (imageUrl == null || imageUrl.length() == 0) {
            ImageView imageView = (ImageView) view.findViewById(R.id.menu_item_detail_view_imageview);
            ViewExtensionsKt.goneView(imageView);
        } else {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.menu_item_detail_view_imageview);
            ViewExtensionsKt.showView(imageView2);
            ImageView imageView3 = (ImageView) view.findViewById(R.id.menu_item_detail_view_imageview);
            ImageUtils.loadImageWithPlaceholder(imageView3, this.menuItem.getImageUrl(), null);
        }
        if (this.menuItem.getName().length() > 0) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setHeaderText(this.menuItem.getName());
        }
        if (this.menuItem.getDescription().length() <= 0) {
            hasDescription = false;
        }
        if (hasDescription) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setBodyText(this.menuItem.getDescription());
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).showBody();
        } else {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).hideBody();
        }
        bindPriceText(this.menuItem, view);
    }

    /**
     * Hides all three text lines of the list item, leaving only the group content visible in this
     * row.
     */
    private final void resetListItem(View view) {
        ListItem listItem = (ListItem) view.findViewById(R.id.menu_item_detail_view_list_item);
        listItem.hideHeader();
        listItem.hideBody();
        listItem.hideBodyTwo();
    }

    /**
     * A tap on the allergen row records the allergy-disclaimer analytics event, then asks the
     * activity to navigate with the fixed string "MenuItemFragment".
     */
    private final void bindAllergenRow(View view) {
        View allergenRow = ((LinearLayout) view.findViewById(R.id.menu_item_allergen_container)).findViewById(R.id.menu_item_allergen_info);
        ((StandardRow) allergenRow).setOnContainerClickListener(() -> {
            this.analytics.trackEvent(this.analyticsStringService.getFoodAllergyDisclaimer());
            this.orderingActivityInterface.navigateToUrl("MenuItemFragment");
            return Unit.INSTANCE;
        });
    }

    private final void showAllergenContainer(View view) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.menu_item_allergen_container);
        ViewExtensionsKt.showView(linearLayout);
    }

    private final void hideAllergenContainer(View view) {
        ViewExtensionsKt.goneView(view.findViewById(R.id.menu_item_allergen_container));
    }

    /**
     * Hides both the card and the divider above it, so no stray line remains.
     */
    private final void hideStepperSection(View view) {
        ViewExtensionsKt.goneView(view.findViewById(R.id.menu_item_detail_view_stepper_card));
        ViewExtensionsKt.goneView(view.findViewById(R.id.menu_item_detail_view_stepper_card_top_atom_divider));
    }

    private final void bindPriceText(MenuItem item, View view) {
        // The base price is hidden when it is zero or an option group overrides it
        boolean hidePrice = NumberUtils.isZero(this.price);
        // The loop runs over the item's own option groups, not this adapter's list, and does not
        // stop early. Any group with "OVERRIDES" hides the price. A price of 0 hides it
        // regardless.
        for (MenuItemOptionGroup menuItemOptionGroup : item.getOptionGroups()) {
            if (Intrinsics.areEqual(menuItemOptionGroup.getPriceModifier(), "OVERRIDES")) {
                hidePrice = true;
            }
        }
        if (hidePrice) {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).hideBodyTwo();
        } else {
            ((ListItem) view.findViewById(R.id.menu_item_detail_view_list_item)).setBodyTwoText(CurrencyFormatter.formatCurrency$default(this.currency, Double.valueOf(this.price), null, false, 12, null));
        }
    }

    /**
     * Fresh Decrement and Increment listeners are attached on every bind, each capturing this
     * card. The card itself is passed to bindBottomButton, and View.findViewById matches the view
     * it is called on, so that lookup returns the same card.
     */
    private final void bindStepperCard(View view) {
        StepperCard stepperCard = (StepperCard) view.findViewById(R.id.menu_item_detail_view_stepper_card);
        stepperCard.setQuantityText(String.valueOf(this.quantity));
        bindBottomButton(stepperCard);
        stepperCard.setStepperState(this.quantity);
        stepperCard.setMinusIconOnClickListener(new Decrement(stepperCard, this));
        stepperCard.setPlusIconOnClickListener(new Increment(stepperCard, this));
    }

    private final void showStepperCard(View view) {
        StepperCard stepperCard = (StepperCard) view.findViewById(R.id.menu_item_detail_view_stepper_card);
        ViewExtensionsKt.showView(stepperCard);
    }

    /**
     * When isValid is false nothing is changed here. The button is neither shown nor hidden.
     */
    private final void bindBottomButton(View view) {
        if (this.menuItemFragmentInterface.isValid()) {
            StepperCard stepperCard = (StepperCard) view.findViewById(R.id.menu_item_detail_view_stepper_card);
            stepperCard.showBottomButton();
            stepperCard.setBottomButtonOnClickListener(() -> {
                this.menuItemFragmentInterface.onBottomButtonClicked();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Every bind installs a new LinearLayoutManager and a new OptionsAdapter for the group at this
     * position. The six empty lists give each bind fresh selection state. recyclerView2 resolves
     * to the same view, because findViewById matches the view it is called on.
     */
    private final void setupOptionList(View view, int position) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.menu_item_detail_view_rv);
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) recyclerView.findViewById(R.id.menu_item_detail_view_rv);
        Context context = recyclerView2.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new OptionsAdapter(this.optionGroups.get(position), this.currency, this.orderingActivityInterface, this.menuItemFragmentInterface, new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), this.optionService, this.selectedIds));
        recyclerView.setRecycledViewPool(this.recycledViewPool);
    }

    /**
     * Scans every recorded header and restyles the one whose group equals the argument. It does
     * nothing if that group has never been bound.
     */
    public final void setSectionIcon(MenuItemOptionGroup menuItemOptionGroup, Drawable drawable, int colour) {
        for (Map.Entry<MenuItemOptionGroup, AppCompatTextView> entry : this.sectionHeaders.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey(), menuItemOptionGroup)) {
                TextViewKt.setTitleColourAndImage(entry.getValue(), drawable, colour);
            }
        }
    }
}
