/*
 * View holder for date header rows, inflating view_item_activity_date_header through
 * ListenerViewHolder. It builds its presenter with itself as the StringSink, so the presenter can
 * push the header text back through setText into date_header_title.
 */
package com.norrarex.activityfeed.binding;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedItemPresenter;
import com.norrarex.activityfeed.view.StringSink;
import com.norrarex.activityfeed.model.ActivityItemListener;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

public final class DateHeaderViewHolder
    extends ListenerViewHolder<FeedItemPresenter, ActivityItemListener>
    implements StringSink {
  /**
   * The presenter class is written fully qualified because it shares its simple name with the
   * imported view-side FeedItemPresenter type.
   */
  private final FeedItemPresenter binder = new com.norrarex.activityfeed.presenter.FeedItemPresenter(this);

  public DateHeaderViewHolder(ViewGroup parent, ActivityItemListener listener) {
    super(R.layout.view_item_activity_date_header, parent, listener);
  }

  @Override
  public FeedItemPresenter getBinder() {
    return binder;
  }

  @Override
  public void setText(String dateString) {
    TextView view = (TextView) itemView.findViewById(R.id.date_header_title);
    view.setText(dateString);
  }
}
