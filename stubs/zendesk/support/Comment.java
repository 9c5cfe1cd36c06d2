// Stand-in for the Zendesk Support SDK's Comment: the comment as sent, answered by addComment.
package zendesk.support;

import java.util.Date;
import java.util.List;

public class Comment {

    private final Long id;
    private final String body;
    private final Long authorId;
    private final Date createdAt;
    private final List<Attachment> attachments;

    Comment(Long id, String body, Long authorId, Date createdAt, List<Attachment> attachments) {
        this.id = id;
        this.body = body;
        this.authorId = authorId;
        this.createdAt = createdAt;
        this.attachments = attachments;
    }
}
