/*
 * Five annotation functions for the publisher client part. Each one takes the caller's strand and
 * answers the map that commons.newAnnotationMap builds for it, because none of the annotated
 * functions carries an annotation. The number in each method name ties it to the function it
 * describes, so the stored entry and the method always have to agree. ModuleInitTest's
 * assertInitialised expects those entries to be empty maps.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The annotation functions of the module's publisher client part, which init_6 stores.
 */
public class publisher_client {
    /**
     * Answers the annotations of buildTopicRegistrationChangeRequest, which carries none.
     */
    public static MapValue $annot_func$6(Strand strand) {
        // The strand is handed straight on, so the map is built in the context of whatever strand
        // asked for it.
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of PublisherClient.registerTopic, which carries none.
     */
    public static MapValue $annot_func$47(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of PublisherClient.unregisterTopic, which carries none.
     */
    public static MapValue $annot_func$49(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of PublisherClient.publishUpdate, which carries none.
     */
    public static MapValue $annot_func$51(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of PublisherClient.notifyUpdate, which carries none.
     */
    public static MapValue $annot_func$53(Strand strand) {
        // notifyUpdate gets an empty map the same way its three siblings above do.
        return commons.newAnnotationMap(strand);
    }
}
