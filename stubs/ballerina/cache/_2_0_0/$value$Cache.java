// Stand-in for the language's cache module: the Cache object, written for this project.
package ballerina.cache._2_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * A cache object. Its $init$ takes the CacheConfig record and keeps the default max age that the
 * cache's entries get.
 */
public class $value$Cache extends ObjectValue {
    private static final BString DEFAULT_MAX_AGE = new BmpStringValue("defaultMaxAgeInSeconds");

    /**
     * Creates the cache object; $init$ configures it.
     */
    public $value$Cache(BObjectType type) {
        super(type);
    }

    /**
     * Runs $init$(config), the one method the module calls.
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        // Any method but $init$ throws here, while the cache module's Cache also has put, get,
        // invalidate and others.
        if (!"$init$".equals(funcName)) {
            throw BallerinaErrors.createError("no method '" + funcName + "' in Cache");
        }
        set(DEFAULT_MAX_AGE, ((MapValue) args[0]).get(DEFAULT_MAX_AGE));
        return null;
    }
}
