// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): told the value of a variable.
package com.dortevia.sdk;

public interface DorteviaVarListener {
    void variableUpdated(Object value);
}
