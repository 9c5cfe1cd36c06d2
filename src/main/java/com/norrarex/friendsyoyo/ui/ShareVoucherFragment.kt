/*
 * Shows the user's contacts in two lists, yoyo and non-yoyo, filters them by a search term, and
 * opens a share bottom sheet for the voucher passed in through newInstance. onCreate injects the
 * presenter, view and analytics objects; onViewCreated wires the listeners, attaches both adapters
 * and asks the presenter to load contacts. The presenter hands results back through
 * showContacts(DataContacts), which caches the full lists that every later search filters. Row
 * taps come back through onInviteContact and onShareContact, and onStop disposes the presenter.
 */
package com.norrarex.friendsyoyo.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrarex.friendsyoyo.R
import com.norrarex.friendsyoyo.invite.ContactsContract.ContactsPresenterContract
import com.norrarex.friendsyoyo.invite.ContactsContract.ContactsView
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment
import com.norrarex.norrarex.utils.AnalyticsStrings2
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showSnackbar
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_share_voucher_friends.*
import javax.inject.Inject

class ShareVoucherFragment : PublishLifecycleFragment(), ContactsView, ContactActionListener {

    /**
     * Both adapters report row actions to this fragment; the true instance is bound to the yoyo
     * recycler view and the false one to the non-yoyo recycler view.
     */
    private val yoyoAdapter = ContactAdapter(this@ShareVoucherFragment, true)
    private val nonYoyoAdapter = ContactAdapter(this@ShareVoucherFragment, false)

    @Inject
    lateinit var shareVoucherView: ShareVoucherView

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings2

    @Inject
    lateinit var presenter: ContactsPresenterContract

    /**
     * Unfiltered lists from the last showContacts(DataContacts) call. filterContacts always starts
     * from these, so deleting characters brings back contacts that an earlier term hid. Both stay
     * empty until the presenter delivers data.
     */
    private var yoyoContacts: List<Contact> = listOf()
    private var nonYoyoContacts: List<Contact>  = listOf()

