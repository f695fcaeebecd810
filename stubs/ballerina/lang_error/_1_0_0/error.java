// Stand-in for the language's lang.error module, written for this project.
package ballerina.lang_error._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The lang.error functions that the module calls.
 */
public class error {
    /**
     * Answers the error's message.
     */
    public static BString message(Strand strand, ErrorValue e, boolean $syn_e) {
        return e.getErrorMessage();
    }
}
