// Stand-in for the Zendesk Support SDK's UploadResponse: the token to attach and the attachment.
package zendesk.support;

public class UploadResponse {

    private final String token;
    private final Attachment attachment;

    UploadResponse(String token, Attachment attachment) {
        this.token = token;
        this.attachment = attachment;
    }

    public String getToken() {
        return token;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
