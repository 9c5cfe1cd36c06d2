/*
 * Draws one category row: the category name, plus a logo fetched with Picasso into a circular
 * image. The logo is resized to a square of the help_centre_logo_size dimension and tinted on
 * success. The holder builds its own presenter around itself, and the adapter binds through it.
 */
package com.norrarex.zendeskportal.help;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.zendeskportal.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements CategoryItemContract.CategoryBindable {
    private final CategoryItemPresenter presenter;

    public final CategoryItemPresenter getPresenter() {
        return this.presenter;
    }

    public CategoryViewHolder(View view) {
        super(view);
        this.presenter = new CategoryItemPresenterImpl(this);
    }

    @Override
    public void bindCategory(Category category) {
        View view = this.itemView;
        Context context = view.getContext();
        loadLogo(context, view, category);
    }

    private final void loadLogo(Context context, View view, Category category) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.help_centre_logo_size);
        // Width and height use the same pixel size, so 48 px gives a 48x48 request. The callback
        // gets the whole row view so it can find the image again.
        ImageUtils.createPicassoRequest(category.getLogo()).resize(dimensionPixelSize, dimensionPixelSize).into((CircularImageView) view.findViewById(R.id.help_centre_category_image), new CategoryLogoCallback(view));
        TextView textView = (TextView) view.findViewById(R.id.help_centre_category_text);
        textView.setText(category.getName());
    }
}
