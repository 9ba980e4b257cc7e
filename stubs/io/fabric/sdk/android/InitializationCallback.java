// Stand-in for Fabric's kit initialisation callback (Fabric is not served; Kit only keeps it).
package io.fabric.sdk.android;

public interface InitializationCallback<T> {
}
