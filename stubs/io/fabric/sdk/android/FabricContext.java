// Stand-in for Fabric's per-kit context: the caller's context, tagged with the kit's identifier
// and its ".Fabric/<identifier>" path.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

public class FabricContext extends ContextWrapper {
    private final String componentName;
    private final String componentPath;

    /**
     * Overrides no paths, so files go to the base context's folders; Fabric's version nests them
     * under the component path.
     */
    public FabricContext(Context base, String componentName, String componentPath) {
        super(base);
        this.componentName = componentName;
        this.componentPath = componentPath;
    }
}
