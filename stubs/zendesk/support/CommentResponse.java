// Stand-in for the Zendesk Support SDK's CommentResponse: a comment of a request's thread.
package zendesk.support;

import java.util.Date;
import java.util.List;

public class CommentResponse {

    private final Long id;
    private final String body;
    private final Long authorId;
    private final Date createdAt;
    private final List<Attachment> attachments;

    CommentResponse(Long id, String body, Long authorId, Date createdAt, List<Attachment> attachments) {
        this.id = id;
        this.body = body;
        this.authorId = authorId;
        this.createdAt = createdAt;
        this.attachments = attachments;
    }

    public String getBody() {
        return body;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
