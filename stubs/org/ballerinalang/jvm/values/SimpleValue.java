// Stand-in for the language runtime's simple value marker (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

/**
 * Marks a value of the language that is not a reference value and needs no handle wrapping.
 */
public interface SimpleValue {
}
