// Stand-in for the language runtime's type descriptor (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * The type descriptor of a map or record type, which the module's code instantiates with mapping
 * constructors.
 */
public class TypedescValueImpl implements TypedescValue {
    private final BType describingType;

    /**
     * Describes the given type; the closures it is given are not used.
     */
    public TypedescValueImpl(BType describingType, MapValue[] closures) {
        this.describingType = describingType;
    }

    /**
     * Creates a map of the described type holding each key-value entry.
     */
    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        MapValue map = new MapValue(describingType);
        for (BInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry.KeyValueEntry field = (MappingInitialValueEntry.KeyValueEntry) entry;
            map.put(field.key, field.value);
        }
        return map;
    }
}
