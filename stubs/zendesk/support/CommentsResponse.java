// Stand-in for the Zendesk Support SDK's CommentsResponse: a request's comments, oldest first.
package zendesk.support;

import java.util.List;

public class CommentsResponse {

    private final List<CommentResponse> comments;

    CommentsResponse(List<CommentResponse> comments) {
        this.comments = comments;
    }

    public List<CommentResponse> getComments() {
        return comments;
    }
}
