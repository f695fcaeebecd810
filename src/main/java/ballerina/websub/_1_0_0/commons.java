/*
 * Parses the Link headers of a discovery response into the [topic, hubs] tuple and builds the
 * module's WebSubError values. The remaining static methods are annotation functions that each
 * answer an empty map from newAnnotationMap. extractTopicAndHubUrls reports a missing link by
 * returning a WebSubError rather than throwing, so callers must test the result's type.
 */
package ballerina.websub._1_0_0;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TupleValueImpl;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BInitialValueEntry;

/**
 * The module's common functions: reading the hub and topic from a discovery response's Link
 * headers, building WebSubError values, and the annotation functions of the common part.
 */
public class commons {
    /**
     * Reads the Link headers of a discovery response, each holding one or more comma-separated
     * links such as {@code <http://h/hub>; rel="hub"}. Answers the tuple [topic, hubs]: the topic
     * from the rel="self" link and the hubs from the rel="hub" links in their order, or a
     * WebSubError when the topic or every hub is missing.
     */
    public static Object extractTopicAndHubUrls(Strand strand, ObjectValue response, boolean $syn_response) {
        // Every Link header value is read, since links may be spread over several headers.
        ArrayValue linkHeaders = (ArrayValue) response.call(strand, "getHeaders", new BmpStringValue("Link"), true);
        // A later rel="self" link replaces an earlier one, while hubs keeps every match in order,
        // duplicates included.
        String topic = null;
        List<ListInitialValueEntry> hubs = new ArrayList<>();
        for (long i = 0; i < linkHeaders.size(); i++) {
            // Each comma-separated piece is one link; for example, <a/hub>; rel="hub", <a/news>;
            // rel="self" gives two.
            for (String link : linkHeaders.getBString(i).getValue().split(",")) {
                int open = link.indexOf('<');
                int close = link.indexOf('>');
                // Pieces with no bracketed URL, or with > before <, are skipped and contribute
                // neither hub nor topic.
                if (open < 0 || close < open) {
                    continue;
                }
                String url = link.substring(open + 1, close).trim();
                // The parameters follow the >. For example, "; rel="hub"" splits on ; into "" and
                // " rel="hub""; the empty piece has no = and is skipped.
                for (String param : link.substring(close + 1).split(";")) {
                    // The limit of 2 keeps any = inside the value as part of the value.
                    String[] nameAndValue = param.split("=", 2);
                    // Parameter names are compared case-insensitively, so REL= counts as rel.
                    if (nameAndValue.length < 2 || !nameAndValue[0].trim().equalsIgnoreCase("rel")) {
                        continue;
                    }
                    // Quotes are dropped and the value split on whitespace, because rel may list
                    // several types; for example, rel="self hub" makes the URL both the topic and
                    // a hub.
                    for (String rel : nameAndValue[1].replace("\"", "").trim().split("\\s+")) {
                        if (rel.equalsIgnoreCase("hub")) {
                            hubs.add(new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(url)));
                        } else if (rel.equalsIgnoreCase("self")) {
                            topic = url;
                        }
                    }
                }
            }
        }
        if (topic == null || hubs.isEmpty()) {
            // When both are missing, the message names the topic, because it is tested first.
            return createWebSubError((topic == null ? "Topic (rel=\"self\")" : "Hub (rel=\"hub\")")
                    + " URL not found in the Link headers of the discovery response");
        }
        // One type serves both the hubs array and the tuple's second member type, so the array
        // matches its slot.
        BArrayType stringArray = new BArrayType(BTypes.typeString, -1, false);
        ListInitialValueEntry[] members = {
                new ListInitialValueEntry.ExpressionEntry(new BmpStringValue(topic)),
                new ListInitialValueEntry.ExpressionEntry(new ArrayValueImpl(stringArray, -1L,
                        hubs.toArray(new ListInitialValueEntry[0])))};
        // The member types, string then string[], follow the member order, and 2L matches the two
        // members.
        return new TupleValueImpl(new BTupleType(List.of(BTypes.typeString, stringArray), null, 6, false), 2L, members);
    }

    /**
     * Creates a WebSubError with the given message, no cause and an empty read-only detail map.
     */
    static ErrorValue createWebSubError(String message) {
        MapValue detail = new MapValue(new BMapType(BTypes.typeAnydata, false));
        detail.freeze();
        // The cause is always null: these errors never wrap another error.
        return new ErrorValue(___init.$type$WebSubError, new BmpStringValue(message), null, detail);
    }

    /**
     * Creates a new, empty annotation map (map&lt;any&gt;): the annotations of a function or method
     * that carries none. Every annotation function of the module without annotations answers one.
     */
    static MapValue newAnnotationMap(Strand strand) {
        // With no initial entries, the typed map instantiated here is always empty.
        return (MapValue) new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0])
                .instantiate(strand, new BInitialValueEntry[0]);
    }

    /**
     * Answers the annotations of processWebSubNotification, which carries none.
     */
    public static MapValue $annot_func$1(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of extractTopicAndHubUrls, which carries none.
     */
    public static MapValue $annot_func$3(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getHeader, which carries none.
     */
    public static MapValue $annot_func$24(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getHeaders, which carries none.
     */
    public static MapValue $annot_func$26(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getHeaderNames, which carries none.
     */
    public static MapValue $annot_func$28(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getContentType, which carries none.
     */
    public static MapValue $annot_func$30(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getJsonPayload, which carries none.
     */
    public static MapValue $annot_func$32(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getXmlPayload, which carries none.
     */
    public static MapValue $annot_func$34(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getTextPayload, which carries none.
     */
    public static MapValue $annot_func$36(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getByteChannel, which carries none.
     */
    public static MapValue $annot_func$38(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getBinaryPayload, which carries none.
     */
    public static MapValue $annot_func$40(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of Notification.getFormParams, which carries none.
     */
    public static MapValue $annot_func$42(Strand strand) {
        return commons.newAnnotationMap(strand);
    }
}
