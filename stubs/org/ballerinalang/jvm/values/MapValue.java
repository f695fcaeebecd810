// Stand-in for the language runtime's map value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BString;

/**
 * A map or record value: string keys in insertion order, the type it was created with, and a
 * read-only mark that MapUtils.handleMapStore honours.
 */
public class MapValue extends LinkedHashMap<BString, Object> implements RefValue {
    private final BType type;
    private boolean frozen;

    /**
     * Creates an empty map of the given map or record type.
     */
    public MapValue(BType type) {
        this.type = type;
    }

    /**
     * Answers the map or record type.
     */
    @Override
    public BType getType() {
        return type;
    }

    /**
     * Marks the map read-only.
     */
    public void freeze() {
        frozen = true;
    }

    /**
     * Answers whether the map is read-only.
     */
    public boolean isFrozen() {
        return frozen;
    }
}
