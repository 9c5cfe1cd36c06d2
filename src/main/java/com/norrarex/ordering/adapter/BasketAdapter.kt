/*
 * Shows the basket's selected menu items, binding each row through its holder's presenter and the
 * shared currency. Each row also hosts a nested RecyclerView of that item's options, driven by a
 * BasketItemOptionsAdapter, and all nested lists share one recycled view pool. removeItem first
 * hands the item to the view interface, then shortens the list, notifies RecyclerView and passes
 * the remaining items back to the view.
 */
package com.norrarex.ordering.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.lib.io.model.yoyo.OrderService
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem
import com.norrarex.ordering.R
import com.norrarex.ordering.ui.MenuSelectionView
import com.norrarex.norrarex.components.ListBasketItem
import kotlinx.android.synthetic.main.fragment_basket_item_view.view.*

class BasketAdapter(private val items: List<SelectedMenuItem>,
                    private val basketFragmentInterface: MenuSelectionView,
                    private val selectedService: OrderService,
                    private val currency: String
) : RecyclerView.Adapter<SelectedItemViewHolder>() {

    // One pool is handed to every nested options list, so option row views can be reused across
    // different basket rows.
    private val recycledPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    // Holds each distinct basket item view seen while binding; the contains check keeps a rebound
    // view from being added twice.
    private val itemViews = ArrayList<ListBasketItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedItemViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.fragment_basket_item_view, parent, false)

        return SelectedItemViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SelectedItemViewHolder, position: Int) {
        val itemView = holder.itemView
        holder.presenter.bindItem(items[position], basketFragmentInterface, currency)

        // Only the final row hides its divider; for example, with 3 items only position 2 matches.
        if (position == (itemCount - 1)) {
            itemView.basket_list_basket_item.hideDivider()
        }

        if (!itemViews.contains(itemView.basket_list_basket_item)) {
            itemViews.add(itemView.basket_list_basket_item)
        }
        // A fresh layout manager is built on each bind, because a layout manager can be attached
        // to only one RecyclerView.
        val layoutManager = LinearLayoutManager(itemView.context)

        itemView.basket_list_basket_item.basketItemOptionsRV.run {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            // The options adapter is rebuilt on every bind from the item at this position, so
            // recycled rows never keep another item's options.
            setAdapter(BasketItemOptionsAdapter(items[position].id, items[position].options, basketFragmentInterface, selectedService, currency))
            setRecycledViewPool(recycledPool)
        }
    }

    fun removeItem(position: Int) {
        val hasItems = items.isNotEmpty()
        // The item is passed on before removeAt, while it is still reachable at this position.
        basketFragmentInterface.addSelectedItem(items[position])

        (items as ArrayList<SelectedMenuItem>).removeAt(position)
        // The notification comes after the removal, so getItemCount already matches what
        // RecyclerView expects.
        notifyItemRemoved(position)
        basketFragmentInterface.showSelectedItems(items)
    }
}
