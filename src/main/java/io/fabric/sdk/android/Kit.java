/*
 * Base for a unit that computes a Result in the background and orders itself against other units
 * through a DependsOn annotation. init must run before execute, because execute takes its executor
 * from the IdManager that init stores. init also wraps the given Context in a FabricContext built
 * from getIdentifier and getPath. onPostExecute and onCancelled are empty here for subclasses to
 * override.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.DependencyTracker;
import io.fabric.sdk.android.services.concurrency.DependsOn;
import io.fabric.sdk.android.services.concurrency.Task;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable<Kit> {
    Context context;
    InitializationCallback<Result> callback;
    DependencyTracker dependencyTracker;
    IdManager idManager;
    /**
     * getClass returns the concrete subclass, so the annotation is read from it; the value is null
     * when that class has no DependsOn.
     */
    final DependsOn dependsOnAnnotation = getClass().getAnnotation(DependsOn.class);
    InitializationTask<Result> task = new InitializationTask<Result>(this);

    protected boolean canInitialize() {
        return true;
    }

    boolean hasAnnotation() {
        return this.dependsOnAnnotation != null;
    }

    public abstract String getIdentifier();

    public abstract String getVersion();

    protected abstract Result doInBackground();

    public Context getContext() {
        return this.context;
    }

    public IdManager getIdManager() {
        return this.idManager;
    }

    public String getPath() {
        // For the identifier "core" on a Unix-like system this yields ".Fabric/core", a relative
        // path.
        StringBuilder path = new StringBuilder().append(".Fabric");
        path.append(File.separator);
        path.append(getIdentifier());
        return path.toString();
    }

    protected DependencyTracker getDependencyTracker() {
        return this.dependencyTracker;
    }

    protected Collection<Task> getDependencies() {
        return this.task.getDependencies();
    }

    void init(Context context, IdManager idManager, InitializationCallback<Result> callback, DependencyTracker dependencyTracker) {
        this.idManager = idManager;
        // getContext returns this wrapper, not the caller's Context, and getIdentifier must
        // already work when init runs.
        this.context = new FabricContext(context, getIdentifier(), getPath());
        this.callback = callback;
        this.dependencyTracker = dependencyTracker;
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    final void execute() {
        // If init has not run, idManager is null and this throws NullPointerException.
        this.task.executeOnExecutor(this.idManager.getExecutorService(), new Void[]{null});
    }

    boolean dependsOn(Kit kit) {
        if (hasAnnotation()) {
            for (Class dependency : this.dependsOnAnnotation.value()) {
                // True when kit is an instance of the listed class or of any subclass or
                // implementation of it.
                if (dependency.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    // Kits that depend on another kit, or declare dependencies at all, sort after it.
    @Override
    public int compareTo(Kit kit) {
        // If A depends on B, then A.compareTo(B) is 1 and B.compareTo(A) is -1.
        if (dependsOn(kit)) {
            return 1;
        }
        if (kit.dependsOn(this)) {
            return -1;
        }
        if (hasAnnotation() && !kit.hasAnnotation()) {
            return 1;
        }
        // For unrelated kits, two annotated or two unannotated kits compare as 0, and an
        // unannotated kit against an annotated one falls through to -1.
        if (hasAnnotation() || !kit.hasAnnotation()) {
            return 0;
        }
        return -1;
    }
}
