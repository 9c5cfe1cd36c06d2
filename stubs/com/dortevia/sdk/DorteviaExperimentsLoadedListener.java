// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): told when experiments have loaded.
package com.dortevia.sdk;

public interface DorteviaExperimentsLoadedListener {
    void loaded();
}
