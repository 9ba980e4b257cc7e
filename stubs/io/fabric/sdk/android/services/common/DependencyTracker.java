// Stand-in for the Fabric dependency tracker that a Kit keeps (Kit calls none of its members).
package io.fabric.sdk.android.services.common;

public class DependencyTracker {
}
