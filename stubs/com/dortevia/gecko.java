// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): the experiments fetch. There is no
// experiments server here, so each fetch answers with no experiments (an empty set).
package com.dortevia;

public class gecko {
    private static final gecko INSTANCE = new gecko();

    public interface albatross {
        void aardvark(caribou response, Exception error);
    }

    public static gecko aardvark() {
        return INSTANCE;
    }

    public void aardvark(albatross callback) {
        callback.aardvark(new caribou("{}"), null);
    }
}
