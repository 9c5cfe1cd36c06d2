/*
 * Feeds a RecyclerView with help-centre category rows from a list fixed at construction. Each
 * row's holder presenter draws the category. A tap records the category name with the tracker,
 * then asks the help-centre interface to open that category.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.List;

public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    /**
     * Stored as passed in and never replaced, so the row count changes only if the caller changes
     * this same list.
     */
    private final List<Category> categories;
    private final HelpCentreActivityInterface helpCentreInterface;
    private final AnalyticsTracker analyticsService;

    public CategoryListAdapter(List<Category> categoryList, HelpCentreActivityInterface helpCentreActivityInterface, AnalyticsTracker analyticsServiceInterface) {
        this.categories = categoryList;
        this.helpCentreInterface = helpCentreActivityInterface;
        this.analyticsService = analyticsServiceInterface;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help_centre_categories_item_view, parent, false);
        return new CategoryViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, final int position) {
        // The presenter calls straight back into the holder's bindCategory.
        categoryViewHolder.getPresenter().bindCategory(this.categories.get(position));
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // String.valueOf turns a null name into the text "null" instead of throwing.
                analyticsService.trackCategory(String.valueOf(categories.get(position).getName()));
                helpCentreInterface.openCategory(categories.get(position));
            }
        });
    }
}
