// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): callback of an experiments update.
package com.dortevia;

public interface ExperimentsUpdateCallback {
    void finish();

    void aardvark();
}
