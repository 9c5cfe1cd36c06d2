/*
 * Supplies a ViewPager with two fixed pages. In cards mode these are the vouchers/loyalty page and
 * then the cards container; otherwise they are the wallet container and then the voucher page. The
 * fragments are built once in init. Titles stay empty until loadTitles runs, so it must be called
 * before getPageTitle asks for position 0 or 1, or the list lookup throws.
 */
package com.norrarex.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norrarex.wallet.container.WalletContainerFragment
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragment
import com.norrarex.wallet.voucher2.VoucherFragment
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment

/*
WalletPagerAdapter shows the pay and vouchers pages, or the vouchers and cards pages in cards mode
 */
class WalletPagerAdapter(fragmentManager: FragmentManager, cardsMode: Boolean) : FragmentPagerAdapter(fragmentManager) {

    private var fragments: List<Fragment>? = null
    private var titles: List<String> = emptyList()

    private var cardsMode: Boolean = false


    init {
        this.cardsMode = cardsMode
        // The list order fixes page positions: index 1 is the VoucherFragment only outside cards
        // mode, which setVoucherId relies on.
        this.fragments = if (cardsMode) listOf(VouchersLoyaltyFragment(), CardContainerFragment()) else listOf(WalletContainerFragment(), VoucherFragment())
    }

    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Only positions 0 and 1 read the titles list; any other position falls back to the
            // superclass result.
            0, 1 -> titles[position]
            else -> super.getPageTitle(position)
        }
    }

    fun setVoucherId(voucherId: Long) {
        // In cards mode index 1 holds a CardContainerFragment, so the id is ignored there instead
        // of being cast.
        if (!cardsMode) {
            (fragments!![1] as VoucherFragment).setPendingVoucherId(voucherId)
        }
    }

    /**
     * The vouchers title sits at index 0 in cards mode and at index 1 otherwise, matching the
     * fragment order built in init.
     */
    fun loadTitles(viewPager: ViewPager) {
        if (cardsMode) {
            titles = listOf(viewPager.context.getString(R.string.wallet_vouchers_fragment_title), viewPager.context.getString(R.string.wallet_cards_fragment_title))
        } else {
            titles = listOf(viewPager.context.getString(R.string.wallet_pay_now_fragment_title), viewPager.context.getString(R.string.wallet_vouchers_fragment_title))
        }
    }

}
