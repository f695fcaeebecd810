// Stand-in for the language runtime's object type (org.ballerinalang.jvm.types), written for this project.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * A named object or service type, with the annotations attached to it.
 */
public class BObjectType extends BType {
    private MapValue annotations = new MapValue(new BMapType(BTypes.typeAny, false));

    /**
     * Creates the object type of the given name, with no annotations.
     */
    public BObjectType(String typeName) {
        super(typeName);
    }

    /**
     * Replaces the type's annotations, keyed as module:annotation name.
     */
    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    /**
     * Answers the value of one annotation, or null when the type does not carry it.
     */
    public Object getAnnotation(BString key) {
        return annotations.get(key);
    }
}
