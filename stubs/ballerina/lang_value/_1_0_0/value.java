// Stand-in for the language's lang.value module, written for this project.
package ballerina.lang_value._1_0_0;

import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The lang.value functions that the module calls.
 */
public class value {
    /**
     * Answers a read-only deep copy of v: maps are copied and frozen, member by member; strings,
     * numbers, booleans and nil are immutable already and come back as they are.
     */
    public static Object cloneReadOnly(Strand strand, Object v, boolean $syn_v) {
        // Arrays and other non-map structures come back uncopied and unfrozen here, unlike
        // lang.value's cloneReadOnly.
        if (!(v instanceof MapValue)) {
            return v;
        }
        MapValue copy = new MapValue(((MapValue) v).getType());
        for (Map.Entry<BString, Object> entry : ((MapValue) v).entrySet()) {
            copy.put(entry.getKey(), cloneReadOnly(strand, entry.getValue(), true));
        }
        copy.freeze();
        return copy;
    }
}
