// Stand-in for the language runtime's function value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BType;

/**
 * A function value: a Java function over the argument array, whose first element is the strand
 * it runs on, with its function type and the annotations attached to it.
 */
public class FPValue implements RefValue {
    private final Function<Object[], Object> function;
    private final BFunctionType type;
    private MapValue annotations;

    /**
     * Wraps the function with its type; the name and concurrency flag are not used.
     */
    public FPValue(Function<Object[], Object> function, BFunctionType type, String name, boolean isConcurrent) {
        this.function = function;
        this.type = type;
    }

    /**
     * Runs the function on the given arguments, the strand first.
     */
    public Object call(Object[] args) {
        return function.apply(args);
    }

    /**
     * Answers the function type.
     */
    @Override
    public BType getType() {
        return type;
    }

    /**
     * Attaches the annotations found for the function.
     */
    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }
}
