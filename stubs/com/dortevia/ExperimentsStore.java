// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments store.
// It keeps the last experiments given and tells the registered callback that the update finished.
package com.dortevia;

public class ExperimentsStore {
    private static final ExperimentsStore INSTANCE = new ExperimentsStore();
    private ExperimentsUpdateCallback callback;
    private String experiments;

    public static ExperimentsStore getInstance() {
        return INSTANCE;
    }

    public void setUpdateCallback(ExperimentsUpdateCallback callback) {
        this.callback = callback;
    }

    public void update(String experiments) {
        this.experiments = experiments;
        if (callback != null) {
            callback.finish();
        }
    }

    public String experiments() {
        return experiments;
    }
}
