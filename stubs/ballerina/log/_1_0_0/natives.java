// Stand-in for the language's log module, written for this project.
package ballerina.log._1_0_0;

import java.time.LocalDateTime;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;

/**
 * The log functions that the module calls. Each call writes one line on standard error: the
 * time, the level and the message.
 */
public class natives {
    /**
     * Logs msg, a value or a function that answers one, at INFO.
     */
    public static Object printInfo(Strand strand, Object msg, boolean $syn_msg) {
        print(strand, "INFO", msg, "");
        return null;
    }

    /**
     * Logs msg at ERROR, followed by the message of err when one is given.
     */
    public static Object printError(Strand strand, Object msg, boolean $syn_msg, ErrorValue err, boolean $syn_err) {
        print(strand, "ERROR", msg, err == null ? "" : " : " + err.getErrorMessage());
        return null;
    }

    /**
     * Writes one log line; a function message is run on the strand for its text.
     */
    private static void print(Strand strand, String level, Object msg, String suffix) {
        Object text = msg instanceof FPValue ? ((FPValue) msg).call(new Object[]{strand}) : msg;
        // Every line is written, with no log level filter and no module name, unlike the log
        // module, which has both.
        System.err.println(LocalDateTime.now() + " " + level + " " + text + suffix);
    }
}
