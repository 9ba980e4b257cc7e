// Stand-in for the Fabric object that a Kit keeps as its id manager; Kit only asks it for the
// executor that runs the kit's initialisation.
package io.fabric.sdk.android;

import java.util.concurrent.ExecutorService;

public class IdManager {
    private final ExecutorService executorService;

    public IdManager(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
