// Stand-in for the language runtime's annotation helpers (org.ballerinalang.jvm), written for this project.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Attaches a module's annotation data to the values it annotates.
 */
public final class AnnotationUtils {
    /**
     * Not instantiated.
     */
    private AnnotationUtils() {
    }

    /**
     * Attaches to the function value the annotation map that the module's annotation data holds
     * under name, when it holds one.
     */
    public static void processFPValueAnnotations(FPValue fpValue, MapValue globalAnnotMap, String name) {
        Object annotations = globalAnnotMap.get(new BmpStringValue(name));
        if (annotations instanceof MapValue) {
            fpValue.setAnnotations((MapValue) annotations);
        }
    }
}
