// Stand-in for the Zendesk Support SDK's help-centre Article: id, section, title, HTML body and the
// sum and count of its votes.
package zendesk.support;

public class Article {

    private Long id;
    private Long sectionId;
    private String title;
    private String body;
    private int voteSum;
    private int voteCount;

    public Long getId() {
        return id;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    void setVotes(int voteSum, int voteCount) {
        this.voteSum = voteSum;
        this.voteCount = voteCount;
    }
}
