// Stand-in for the A/B-testing SDK's internals (com.dortevia, not served): its task runner, which runs each task at once.
package com.dortevia;

public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
