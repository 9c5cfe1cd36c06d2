/*
 * Drives the ticket-creation presenter against the back end: tags load, a file built from a stream
 * is uploaded and sent with the request, and a blank message or a file of unknown type is refused.
 * Attachments can also be removed by position. setUp registers a type for png only, so any other
 * extension has no known type in these tests.
 */
package com.norrarex.zendeskportal.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import zendesk.support.CommentResponse;
import zendesk.support.Request;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestPresenterTest extends HelpCentreTestBase {
    private final ViewRecorder view = new ViewRecorder();
    private RequestPresenter presenter;

    @Before
    public void setUp() {
        // Without this mapping a png would have no known type; notes.zzz below has none, which is
        // what drives its upload error.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        // Reports external storage as mounted to the code under test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        presenter = new RequestPresenter(ViewRecorder.of(RequestContract.View.class, view), lifecycle, requests);
    }

    @Test
    public void aTicketIsSentWithItsMessageTagAndAttachment() {
        presenter.loadTags();
        // Tags answer from the back end's thread, so the test waits for them; the calls after this
        // are read without waiting.
        view.await("showTags", 1);
        File receipt = presenter.createFileFromStream(new ByteArrayInputStream(new byte[]{1, 2, 3}), "receipt.png");
        presenter.uploadAttachment(receipt);
        // The thread read back below shows that the uploaded file went out on the request's first
        // comment.
        presenter.submitRequest("I was charged twice", "card", null, "");

        assertEquals("card", ((List<Tag>) view.arg("showTags")).get(0).getName());
        assertEquals(List.of(receipt), view.arg("showAttachments"));
        Request sent = (Request) view.arg("showRequestCreated");
        assertEquals("I was charged twice", sent.getDescription());
        List<CommentResponse> thread = requests.getComments(sent.getId()).blockingFirst().getComments();
        assertEquals("receipt.png", thread.get(0).getAttachments().get(0).getFileName());
    }

    @Test
    public void aBlankMessageIsRefusedWithTheHelpDesksReason() {
        presenter.submitRequest("   ", "card", null, "");

        assertFalse(view.calls.contains("showRequestCreated"));
        // The refusal text is the help desk's reason, passed on to showError as it stands.
        assertEquals("Description: cannot be blank", view.arg("showError"));
    }

    @Test
    public void anAttachmentIsRemovedAndAFileOfUnknownTypeIsNotUploaded() {
        // The attachment is then removed by its position, 0, the only one in the list.
        presenter.uploadAttachment(presenter.createFileFromStream(new ByteArrayInputStream(new byte[]{1}), "a.png"));
        presenter.removeAttachment(0);
        presenter.uploadAttachment(presenter.createFileFromStream(new ByteArrayInputStream(new byte[]{1}), "notes.zzz"));

        assertEquals(0, view.arg("showAttachmentRemoved"));
        // Calls ending in Loading are filtered out, so progress calls do not affect the order
        // checked.
        assertEquals(List.of("showAttachments", "showAttachmentRemoved", "showUploadError"),
                view.calls.stream().filter(c -> !c.endsWith("Loading")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aPictureWhoseNameHasASpaceIsUploaded() {
        // The name holds a space, yet the upload must succeed and the file must reach
        // showAttachments.
        File screenshot = presenter.createFileFromStream(new ByteArrayInputStream(new byte[]{1}), "Screenshot 2.png");
        presenter.uploadAttachment(screenshot);

        assertFalse(view.calls.contains("showUploadError"));
        assertEquals(List.of(screenshot), view.arg("showAttachments"));
    }
}
