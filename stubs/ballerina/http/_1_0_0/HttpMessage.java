// Stand-in for the language's http module: what its Request and Response share, written for this project.
package ballerina.http._1_0_0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * An HTTP message: headers, matched without regard to case, and a text body.
 */
public abstract class HttpMessage extends ObjectValue {
    final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    String body = "";

    /**
     * Creates an empty message of the given type.
     */
    protected HttpMessage(BObjectType type) {
        super(type);
    }

    /**
     * Runs the named message method: getTextPayload, getHeader(name), getHeaders(name),
     * addHeader(name, value) or setTextPayload(text, contentType?).
     */
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "getTextPayload":
                return new BmpStringValue(body);
            case "getHeader":
                List<String> values = headers.getOrDefault(args[0].toString(), List.of());
                return values.isEmpty() ? null : new BmpStringValue(values.get(0));
            case "getHeaders":
                return new ArrayValueImpl(new BArrayType(BTypes.typeString, -1, false), -1L,
                        headers.getOrDefault(args[0].toString(), List.of()).stream()
                                .map(value -> new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(value)))
                                .toArray(ListInitialValueEntry[]::new));
            case "addHeader":
                headers.computeIfAbsent(args[0].toString(), name -> new ArrayList<>()).add(args[2].toString());
                return null;
            case "setTextPayload":
                body = ((BString) args[0]).getValue();
                // Without a contentType argument no Content-Type header is set here, while the
                // http module's setTextPayload defaults to text/plain.
                if (args.length > 3 && (Boolean) args[3]) {
                    headers.put("Content-Type", new ArrayList<>(List.of(args[2].toString())));
                }
                return null;
            // Other message methods, such as getJsonPayload or setJsonPayload, throw here, while
            // the http module's Request and Response provide them.
            default:
                throw BallerinaErrors.createError("no method '" + funcName + "' in " + getType());
        }
    }
}
