// Stand-in for the language's lang.map module, written for this project.
package ballerina.lang_map._1_1_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The lang.map functions that the module calls.
 */
public class map {
    /**
     * Answers whether the map holds the key.
     */
    public static boolean hasKey(Strand strand, MapValue m, boolean $syn_m, BString k, boolean $syn_k) {
        return m.containsKey(k);
    }
}
