// Stand-in for Fabric's concurrency task type, the kind of a Kit's dependencies.
package io.fabric.sdk.android.services.concurrency;

public interface Task {
}
