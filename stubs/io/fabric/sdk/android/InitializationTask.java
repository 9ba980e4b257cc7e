// Stand-in for Fabric's kit initialisation task (Fabric's engine is not served, so a plain
// stand-in): it holds the kit's dependencies and records the executor it was started on.
package io.fabric.sdk.android;

import io.fabric.sdk.android.services.concurrency.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public class InitializationTask<Result> {
    private final Object kit;
    private final Collection<Task> dependencies = new ArrayList<>();
    private Executor executor;

    public InitializationTask(Object kit) {
        this.kit = kit;
    }

    public Collection<Task> getDependencies() {
        return dependencies;
    }

    /**
     * Only records the executor; Fabric's task runs the kit's initialisation on it.
     */
    public void executeOnExecutor(Executor executor, Void... params) {
        this.executor = executor;
    }
}
