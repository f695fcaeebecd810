/*
 * Static holder of the websub module's state. It keeps the configuration globals that the init
 * functions assign, the annotation data map, the type objects for the module's objects, records
 * and errors, and the strings passed to observation calls. Everything is public and static, so any
 * class of the module reads and writes it directly. The type fields are built when the class
 * loads, before any init function runs.
 */
package ballerina.websub._1_0_0;

import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * The websub module's globals, which init_0 to init_6 set, its annotation data, its types, and
 * the constants that its observation calls take.
 */
public class ___init {
    /**
     * Like every non-final global here, this holds null, zero or false until the init functions
     * assign it.
     */
    public static MapValue hubServiceAuth;
    public static MapValue hubSubscriptionResourceAuth;
    public static MapValue hubPublisherResourceAuth;
    public static long hubLeaseSeconds;
    public static BString hubSignatureMethod;
    public static MapValue remotePublishConfig;
    public static boolean hubTopicRegistrationRequired;
    public static BString hubPublicUrl;
    public static Object hubClientConfig;
    public static Object hubPersistenceStoreImpl;
    public static boolean hubPersistenceEnabled;
    public static MapValue pendingRequests;
    public static MapValue config;
    public static ObjectValue subscriberCallbackClientCache;

    // Created once, before initialisation runs; init_6 fills it.
    public static final MapValue $annotation_data = new MapValue(new BMapType(BTypes.typeAny, false));

    /**
     * Other classes cast $type$Listener and $type$SubscriptionClient to BObjectType when creating
     * those objects, and createWebSubError tags errors with $type$WebSubError, so these fields
     * must keep those runtime classes.
     */
    public static BType $type$RemotePublishConfig = new BRecordType("RemotePublishConfig");
    public static BType $type$PendingSubscriptionChangeRequest = new BRecordType("PendingSubscriptionChangeRequest");
    public static BType $type$SubscriptionChangeRequest = new BRecordType("SubscriptionChangeRequest");
    public static BType $type$SubscriptionChangeResponse = new BRecordType("SubscriptionChangeResponse");
    public static BType $type$SubscriptionClient = new BObjectType("SubscriptionClient");
    public static BType $type$Listener = new BObjectType("Listener");
    public static BType $type$WebSubError = new BErrorType("WebSubError");

    // The module, the source file and caller, the call's position, the kind of call and the action.
    public static final String $observabilityConst0 = "ballerina/websub:1.0.0";
    public static final String $observabilityConst1 = "subscriber_service_endpoint";
    public static final String $observabilityConst2 = "client";
    public static final String $observabilityConst4 = "retrieveHubAndTopicUrl";
    public static final String $observabilityConst10 = "get";
    public static final String $observabilityConst11 = "subscribe";
    public static final String $observabilityConst12 = "invokeClientConnectorForSubscription";
}
