/*
 * Connects the switcher sheet to its injected presenter through RxJava streams. After the view
 * exists, the sheet subscribes to UI states, which refill the list adapter, and to module results,
 * which may open a retailer space and always close the sheet. Only then does it push
 * LoadEvent.INSTANCE into the presenter's switch subject and call onLoad on the RefreshListener.
 * Both subscriptions live in one CompositeDisposable that is cleared when the view is destroyed.
 * showContent, showError and showEmpty switch between the list and a single message TextView.
 */
package com.norrarex.norrarex.retailer2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.R
import com.norrarex.norrarex.activitymodules.Navigator
import com.norrarex.norrarex.activitymodules.ResultProvider
import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.presenters.HomeSwitchView
import com.norrarex.norrarex.presenters.LoadEvent
import com.norrarex.norrarex.presenters.RetailerSpaceSwitch
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The retailer switcher that MainActivity shows as a bottom sheet: the user's retailers with their
 * voucher, points and stamp counts, and the entry that adds a favourite store. A chosen retailer is
 * opened and handed to the host activity's results.
 */
class RetailerSwitcherBottomSheet : BaseBottomSheet(), RetailerSwitcherView {

    @Inject
    lateinit var presenter: HomeSwitchView

    /**
     * Named settings but typed Navigator; here it only opens the chosen retailer's space.
     */
    @Inject
    lateinit var settings: Navigator

    /**
     * Only its onLoad is called, once for each view creation.
     */
    @Inject
    lateinit var switcherView: RefreshListener

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions if the view is
     * created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first use in onViewCreated, after onCreate has injected presenter; reading it
     * earlier would throw on the uninitialized lateinit field.
     */
    private val adapter by lazy { RetailerSpaceAdapter(presenter) }

    fun lifecycleEvents(): Observable<Lifecycle.Event> = observeEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before any
        // base-class code runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_retailer_switcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.retailer_switcher_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RetailerSwitcherBottomSheet.adapter
        }
        // Each state replaces the adapter's items and redraws the whole list, because
        // notifyDataSetChanged gives no per-item change.
        disposables.add(presenter.observeUiState().subscribe { state ->
            adapter.setItems(state.retailerHolders)
            adapter.notifyDataSetChanged()
        })
        // Every result is passed to the host activity when it implements ResultProvider, and then
        // the sheet closes; only a RetailerSpaceSwitch also opens that retailer's space, with null
        // as the second argument.
        disposables.add(presenter.observeModules().subscribe { result ->
            if (result is RetailerSpaceSwitch) {
                settings.navigateToRetailerSpaceOnStack(result.retailer, null)
            }
            (activity as? ResultProvider)?.observeResults()?.onNext(result)
            dismiss()
        })
        // Sent only after both subscriptions exist, so the sheet is already listening when the
        // load starts.
        presenter.observeSwitches().onNext(LoadEvent.INSTANCE)
        switcherView.onLoad()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * requireView throws IllegalStateException when there is no view, so these callbacks hold only
     * between onCreateView and onDestroyView.
     */
    override fun showContent() {
        requireView().findViewById<TextView>(R.id.retailer_switcher_message).goneView()
        requireView().findViewById<RecyclerView>(R.id.retailer_switcher_rv).showView()
    }

    /**
     * Only the message is shown; the list's visibility stays as it was, here and in showEmpty.
     */
    override fun showError() {
        requireView().findViewById<TextView>(R.id.retailer_switcher_message).apply {
            setText(R.string.something_went_wrong_message)
            showView()
        }
    }

    override fun showEmpty() {
        requireView().findViewById<TextView>(R.id.retailer_switcher_message).apply {
            setText(R.string.discover_drawer_empty_state_description)
            showView()
        }
    }
}
