// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments fetch. There is no
// experiments server here, so each fetch answers with no experiments (an empty set).
package com.dortevia;

public class ExperimentsFetcher {
    private static final ExperimentsFetcher INSTANCE = new ExperimentsFetcher();

    public interface Callback {
        void onResult(ExperimentsResponse response, Exception error);
    }

    public static ExperimentsFetcher getInstance() {
        return INSTANCE;
    }

    public void fetch(Callback callback) {
        callback.onResult(new ExperimentsResponse("{}"), null);
    }
}
