// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments answer TLBootReceiver reads.
package com.dortevia;

public class ExperimentsResponse {
    private final String experiments;

    public ExperimentsResponse(String experiments) {
        this.experiments = experiments;
    }

    public String getExperiments() {
        return experiments;
    }
}
