/*
 * Renders one support request in a ticket list: a title and response text chosen by the request's
 * status, plus the request description. The holder is its own presenter's view. Because holders
 * are reused across requests, bindRequest first undoes the styling that the Closed and Pending
 * statuses add, then applies the current status. The title padding captured at construction is the
 * baseline that this reset restores.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;

import zendesk.support.Request;
import zendesk.support.RequestStatus;

public final class TicketListViewHolder extends RecyclerView.ViewHolder implements TicketListItemContract.TicketListItemView {
    private final TicketListItemPresenter presenter;
    /**
     * Left, top, right and bottom padding of the title as inflated from the layout, before any
     * Pending bind changes it.
     */
    private final int[] titlePadding;

    public final TicketListItemPresenter getPresenter() {
        return this.presenter;
    }

    public TicketListViewHolder(View itemView) {
        super(itemView);
        this.presenter = (TicketListItemPresenter) new TicketListItemPresenterImpl((TicketListItemContract.TicketListItemView) this);
        TextView title = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
        // Read in the constructor while the title still has its layout padding. Reading it during
        // a bind could pick up the 8-pixel Pending padding instead.
        this.titlePadding = new int[]{title.getPaddingLeft(), title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom()};
    }

    /**
     * Returns the row to its plain state: arrow shown, pending icon hidden, title and message
     * fully opaque, and the original title padding. Closed and Pending each change a subset of
     * these, and nothing else undoes those changes.
     */
    private void resetStatusStyle(View itemView) {
        ViewExtensionsKt.showView((ImageView) itemView.findViewById(R.id.ticket_list_arrow_image));
        ViewExtensionsKt.goneView((ImageView) itemView.findViewById(R.id.ticket_list_item_pending_icon));
        itemView.findViewById(R.id.ticket_list_item_title_text).setAlpha(1F);
        itemView.findViewById(R.id.ticket_list_item_message_text).setAlpha(1F);
        itemView.findViewById(R.id.ticket_list_item_title_text).setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
    }

    @Override
    public void bindRequest(Request request) {
        View itemView = this.itemView;
        RequestStatus status = request.getStatus();
        // name() gives the enum constant's name. The null check is needed because a switch on a
        // null String throws NullPointerException.
        String statusName = status != null ? status.name() : null;
        // Statuses are matched by their enum constant names
        if (statusName != null) {
            // Status names without a case here only clear the closed and pending styling.
            resetStatusStyle(itemView);
            switch (statusName) {
                case "New":
                    TextView ticket_list_item_title_text = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text.setText(itemView.getContext().getString(R.string.new_ticket_string));
                    TextView ticket_list_item_response_text = (TextView) itemView.findViewById(R.id.ticket_list_item_response_text);
                    // getText rather than getString keeps any styling spans defined in the string
                    // resource.
                    ticket_list_item_response_text.setText(itemView.getContext().getText(R.string.ticket_response));
                    break;
                // Open and Hold fall through to the same title and response text.
                case "Open":
                case "Hold":
                    TextView ticket_list_item_title_text2 = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text2.setText(itemView.getContext().getString(R.string.open_ticket_string));
                    TextView ticket_list_item_response_text2 = (TextView) itemView.findViewById(R.id.ticket_list_item_response_text);
                    ticket_list_item_response_text2.setText(itemView.getContext().getText(R.string.ticket_response));
                    break;
                case "Solved":
                    TextView ticket_list_item_title_text3 = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text3.setText(itemView.getContext().getString(R.string.solved_ticket_string));
                    TextView ticket_list_item_response_text3 = (TextView) itemView.findViewById(R.id.ticket_list_item_response_text);
                    ticket_list_item_response_text3.setText(itemView.getContext().getText(R.string.solved_ticket_response));
                    break;
                // Closed hides the arrow, dims the title and message to 70% opacity and sets the
                // title text. The response text is not set in this branch.
                case "Closed":
                    ImageView ticket_list_arrow_image = (ImageView) itemView.findViewById(R.id.ticket_list_arrow_image);
                    ViewExtensionsKt.goneView(ticket_list_arrow_image);
                    TextView ticket_list_item_title_text4 = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text4.setAlpha(0.7F);
                    TextView ticket_list_item_title_text5 = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text5.setText(itemView.getContext().getString(R.string.closed_ticket_string));
                    TextView ticket_list_item_message_text = (TextView) itemView.findViewById(R.id.ticket_list_item_message_text);
                    ticket_list_item_message_text.setAlpha(0.7F);
                    break;
                // Pending shows the pending icon and sets the title padding to 8 on the left and 0
                // elsewhere, in raw pixels, since setPadding takes pixels. The title then reads as
                // open, with the pending response text.
                case "Pending":
                    ImageView ticket_list_item_pending_icon = (ImageView) itemView.findViewById(R.id.ticket_list_item_pending_icon);
                    ViewExtensionsKt.showView(ticket_list_item_pending_icon);
                    ((TextView) itemView.findViewById(R.id.ticket_list_item_title_text)).setPadding(8, 0, 0, 0);
                    TextView ticket_list_item_title_text6 = (TextView) itemView.findViewById(R.id.ticket_list_item_title_text);
                    ticket_list_item_title_text6.setText(itemView.getContext().getString(R.string.open_ticket_string));
                    TextView ticket_list_item_response_text4 = (TextView) itemView.findViewById(R.id.ticket_list_item_response_text);
                    ticket_list_item_response_text4.setText(itemView.getContext().getText(R.string.open_ticket_pending_response));
            }
        }
        // A null or empty description hides the message view.
        CharSequence description = request.getDescription();
        // The message view is shown explicitly because an earlier bind may have hidden it. Any
        // alpha that Closed set above still applies when the message is shown.
        if (description != null && description.length() != 0) {
            TextView ticket_list_item_message_text2 = (TextView) itemView.findViewById(R.id.ticket_list_item_message_text);
            ViewExtensionsKt.showView(ticket_list_item_message_text2);
            TextView ticket_list_item_message_text3 = (TextView) itemView.findViewById(R.id.ticket_list_item_message_text);
            ticket_list_item_message_text3.setText(request.getDescription());
        } else {
            ViewExtensionsKt.goneView((TextView) itemView.findViewById(R.id.ticket_list_item_message_text));
        }
    }
}
