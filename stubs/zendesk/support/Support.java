// Stand-in for the Zendesk Support SDK's Support singleton: once Zendesk is initialised, hands out
// the providers of a small in-memory help centre and ticket desk that lives as long as the process.
package zendesk.support;

import java.util.HashMap;
import java.util.Map;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private final Map<String, User> endUsers = new HashMap<>();
    private ProviderStore providerStore;
    private Zendesk zendesk;

    /** Does nothing until Zendesk is initialised; the providers (and what they hold) are kept across re-inits. */
    public synchronized void init(Zendesk zendesk) {
        if (zendesk == null || !zendesk.isInitialized()) {
            return;
        }
        this.zendesk = zendesk;
        if (providerStore == null) {
            UploadProvider uploads = new UploadProvider();
            providerStore = new ProviderStore(new HelpCenterProvider(), new RequestProvider(uploads), uploads);
        }
    }

    /** Null until init has run. */
    public synchronized ProviderStore provider() {
        return providerStore;
    }

    /** The end user of Zendesk's identity (one a distinct email, or name), or null when none is set. */
    synchronized User currentUser() {
        Identity identity = zendesk == null ? null : zendesk.getIdentity();
        if (identity == null) {
            return null;
        }
        String key = "anonymous";
        String name = null;
        if (identity instanceof AnonymousIdentity) {
            AnonymousIdentity anonymous = (AnonymousIdentity) identity;
            name = anonymous.getName();
            key = anonymous.getEmail() != null ? anonymous.getEmail() : name != null ? name : key;
        }
        User user = endUsers.get(key);
        if (user == null) {
            user = new User((long) endUsers.size() + 1, name, false);
            endUsers.put(key, user);
        }
        return user;
    }
}
