/*
 * Lays out a ticket's comment thread in a RecyclerView, one row per comment in list order. Each
 * bind first hands the comment to the holder's presenter, which fills in the date and body. It
 * then marks the row as the requester's own or as an agent's by comparing the author id with the
 * ticket's requester id, and looks up agent names among the ticket's last commenting agents.
 * Comments with attachments get a nested horizontal list backed by a new AttachmentPreviewAdapter
 * that receives the attachment callback and analytics tracker. For other comments that list is
 * hidden.
 */
package com.norrarex.zendeskportal.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentCallback;

import java.util.List;
import java.util.Objects;

import zendesk.support.Attachment;
import zendesk.support.CommentResponse;
import zendesk.support.Request;
import zendesk.support.User;

public final class CommentThreadAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    private final List<CommentResponse> comments;
    private final Request ticketThread;
    private final AttachmentCallback threadFragmentInterface;
    private final AnalyticsTracker analyticsService;

    /**
     * Every bind of a comment with attachments overwrites this field. It therefore refers only to
     * the preview adapter of the most recently bound such row, not to any particular comment.
     */
    public AttachmentPreviewAdapter previewImagesFileAdapter;

    public CommentThreadAdapter(List<? extends CommentResponse> comments, Request ticketThread, AttachmentCallback ticketThreadFragmentInterface,
                                AnalyticsTracker analyticsServiceInterface) {
        // The list is kept as passed, not copied, and is only read here. The unchecked cast lets a
        // wildcard-typed list be stored in this field.
        this.comments = (List<CommentResponse>) comments;
        this.ticketThread = ticketThread;
        this.threadFragmentInterface = ticketThreadFragmentInterface;
        this.analyticsService = analyticsServiceInterface;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_ticket_thread_item_view, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int i) {
        CommentPresenter presenter = holder.getPresenter();
        // showComment goes through CommentPresenterImpl to the holder's bindComment, which writes
        // the date and message text.
        presenter.showComment(comments.get(i));
        // Comments written by the requester are shown as the user's own
        if (Objects.equals(ticketThread.getRequesterId(), comments.get(i).getAuthorId())) {
            ((ImageView) holder.itemView.findViewById(R.id.ticket_thread_logo_image)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ticket_user));
            // The logo and label are set in both branches because a recycled holder still shows
            // whatever the previously bound comment set.
            TextView textView = (TextView) holder.itemView.findViewById(R.id.ticket_thread_me_text);
            textView.setText(holder.itemView.getContext().getString(R.string.you));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.ticket_thread_logo_image)).setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_ticket_user_agent));
            TextView textView2 = (TextView) holder.itemView.findViewById(R.id.ticket_thread_me_text);
            // The name of the agent who wrote this comment, if listed, is joined with the
            // support-team suffix.
            String agentName = "";
            // The loop has no break, so if several agents share the author id, the last one's name
            // wins. With no match the name stays empty and the label is only the support_team
            // string. Example: author id 7 and an agent with id 7 give that agent's name followed
            // by the suffix text.
            for (User agent : ticketThread.getLastCommentingAgents()) {
                if (Objects.equals(agent.getId(), comments.get(i).getAuthorId())) {
                    agentName = agent.getName();
                }
            }
            // Nothing is inserted between the name and the suffix, so any spacing has to come from
            // the string resource.
            textView2.setText(agentName + holder.itemView.getContext().getString(R.string.support_team));
        }
        // Comments without attachments get the attachment strip hidden.
        if (comments.get(i).getAttachments().size() >= 1) {
            View itemView = holder.itemView;
            List<Attachment> attachments = comments.get(i).getAttachments();
            bindAttachments(itemView, attachments);
        } else {
            // GONE rather than INVISIBLE, so the empty strip takes no space. bindAttachments calls
            // showView on the same view, which matters when this holder is later reused for a
            // comment with attachments.
            holder.itemView.findViewById(R.id.ticket_thread_attachments_rv).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the nested list's setup on every call: a new horizontal LinearLayoutManager and a
     * new preview adapter replace whatever a recycled holder had. Each findViewById here resolves
     * the same RecyclerView.
     */
    private final void bindAttachments(View itemView, List<Attachment> list) {
        ((RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv)).setHasFixedSize(true);
        RecyclerView ticket_thread_attachments_rv = (RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv);
        Context context = ticket_thread_attachments_rv.getContext();
        // Horizontal and not reversed, so attachments run from start to end in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        RecyclerView ticket_thread_attachments_rv2 = (RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv);
        ticket_thread_attachments_rv2.setLayoutManager(linearLayoutManager);
        RecyclerView ticket_thread_attachments_rv3 = (RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv);
        ViewExtensionsKt.showView(ticket_thread_attachments_rv3);
        AttachmentCallback threadFragmentInterface = this.threadFragmentInterface;
        AnalyticsTracker analyticsService = this.analyticsService;

        // The callback and tracker given to this adapter's constructor are passed on to each
        // preview adapter.
        this.previewImagesFileAdapter = new AttachmentPreviewAdapter(list, threadFragmentInterface, analyticsService);

        RecyclerView ticket_thread_attachments_rv4 = (RecyclerView) itemView.findViewById(R.id.ticket_thread_attachments_rv);
        AttachmentPreviewAdapter attachmentPreviewAdapter = this.previewImagesFileAdapter;
        ticket_thread_attachments_rv4.setAdapter(attachmentPreviewAdapter);
    }
}
