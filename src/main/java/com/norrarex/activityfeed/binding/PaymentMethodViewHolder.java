/*
 * View holder for a payment method row, inflated from view_item_payment_method. It creates a
 * PaymentDetailsPresenter with itself, and that presenter can then call the public setters for
 * icon, title and sum. setSum calls showView on the sum view before writing text, and hideSum
 * calls goneView on the same view, so a reused row that was hidden regains its sum when setSum
 * runs.
 */
package com.norrarex.activityfeed.binding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.presenter.PaymentDetailsPresenter;
import com.norrarex.activityfeed.ui.adapter.ActivityFeedMarker;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.utils.CurrencyFormatter;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

public final class PaymentMethodViewHolder
    extends ListenerViewHolder<PaymentDetailsPresenter, ActivityFeedMarker> {
  /**
   * Initialised with this holder so the presenter can call the setters below.
   */
  private final PaymentDetailsPresenter binder = new PaymentDetailsPresenter(this);

  public PaymentMethodViewHolder(ViewGroup parent, ActivityFeedMarker listener) {
    super(R.layout.view_item_payment_method, parent, listener);
  }

  @Override
  public PaymentDetailsPresenter getBinder() {
    return binder;
  }

  public void setIcon(int icon) {
    ((ImageView) itemView.findViewById(R.id.payment_method_iv)).setImageResource(icon);
  }

  public void setTitle(String title) {
    TextView view = (TextView) itemView.findViewById(R.id.payment_method_title);
    view.setText(title);
  }

  public void setSum(double amount, String currency) {
    TextView view = (TextView) itemView.findViewById(R.id.payment_method_sum);
    ViewExtensionsKt.showView(view);
    TextView sumView = (TextView) itemView.findViewById(R.id.payment_method_sum);
    // The double amount is boxed and formatted for the given currency through CurrencyFormatter's
    // minor-units formatter.
    sumView.setText(CurrencyFormatter.formatCurrencyMinorUnits$default(currency, Double.valueOf(amount), null, false, 12, null));
  }

  public void hideSum() {
    TextView view = (TextView) itemView.findViewById(R.id.payment_method_sum);
    ViewExtensionsKt.goneView(view);
  }
}
