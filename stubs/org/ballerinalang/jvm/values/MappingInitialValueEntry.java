// Stand-in for the language runtime's mapping constructor entry (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;
import org.ballerinalang.jvm.values.api.BString;

/**
 * One entry of a mapping constructor.
 */
public abstract class MappingInitialValueEntry implements BInitialValueEntry {
    /**
     * An entry that is one field: its key and value.
     */
    public static class KeyValueEntry extends MappingInitialValueEntry {
        public final BString key;
        public final Object value;

        /**
         * Creates the entry for the field key with the given value.
         */
        public KeyValueEntry(BString key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
