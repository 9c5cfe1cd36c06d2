// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): a variable answers its given default,
// and a listener is told that value at once.
package com.dortevia.sdk;

public class DorteviaVar<T> {
    private final String name;
    private final T defaultValue;

    public DorteviaVar(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public DorteviaVar(String name, T defaultValue, DorteviaVarListener listener) {
        this(name, defaultValue);
        if (listener != null) {
            listener.variableUpdated(get());
        }
    }

    public T get() {
        return defaultValue;
    }
}
