// Stand-in for the language runtime's string value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.values.api.BString;

/**
 * A string value, equal to another string value of the same characters.
 */
public class BmpStringValue implements BString {
    private final String value;

    /**
     * Wraps the given Java string.
     */
    public BmpStringValue(String value) {
        this.value = value;
    }

    /**
     * Answers the Java string.
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Answers a new string: this one followed by str.
     */
    @Override
    public BString concat(BString str) {
        return new BmpStringValue(value + str.getValue());
    }

    /**
     * Compares by characters with another string value.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof BString && value.equals(((BString) other).getValue());
    }

    /**
     * Hashes the characters, agreeing with equals.
     */
    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Answers the Java string.
     */
    @Override
    public String toString() {
        return value;
    }
}
