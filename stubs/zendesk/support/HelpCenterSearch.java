// Stand-in for the Zendesk Support SDK's HelpCenterSearch: the search text.
package zendesk.support;

public class HelpCenterSearch {

    private final String query;

    private HelpCenterSearch(String query) {
        this.query = query;
    }

    String getQuery() {
        return query;
    }

    public static class Builder {
        private String query;

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(query);
        }
    }
}
