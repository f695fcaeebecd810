// Stand-in for the language runtime's initial value entry (org.ballerinalang.jvm.values.api), written for this project.
package org.ballerinalang.jvm.values.api;

/**
 * One entry of the initial value of a mapping or list constructor.
 */
public interface BInitialValueEntry {
}
