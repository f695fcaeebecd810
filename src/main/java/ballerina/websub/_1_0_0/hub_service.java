/*
 * Annotation functions for the hub service and for its publish and subscribe resources. None of
 * them carries annotations, so each answers an empty map from the shared helper.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

/**
 * The annotation functions of the module's hub service, which init_6 stores through its lambdas.
 */
public class hub_service {
    /**
     * Answers the annotations of the anonymous hub service, which carries none.
     */
    public static MapValue $annot_func$0(Strand strand) {
        // Delegating to commons.newAnnotationMap gives every unannotated function the same result:
        // an empty map<any>.
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of the hub service's publish resource, which carries none.
     */
    public static MapValue $annot_func$45(Strand strand) {
        return commons.newAnnotationMap(strand);
    }

    /**
     * Answers the annotations of the hub service's subscribe resource, which carries none.
     */
    public static MapValue $annot_func$46(Strand strand) {
        return commons.newAnnotationMap(strand);
    }
}
