// Stand-in for the language runtime's object value (org.ballerinalang.jvm.values), written for this project.
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.api.BString;

/**
 * An object or service value: its type, its fields, data that native code keeps with it, and its
 * methods, reached by name through {@link #call}.
 */
public abstract class ObjectValue implements RefValue {
    private final BObjectType type;
    private final Map<BString, Object> fields = new HashMap<>();
    private final Map<String, Object> nativeData = new HashMap<>();

    /**
     * Creates an object of the given type with no fields set.
     */
    protected ObjectValue(BObjectType type) {
        this.type = type;
    }

    /**
     * Runs the named method. Each argument is followed by a boolean saying whether it was given.
     */
    public abstract Object call(Strand strand, String funcName, Object... args);

    /**
     * Answers the object's type.
     */
    @Override
    public BObjectType getType() {
        return type;
    }

    /**
     * Answers a field's value, or null when it is not set.
     */
    public Object get(BString fieldName) {
        return fields.get(fieldName);
    }

    /**
     * Sets a field's value.
     */
    public void set(BString fieldName, Object value) {
        fields.put(fieldName, value);
    }

    /**
     * Keeps data of native code with the object.
     */
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    /**
     * Answers data that native code kept with the object, or null.
     */
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }
}
