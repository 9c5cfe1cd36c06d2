// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments store.
// It keeps the last experiments given and tells the registered callback that the update finished.
package com.dortevia;

public class deer {
    private static final deer INSTANCE = new deer();
    private chamois callback;
    private String experiments;

    public static deer aardvark() {
        return INSTANCE;
    }

    public void aardvark(chamois callback) {
        this.callback = callback;
    }

    public void alpaca(String experiments) {
        this.experiments = experiments;
        if (callback != null) {
            callback.finish();
        }
    }

    public String experiments() {
        return experiments;
    }
}
