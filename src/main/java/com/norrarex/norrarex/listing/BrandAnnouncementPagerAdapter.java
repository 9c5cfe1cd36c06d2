/*
 * Supplies a ViewPager with one image page per URL string. Each page is inflated from a layout,
 * given a fixed background colour, and loaded through ImageUtils with that same colour as its
 * placeholder. setImages replaces the list and calls notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE every existing page is then destroyed and rebuilt. The
 * page object is the inflated view itself, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.norrarex.norrarex.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class BrandAnnouncementPagerAdapter extends PagerAdapter {

    private final Context context;
    private final int backgroundColor;
    /**
     * Filled only by setImages; starts empty, so getCount is zero until images are set.
     */
    private final ArrayList<String> images;

    public BrandAnnouncementPagerAdapter(Context context, int backgroundColor) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.images = new ArrayList<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(this.context).inflate(R.layout.brand_announcement_image_item, container, false);
        ((ImageView) layout.findViewById(R.id.brand_announcement_image_page)).setBackgroundColor(this.backgroundColor);
        ImageView brand_announcement_image_page = (ImageView) layout.findViewById(R.id.brand_announcement_image_page);
        // The height dimension is passed as a resource id, and the background colour is also
        // passed as the placeholder value.
        ImageUtils.loadSecondaryAssetUrlWithHeightAndHexPlaceholder(brand_announcement_image_page, this.images.get(position), R.dimen.points_image_vertical, this.backgroundColor);
        // Returning the added view lets destroyItem remove exactly that object later.
        container.addView(layout);
        return layout;
    }

    /**
     * An empty array leaves zero pages. The array's elements are copied into the list, so the
     * array itself is not kept.
     */
    public final void setImages(String[] images) {
        this.images.clear();
        Collections.addAll(this.images, images);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    // Pages are always rebuilt when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
