// Stand-in for the language runtime's strand (org.ballerinalang.jvm.scheduling), written for this project.
package org.ballerinalang.jvm.scheduling;

import org.ballerinalang.jvm.values.api.BError;

/**
 * A strand: the logical thread that generated code runs on. It carries the stack of frames that
 * yielded methods saved, the flags that make them yield, resume or stop, and the result or panic
 * of a blocking native call. A strand yields only while something sets {@link #yielded}.
 */
public class Strand {
    public boolean cancel;
    public boolean yielded;
    public boolean blockedOnExtern;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public BError panic;
    public Object returnValue;

    /**
     * Answers whether the running code must save its frame and return.
     */
    public boolean isYielded() {
        return yielded;
    }

    /**
     * Answers whether the strand resumes after a native call that blocked.
     */
    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
