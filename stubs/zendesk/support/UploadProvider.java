// Stand-in for the Zendesk Support SDK's UploadProvider: an uploaded file is kept where it is and
// given a token that a request or comment can attach; a token can be deleted until then.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadProvider {

    private final Map<String, Attachment> uploads = new HashMap<>();
    private long lastAttachmentId;

    UploadProvider() {
    }

    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.isFile() || !file.canRead()) {
            callback.onError(new ErrorResponse(0, "The file cannot be read", null));
            return;
        }
        UploadResponse response;
        synchronized (this) {
            String token = UUID.randomUUID().toString().replace("-", "");
            Attachment attachment = new Attachment(++lastAttachmentId, fileName, mimeType, file.toURI().toString(), file.length());
            uploads.put(token, attachment);
            response = new UploadResponse(token, attachment);
        }
        callback.onSuccess(response);
    }

    public void deleteAttachment(String token, ZendeskCallback<Void> callback) {
        boolean removed;
        synchronized (this) {
            removed = uploads.remove(token) != null;
        }
        if (removed) {
            callback.onSuccess(null);
        } else {
            callback.onError(new ErrorResponse(404, "Not Found", ""));
        }
    }

    /** The attachment of a token, or null when it is unknown or deleted. */
    synchronized Attachment attachmentFor(String token) {
        return uploads.get(token);
    }
}
