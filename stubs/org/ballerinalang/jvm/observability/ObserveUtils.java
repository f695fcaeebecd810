// Stand-in for the language runtime's observability hooks (org.ballerinalang.jvm.observability), written for this project.
package org.ballerinalang.jvm.observability;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The hooks that generated code calls around remote calls to observe them. Observability is off
 * in this runtime, so the hooks record nothing.
 */
public final class ObserveUtils {
    /**
     * Not instantiated.
     */
    private ObserveUtils() {
    }

    /**
     * Would start observing a remote call; observability is off.
     */
    public static void startCallableObservation(String module, String sourceFile, String caller, ObjectValue callee,
            String position, String kind, String action) {
    }

    /**
     * Would record the error of the observed call; observability is off.
     */
    public static void reportError(ErrorValue error) {
    }

    /**
     * Would stop observing the current call; observability is off.
     */
    public static void stopObservation() {
    }
}
