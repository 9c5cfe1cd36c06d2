/*
 * Shows attachment previews in one of two modes, chosen by the constructor. One mode takes local
 * files with a TagView for the create-ticket screen; the other takes Zendesk Attachments with an
 * AttachmentCallback for a ticket thread. Each row's holder presenter binds either a file or an
 * attachment. In file mode, a remove icon reports the tapped position, and removeFile drops that
 * file and refreshes the list.
 */
package com.norrarex.zendeskportal.help;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.Attachment;

public final class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {
    /**
     * Set only by the file-mode constructor; getItemCount prefers it whenever it is non-null.
     */
    private ArrayList<File> previewFiles;
    /**
     * Set only by the attachment-mode constructor. getItemCount falls back to it when previewFiles
     * is null, so one of the two lists must be set before the adapter is counted.
     */
    private List<Attachment> attachments;
    private AnalyticsTracker analyticsService;
    private AttachmentCallback ticketThreadInterface;
    private TagView createTicketInterface;

    public AttachmentPreviewAdapter(ArrayList<File> previewFileList, TagView createTicketFragmentInterface, AnalyticsTracker analyticsServiceInterface) {
        // Chains to the empty constructor, which sets nothing, so the other mode's list and
        // callback stay null.
        this();
        this.previewFiles = previewFileList;
        this.analyticsService = analyticsServiceInterface;
        this.createTicketInterface = createTicketFragmentInterface;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_create_ticket_preview_image_file_item_view, parent, false);
        return new AttachmentViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        if(this.previewFiles != null) {
            ArrayList<File> arrayList = this.previewFiles;
            return arrayList.size();
        }
        List<Attachment> list = this.attachments;
        return list.size();
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder attachmentViewHolder, final int position) {
        // The mode follows whichever callback is non-null, with file mode checked first; if
        // neither is set, the row is left unbound.
        if(this.createTicketInterface != null) {
            AttachmentPreviewPresenter presenter = attachmentViewHolder.getPresenter();
            ArrayList<File> arrayList = this.previewFiles;
            File obj = arrayList.get(position);
            TagView tagView = this.createTicketInterface;
            presenter.bindFile(obj, tagView);
            View view = attachmentViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(R.id.preview_remove_image_icon);
            // The remove icon reports the tapped position back to the ticket screen.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    TagView tagView = createTicketInterface;
                    // Reports the position captured when this row was last bound.
                    tagView.showError(position);
                }
            });
        } else {
            AttachmentCallback ticketThreadInterface = this.ticketThreadInterface;
            if(ticketThreadInterface != null) {
                AttachmentPreviewPresenter presenter2 = attachmentViewHolder.getPresenter();
                List<Attachment> list = this.attachments;
                presenter2.bindAttachment(list.get(position), ticketThreadInterface);
            }
        }
    }

    public final void removeFile(int fileIndex) {
        ArrayList<File> arrayList = this.previewFiles;
        // Valid only in file mode. Removing shifts later files down one index: removing index 1
        // from [a, b, c] leaves [a, c], with c now at 1.
        arrayList.remove(fileIndex);
        this.notifyItemRemoved(fileIndex);
        // The full refresh after the removal notice rebinds every row, so each click listener
        // captures its new position.
        this.notifyDataSetChanged();
    }

    public AttachmentPreviewAdapter(List<Attachment> previewAttachmentList, AttachmentCallback ticketThreadFragmentInterface, AnalyticsTracker analyticsServiceInterface) {
        this();
        // Attachment mode: previewFiles and createTicketInterface stay null, which routes
        // onBindViewHolder to the attachment branch.
        this.attachments = previewAttachmentList;
        this.analyticsService = analyticsServiceInterface;
        this.ticketThreadInterface = ticketThreadFragmentInterface;
    }

    /**
     * Sets no fields; both mode constructors call it first.
     */
    public AttachmentPreviewAdapter() {
    }
}
