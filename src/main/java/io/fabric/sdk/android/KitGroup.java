/*
 * Lets one object supply several Kit instances as a single collection.
 */
package io.fabric.sdk.android;

import java.util.Collection;

public interface KitGroup {
    Collection<? extends Kit> getKits();
}
