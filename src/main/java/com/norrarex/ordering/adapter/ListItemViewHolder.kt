/*
 * Binds one menu item row and acts as the MenuItemDetailView for its own presenter. The presenter
 * receives this holder and a TagStyleProviderImpl, then calls the show, hide and set methods below
 * to fill the row. Every method looks up the same ListItem by id and changes one part of it. The
 * name goes to the lead text, the description to the snippet, the formatted price to body two, and
 * the tag text, colour and badge icon to body three. Setting content and toggling visibility are
 * separate calls, so the presenter must do both.
 */
package com.norrarex.ordering.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.ordering.R
import com.norrarex.ordering.TagStyleProviderImpl
import com.norrarex.ordering.adapter.MenuItemDetailContract.MenuItemDetailView
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.services.AppConfigService2
import com.norrarex.norrarex.utils.formatCurrency

class ListItemViewHolder(itemView: View, appConfigService: AppConfigService2) : RecyclerView.ViewHolder(itemView), MenuItemDetailView {

    /**
     * The presenter is created once per holder, and it keeps this holder as the view it drives.
     */
    val presenter: MenuItemPresenter = MenuItemPresenterImpl(this, TagStyleProviderImpl(itemView.context, appConfigService))

    override fun showName(name: String) {
        // An empty name leaves the ListItem's current lead text in place.
        if (name.isNotEmpty()) {
            itemView.findViewById<ListItem>(R.id.item_view_list_item).setLeadText(name)
        }
    }

    override fun showDescription(description: String) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).run {
            setSnippetText(description)
            showSnippet()
        }
    }

    override fun hideDescription() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideSnippet()
    }

    override fun showPrice(currency: String, price: Double) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).run {
            // The price is formatted together with its currency code; showBodyTwo then makes it
            // visible after a hidePrice.
            setBodyTwoText(formatCurrency(currency, price))
            showBodyTwo()
        }
    }

    override fun hidePrice() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyTwo()
    }

    override fun showImage(imageUrl: String?) {
        // A null URL is passed through unchanged; the dimension resources fix the size of the
        // image.
        itemView.findViewById<ListItem>(R.id.item_view_list_item).setRightImageUrl(imageUrl, R.dimen.menu_item_image_width, R.dimen.menu_item_image_height)
    }

    /**
     * This sets only the label and its colour; showTagSection and hideTagSection decide whether
     * the section appears.
     */
    override fun showTag(tagLabel: String, tagColor: Int) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).run {
            setBodyThreeText(tagLabel)
            setBodyThreeColor(tagColor)
        }
    }

    override fun showTagSection() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).showBodyThree()
    }

    override fun hideTagSection() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyThree()
    }

    override fun setInStock(inStock: Boolean) {
        // The state is 0 when the item is in stock and 2 otherwise.
        val status: Int = if (inStock) 0 else 2
        itemView.findViewById<ListItem>(R.id.item_view_list_item).setState(status)
    }

    override fun setAddAction(listener: () -> Unit) {
        // The listener is wrapped so that every click on the row's root view runs it.
        itemView.findViewById<ListItem>(R.id.item_view_list_item).setRootClickListener { listener() }
    }

    /**
     * Sets the badge icon and tints it; showTagBadge and hideTagBadge control its visibility.
     */
    override fun setTagBadge(tagBadge: Int, tagColor: Int) {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).run {
            setBodyThreeIcon(tagBadge)
            setBodyThreeIconColor(tagColor)
        }
    }

    override fun hideTagBadge() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).hideBodyThreeIcon()
    }

    override fun showTagBadge() {
        itemView.findViewById<ListItem>(R.id.item_view_list_item).showBodyThreeIcon()
    }
}
