// Stand-in for the language runtime's map helpers (org.ballerinalang.jvm), written for this project.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Stores into map values as the language's field assignment does.
 */
public final class MapUtils {
    /**
     * Not instantiated.
     */
    private MapUtils() {
    }

    /**
     * Stores value under key, or panics when the map is read-only.
     */
    public static void handleMapStore(MapValue map, BString key, Object value) {
        if (map.isFrozen()) {
            throw BallerinaErrors.createError("cannot update read-only map: key '" + key + "'");
        }
        // The value is not checked against the map's constraint here, while the runtime panics on
        // a mismatch.
        map.put(key, value);
    }
}
