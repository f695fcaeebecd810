// Stand-in for the language runtime's list constructor entry (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * One entry of a list constructor.
 */
public abstract class ListInitialValueEntry implements BInitialValueEntry {
    /**
     * An entry that is one member's value.
     */
    public static class ExpressionEntry extends ListInitialValueEntry {
        public final Object value;

        /**
         * Creates the entry for the given member.
         */
        public ExpressionEntry(Object value) {
            this.value = value;
        }
    }
}
