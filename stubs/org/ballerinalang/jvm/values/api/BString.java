// Stand-in for the language runtime's string value interface (org.ballerinalang.jvm.values.api), written for this project.
package org.ballerinalang.jvm.values.api;

import org.ballerinalang.jvm.values.SimpleValue;

/**
 * A string value of the language.
 */
public interface BString extends SimpleValue {
    /**
     * Answers the Java string that this value holds.
     */
    String getValue();

    /**
     * Answers a new string: this one followed by str.
     */
    BString concat(BString str);
}
