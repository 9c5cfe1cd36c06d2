/*
 * Gives a ViewPager one page per menu category, each inflated from the same header layout. The
 * inflated view is added to the container and also returned as the page's key. isViewFromObject
 * matches it by identity, and destroyItem removes it. Page titles come from category names.
 */
package com.norrarex.ordering.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.ordering.R

class MenuCategoryPagerAdapter(private val context: Context, private val categoriesList: List<MenuCategory>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun getCount() = categoriesList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.fragment_menu_categories_header_item_view, container, false) as ViewGroup
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getPageTitle(position: Int) = categoriesList[position].name
}
