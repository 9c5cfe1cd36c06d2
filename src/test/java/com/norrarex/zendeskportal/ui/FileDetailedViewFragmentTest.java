/*
 * Opens the attachment detail screen for an uploaded png and checks that it uses the image view,
 * not the video view. The attachment reaches the fragment only as JSON in its arguments, and the
 * fragment runs in a test host whose injector does nothing.
 */
package com.norrarex.zendeskportal.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.HostActivity;
import com.norrarex.zendeskportal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import zendesk.support.Attachment;
import zendesk.support.UploadResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileDetailedViewFragmentTest extends HelpCentreTestBase {

    @Test
    public void anImageAttachmentOfATicketOpensInTheImageViewNotTheVideo() throws Exception {
        try {
            // Picasso takes one singleton per process and throws IllegalStateException when a
            // second is set, which the catch lets pass.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // an earlier test set it up
        }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // blockingFirst waits for the upload, so the attachment holds what the back end returned.
        Attachment attachment = requests.uploadAttachment(photo).blockingFirst().getAttachment();
        FileDetailedViewFragment fragment = new FileDetailedViewFragment();
        Bundle args = new Bundle();
        // The whole attachment goes in as its Gson JSON under this key.
        args.putString("FILE_PATH", new Gson().toJson(attachment));
        fragment.setArguments(args);

        // show commits the fragment with commitNow, so its view exists and requireView works at
        // once.
        View screen = HostActivity.show(fragment, f -> { }).requireView();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.detailed_view_image).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.detailed_view_video).getVisibility());
    }
}
