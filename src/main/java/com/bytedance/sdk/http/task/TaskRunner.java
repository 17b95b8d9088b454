/*
 * Holds one BaseTask and starts it by calling startTask when run is called.
 */
package com.bytedance.sdk.http.task;

public class TaskRunner {

    private BaseTask task;

    public TaskRunner(BaseTask task) {
        this.task = task;
    }

    public void run() {
        task.startTask();
    }

}
