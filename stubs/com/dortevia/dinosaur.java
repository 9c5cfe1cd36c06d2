// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): its task runner, which runs each task at once.
package com.dortevia;

public class dinosaur {
    private static final dinosaur INSTANCE = new dinosaur();

    public static dinosaur aardvark_3() {
        return INSTANCE;
    }

    public void aardvark(Runnable task) {
        task.run();
    }
}
