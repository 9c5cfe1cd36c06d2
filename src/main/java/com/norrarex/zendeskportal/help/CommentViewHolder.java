/*
 * Holds one comment row and acts as the view for its own presenter. The presenter is created once
 * per holder with this holder as its view, and bindComment writes the comment's creation date and
 * body into the row.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.zendeskportal.R;

import java.util.Date;

import zendesk.support.CommentResponse;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements CommentContract.CommentView {
    private final CommentPresenter presenter;

    public final CommentPresenter getPresenter() {
        return this.presenter;
    }

    public CommentViewHolder(View itemView) {
        super(itemView);
        this.presenter = (CommentPresenter) new CommentPresenterImpl((CommentContract.CommentView) this);
    }

    @Override
    public void bindComment(CommentResponse commentResponse) {
        View itemView = this.itemView;
        TextView ticket_thread_date_text = (TextView) itemView.findViewById(R.id.ticket_thread_date_text);
        Date createdAt = commentResponse.getCreatedAt();
        // A null creation date sets null text, which TextView shows as empty, so a recycled row
        // never keeps the previous comment's date.
        ticket_thread_date_text.setText(createdAt != null ? DateUtilsKt.toMonthDayYearTime(createdAt) : null);
        TextView ticket_thread_message_text = (TextView) itemView.findViewById(R.id.ticket_thread_message_text);
        ticket_thread_message_text.setText(commentResponse.getBody());
    }
}
