// Stand-in for the Zendesk SDK's Identity: who the SDK's calls are made for.
package zendesk.core;

public interface Identity {
}