    /**
     * Read from the arguments bundle on every access, so it is null when the fragment was not
     * built through newInstance.
     */
    private val voucher: Voucher?
        get() = this.arguments?.getParcelable(VOUCHER_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any lifecycle
        // code reads them; reading one earlier would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_share_voucher_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        share_voucher_button
            .setOnClickListener {
                shareVoucherView.onShareVoucherClicked()
            }

        // Returning false leaves the touch unconsumed, so the EditText still handles it after
        // becoming focusable.
        share_voucher_search.setOnTouchListener { v, event ->
            // Set focus on editText touch.
            share_voucher_search.isFocusable = true
            share_voucher_search.isFocusableInTouchMode = true
            false
        }

        // The local copy allows the smart cast. The multi-use section is hidden when the voucher
        // has no limit or either count is at most 1. For example, maxRedemptions 5 with 1 left
        // hides it, and 5 with 3 left keeps it. A null voucher leaves it visible.
        val shareVoucher = voucher
        if (shareVoucher != null && (!shareVoucher.hasRedemptionLimit // No limit on the voucher
            || shareVoucher.redemptionsLeft <= 1
            || shareVoucher.maxRedemptions <= 1)) {
            share_voucher_multiuse_title.goneView()
            share_voucher_multiuse_view.goneView()
        }

        // Each text change re-runs filterContacts with the whole current field text, not just the
        // typed characters.
        share_voucher_search
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                    filterContacts(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }
            })

        share_voucher_search
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                    filterContacts(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }
            })

        share_voucher_search
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                    filterContacts(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }
            })

        share_voucher_friends_yoyo_rv
            .also { yoyoAdapter.setupRecyclerView(it) }

        share_voucher_friends_non_yoyo_rv
            .also { nonYoyoAdapter.setupRecyclerView(it) }

        // Nothing is listed until the presenter calls showContacts(DataContacts); until then the
        // cached lists are empty.
        presenter.loadContacts()

        analyticsService.trackScreen(analyticsStrings.contactsDisplayedScreen)
    }

    override fun onStop() {
        super.onStop()
        // loadContacts is only called from onViewCreated, so after this disposal the contacts load
        // again only when the view is recreated.
        presenter.dispose()
    }

    override fun showContacts(dataContacts: DataContacts) {
        // The new lists are rendered unfiltered, whatever the search field currently holds.
        yoyoContacts = dataContacts.yoyoContacts
        nonYoyoContacts = dataContacts.nonYoyoContacts
        showContacts(yoyoContacts, nonYoyoContacts)
    }

    private fun filterContacts(term: String) {
        // Terms shorter than two characters show everything. Names match case-insensitively as
        // substrings, so "an" matches "Anna". A null name can match only by phone. Phones match as
        // plain substrings, so "55" matches "+4455123".
        if(term.length >= 2) {
            val yoyoContactFilter = yoyoContacts.filter {
                (it.name?.toUpperCase()?.contains(term.toUpperCase()) ?: false) || (it.phone.contains(term))
            }
            val nonYoyoFilter = nonYoyoContacts.filter {
                (it.name?.toUpperCase()?.contains(term.toUpperCase()) ?: false) || (it.phone.contains(term))
            }
            showContacts(yoyoContactFilter, nonYoyoFilter)
        } else {
            showContacts(yoyoContacts, nonYoyoContacts)
        }
    }

    /**
     * The parameters shadow the cached fields on purpose, so filtered lists can be shown without
     * overwriting the cache.
     */
    private fun showContacts(yoyoContacts: List<Contact>, nonYoyoContacts: List<Contact>) {

        // When both lists are empty, the whole list area is swapped for the empty layout.
        // Otherwise each section is shown or hidden on its own.
        if (nonYoyoContacts.isEmpty() && yoyoContacts.isEmpty()) {
            share_voucher_rv_layout.goneView()
            share_voucher_empty_layout.showView()
        } else {
            share_voucher_rv_layout.showView()
            share_voucher_empty_layout.goneView()

            // Show current yoyo contacts if available
            if (yoyoContacts.isNotEmpty()) {
                share_voucher_friends_yoyo_title.showView()
                share_voucher_friends_yoyo_rv.showView()

                // An adapter is only updated when its list is non-empty, so a hidden section's
                // adapter keeps its previous contacts.
                yoyoAdapter.setContacts(yoyoContacts)
                yoyoAdapter.notifyDataSetChanged()
            } else {
                share_voucher_friends_yoyo_title.goneView()
                share_voucher_friends_yoyo_rv.goneView()
            }

            // Show non-yoyo contacts if available
            if (nonYoyoContacts.isNotEmpty()) {
                share_voucher_friends_non_yoyo_title.showView()
                share_voucher_friends_non_yoyo_rv.showView()

                nonYoyoAdapter.setContacts(nonYoyoContacts)
                nonYoyoAdapter.notifyDataSetChanged()
            } else {
                share_voucher_friends_non_yoyo_title.goneView()
                share_voucher_friends_non_yoyo_rv.goneView()
            }
        }
    }

    override fun showError(error: Throwable) {
        super<ContactsView>.showError(error)
    }

    override fun showMessage(errorMessage: String) {
        // The snackbar is anchored to the share button's view.
        share_voucher_button
            .showSnackbar(errorMessage)
    }

    override fun onInviteContact(phoneNumber: String, userName: String) {
        analyticsService.trackMessage(analyticsStrings.shareContactsScreen)
        // Nothing opens when there is no voucher or the fragment has no fragment manager. Invites
        // pass isYoyoUser = false, while onShareContact passes true.
        voucher?.also {
            fragmentManager?.also { fragManager ->
                ShareVoucherBottomSheet.newInstance(it, phoneNumber, isYoyoUser = false, userName = userName).show(fragManager, "ShareBottomSheet")
            }
        }
    }

    override fun onShareContact(phoneNumber: String, userName: String) {
        // Uses the same analytics message and fragment tag as onInviteContact, so both paths
        // produce a sheet tagged ShareBottomSheet.
        analyticsService.trackMessage(analyticsStrings.shareContactsScreen)
        voucher?.also {
            fragmentManager?.also { fragManager ->
                ShareVoucherBottomSheet.newInstance(it, phoneNumber, isYoyoUser = true, userName = userName).show(fragManager, "ShareBottomSheet")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        private const val VOUCHER_KEY = "Voucher"

        /**
         * The voucher is stored in the arguments bundle under VOUCHER_KEY, which Android restores
         * when it recreates the fragment, and the voucher getter reads it back from there.
         */
        fun newInstance(voucher: Voucher): ShareVoucherFragment {
            val fragment = ShareVoucherFragment()

            val args = Bundle()
            args.putParcelable(VOUCHER_KEY, voucher)

            fragment.arguments = args

            return fragment
        }
    }
}
