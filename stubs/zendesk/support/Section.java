// Stand-in for the Zendesk Support SDK's help-centre Section: id, the category it is in, name.
package zendesk.support;

public class Section {

    private Long id;
    private Long categoryId;
    private String name;

    public Long getId() {
        return id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
