/*
 * Draws one attachment tile in a RecyclerView and binds its click handler. The holder builds its
 * own AttachmentPresenterImpl and passes itself as the view, so callers go through getPresenter(),
 * which calls back into the show and bind methods here. Local files are classed by their extension
 * through the platform MimeTypeMap, and Zendesk attachments by their content type. Both use the
 * MIME part before "/" to choose a video icon, the image itself, or a document icon.
 */
package com.norrarex.zendeskportal.help;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.PicassoUtils;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.TagView;

import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import zendesk.support.Attachment;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder implements AttachmentViewContract.AttachmentView {

    /**
     * Created once per holder and kept across rebinds; its only view is this holder.
     */
    private final AttachmentPreviewPresenter presenter;

    public AttachmentViewHolder(View itemView) {
        super(itemView);

        presenter = new AttachmentPresenterImpl(this);
    }

    @Override
    public void showFilePreview(File file) {
        // The extension is the text after the last dot, so "clip.mp4" gives "mp4". A name with no
        // dot gives "", and the lookup then finds no type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));

        // With no extension, or with an extension the map does not know, the method returns
        // without touching any view, so the tile keeps whatever it showed before.
        if (!FilesKt.getExtension(file).isEmpty()) {
            if (!(mimeType == null || mimeType.length() == 0)) {
                // Top-level MIME type, e.g. "image" of "image/png"
                String mediaType = StringsKt.split(mimeType, new String[]{"/"}, false, 0).get(0);

                switch (mediaType) {
                    case "video":
                        // Video files are not decoded. The tile gets the placeholder background
                        // with a visible video icon on top.
                        View veew = itemView;
                        veew.findViewById(R.id.preview_image_file_layout).setBackgroundResource(R.drawable.img_placeholder);
                        ImageView formatImage = (ImageView) veew.findViewById(R.id.preview_image_file_format_image);
                        ViewExtensionsKt.showView(formatImage);

                        ((ImageView) veew.findViewById(R.id.preview_image_file_format_image)).setImageDrawable(
                                ContextExtensionsKt.getDrawableCompat(veew.getContext(), R.drawable.ic_attachment_video));

                        break;
                    case "image":
                        // The file is decoded from disk on the calling thread, and the resulting
                        // bitmap becomes the layout's background.
                        Bitmap attachmentFileToBitmap = BitmapFactory.decodeFile(file.getPath());

                        View view = itemView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view
                                .findViewById(R.id.preview_image_file_layout);
                        Resources resources = view.getResources();
                        constraintLayout.setBackground(new BitmapDrawable(resources, attachmentFileToBitmap));
                        // The format icon is hidden because the image itself fills the tile; the
                        // other branches show the icon again.
                        ViewExtensionsKt.goneView((ImageView) view.findViewById(R.id.preview_image_file_format_image));

                        break;
                    // Any other known type, such as "application/pdf", shows the placeholder with
                    // the document icon.
                    default:
                        View v = itemView;
                        v.findViewById(R.id.preview_image_file_layout).setBackgroundResource(R.drawable.img_placeholder);
                        ImageView fileFormatImage = (ImageView) v.findViewById(R.id.preview_image_file_format_image);
                        ViewExtensionsKt.showView(fileFormatImage);

                        ((ImageView) v.findViewById(R.id.preview_image_file_format_image)).setImageDrawable(
                                ContextExtensionsKt.getDrawableCompat(v.getContext(), R.drawable.ic_attachment_doc));

                        break;
                }
            }
        }
    }

    /**
     * Unlike the file path, this method never returns without drawing. Every branch hides the
     * remove icon and sets the visibility of both the format icon and the background image view,
     * so a reused tile is fully redrawn.
     */
    @Override
    public void showAttachmentPreview(Attachment attachment) {
        List<String> type = attachment.getContentType() != null ? StringsKt
                .split(attachment.getContentType(), new String[]{"/"}, false, 0) : null;
        String mediaType = type != null ? type.get(0) : null;

        // A missing content type is drawn the same way as an unknown one, with the document icon.
        if (mediaType == null) {
            View v = itemView;
            ImageView removeImageView = (ImageView) v.findViewById(R.id.preview_remove_image_icon);
            ViewExtensionsKt.goneView(removeImageView);
            ViewExtensionsKt.goneView((ImageView) v.findViewById(R.id.preview_background_image_icon));

            ImageView fileFormatImage = (ImageView) v.findViewById(R.id.preview_image_file_format_image);
            ViewExtensionsKt.showView(fileFormatImage);

            ((ImageView) v.findViewById(R.id.preview_image_file_format_image)).setImageDrawable(
                    ContextExtensionsKt.getDrawableCompat(v.getContext(), R.drawable.ic_attachment_doc));
            return;
        }

        switch (mediaType) {
            case "video":
                View view = itemView;
                ImageView removeImageView = (ImageView) view.findViewById(R.id.preview_remove_image_icon);
                ViewExtensionsKt.goneView(removeImageView);
                ViewExtensionsKt.goneView((ImageView) view.findViewById(R.id.preview_background_image_icon));

                ImageView fileFormatImage = (ImageView) view.findViewById(R.id.preview_image_file_format_image);
                ViewExtensionsKt.showView(fileFormatImage);

                ((ImageView) view.findViewById(R.id.preview_image_file_format_image)).setImageDrawable(
                        ContextExtensionsKt.getDrawableCompat(view.getContext(), R.drawable.ic_attachment_video));

                break;
            // Remote images load through Picasso from the content URL. fit().centerCrop() scales
            // the image to the view's size and crops the overflow, and img_placeholder is passed
            // to the PicassoUtils placeholder and error helpers.
            case "image":
                View v = itemView;
                ImageView removeImageIcon = (ImageView) v.findViewById(R.id.preview_remove_image_icon);
                ViewExtensionsKt.goneView(removeImageIcon);
                ViewExtensionsKt.goneView((ImageView) v.findViewById(R.id.preview_image_file_format_image));

                ImageView backgroundImage = (ImageView) v.findViewById(R.id.preview_background_image_icon);
                ViewExtensionsKt.showView(backgroundImage);

                PicassoUtils.errorAfterSdk21(PicassoUtils.placeholderAfterSdk21(ImageUtils.createPicassoRequest(
                        attachment.getContentUrl()).fit().centerCrop(), R.drawable.img_placeholder), R.drawable.img_placeholder)
                        .into((ImageView) v.findViewById(R.id.preview_background_image_icon));

                break;
            default:
                View removeFileImageView = itemView;
                ImageView removeImage = (ImageView) removeFileImageView.findViewById(R.id.preview_remove_image_icon);
                ViewExtensionsKt.goneView(removeImage);
                ViewExtensionsKt.goneView((ImageView) removeFileImageView.findViewById(R.id.preview_background_image_icon));

                ImageView defaultFileImage = (ImageView) removeFileImageView
                        .findViewById(R.id.preview_image_file_format_image);
                ViewExtensionsKt.showView(defaultFileImage);

                ((ImageView) removeFileImageView.findViewById(R.id.preview_image_file_format_image)).setImageDrawable(
                        ContextExtensionsKt.getDrawableCompat(removeFileImageView.getContext(),
                                R.drawable.ic_attachment_doc));
        }
    }

    /**
     * The MIME type is looked up once at bind time and stored in the listener, so the click
     * decides its kind without another lookup. A null result makes the click do nothing.
     */
    @Override
    public void bindFileClick(File file, TagView createTicketFragmentInterface) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
        View v = this.itemView;
        ((ConstraintLayout) v.findViewById(R.id.preview_image_file_layout))
                .setOnClickListener(new FileClickListener(file, mimeType,
                        createTicketFragmentInterface));
    }

    /**
     * Clicks anywhere on the tile layout go to AttachmentClickListener, replacing any listener set
     * by an earlier bind.
     */
    @Override
    public void bindAttachmentClick(Attachment attachment, AttachmentCallback ticketThreadFragmentInterface) {
        View v = itemView;
        ((ConstraintLayout) v.findViewById(R.id.preview_image_file_layout))
                .setOnClickListener(new AttachmentClickListener(attachment, ticketThreadFragmentInterface));

    }

    /**
     * Callers bind the tile through this presenter rather than by calling the view methods
     * directly.
     */
    public final AttachmentPreviewPresenter getPresenter() {
        return presenter;
    }
}
