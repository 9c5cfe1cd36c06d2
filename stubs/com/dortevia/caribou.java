// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments answer TLBootReceiver reads.
package com.dortevia;

public class caribou {
    private final String experiments;

    public caribou(String experiments) {
        this.experiments = experiments;
    }

    public String anteater_2() {
        return experiments;
    }
}
