/*
 * Tests of the module's initialisation and of the strand rules in the extern functions. The
 * module's globals are static, so each test first clears what an earlier initialisation left.
 * init_0 is then run either straight through, or with every step yielding and a second call
 * resuming the chain from the saved frames; either way it must end in the same state, which
 * assertInitialised checks. The last test shows how the extern functions react to a cancelled
 * strand, to a recorded panic and to a return value left by a blocked call.
 */
package ballerina.websub._1_0_0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Module initialisation through init_0, its resumption from saved frames, and the rules that the
 * extern functions apply to the strand.
 */
class ModuleInitTest {
    /**
     * The comparison is list equality on the keys, so $annotation_data must keep insertion order
     * and init must store the entries in exactly this order.
     */
    private static final List<String> ANNOTATED = List.of("$anonService$0$$service$1", "processWebSubNotification",
            "extractTopicAndHubUrls", "buildTopicRegistrationChangeRequest", "buildSubscriptionChangeRequest",
            "processHubResponse", "invokeClientConnectorOnRedirection", "subscribeWithRetries",
            "unsubscribeWithRetries", "retrieveHubAndTopicUrl", "Notification.getHeader", "Notification.getHeaders",
            "Notification.getHeaderNames", "Notification.getContentType", "Notification.getJsonPayload",
            "Notification.getXmlPayload", "Notification.getTextPayload", "Notification.getByteChannel",
            "Notification.getBinaryPayload", "Notification.getFormParams", "$anonService$0$$service$1.publish",
            "$anonService$0$$service$1.subscribe", "PublisherClient.registerTopic", "PublisherClient.unregisterTopic",
            "PublisherClient.publishUpdate", "PublisherClient.notifyUpdate", "SubscriptionClient.subscribe",
            "SubscriptionClient.unsubscribe");

    /**
     * Forgets what an earlier initialisation left in the module.
     */
    @BeforeEach
    void resetModule() {
        // These globals are exactly the ones the assertions use to tell an initialised module from
        // a fresh one.
        ___init.$annotation_data.clear();
        ___init.subscriberCallbackClientCache = null;
        ___init.config = null;
    }

    /**
     * Runs init_0 on a new strand and checks what it leaves.
     */
    @Test
    void initialisesTheModule() {
        // init_0 answers null when it completes.
        assertNull(websub.ballerina_websub_1_0_0__init_0(new Strand()));
        assertInitialised();
    }

    /**
     * Yields every step, then resumes the chain from the saved frames.
     */
    @Test
    void resumesEachStepFromItsSavedFrame() {
        Strand strand = new Strand();
        // With yielded set before the call, each step saves its frame and returns without doing
        // its work.
        strand.yielded = true;
        assertNull(websub.ballerina_websub_1_0_0__init_0(strand));
        // Seven frames are saved in indices 0 to 6: the innermost step, init_6, first and init_0
        // last.
        assertEquals(7, strand.resumeIndex);
        assertInstanceOf(ballerina_websub_1_0_0__init_6Frame.class, strand.frames[0]);
        assertInstanceOf(ballerina_websub_1_0_0__init_0Frame.class, strand.frames[6]);
        // Nothing has been assigned or stored yet, because every step yielded before doing its
        // work.
        assertNull(___init.subscriberCallbackClientCache);
        assertTrue(___init.$annotation_data.isEmpty());

        // Clearing yielded and calling again walks the saved frames back down to index 0 and
        // finishes every step.
        strand.yielded = false;
        assertNull(websub.ballerina_websub_1_0_0__init_0(strand));
        assertEquals(0, strand.resumeIndex);
        assertInitialised();
    }

    /**
     * A cancelled strand throws; a recorded panic is rethrown once; a blocked start answers the
     * strand's return value.
     */
    @Test
    void externFunctionsHonourTheStrand() {
        Strand cancelled = new Strand();
        // A cancel flag makes the extern throw before it does anything with its arguments, which
        // here are null.
        cancelled.cancel = true;
        assertThrows(ErrorValue.class,
                () -> subscriber_service_endpoint.externInitWebSubSubscriberServiceEndpoint(cancelled, null, true));

        Strand panicked = new Strand();
        ErrorValue panic = BallerinaErrors.createError("native call failed");
        // A panic recorded while blocked is thrown once, and both the panic and blockedOnExtern
        // are cleared, so the next call starts clean.
        panicked.blockedOnExtern = true;
        panicked.panic = panic;
        assertSame(panic, assertThrows(ErrorValue.class, () -> subscriber_service_endpoint.externSetTopic(panicked,
                null, true, new BmpStringValue("t"), true, new BmpStringValue("c"), true)));
        assertNull(panicked.panic);
        assertFalse(panicked.blockedOnExtern);

        Strand resumed = new Strand();
        ErrorValue startError = BallerinaErrors.createError("port in use");
        // A blocked start that has a return value answers it as is, without touching the listener,
        // which is null here.
        resumed.blockedOnExtern = true;
        resumed.returnValue = startError;
        assertSame(startError, subscriber_service_endpoint.externStartWebSubSubscriberServiceEndpoint(resumed, null, true));
    }

    /**
     * Checks every global and annotation entry that a completed initialisation leaves.
     */
    private static void assertInitialised() {
        BString enabled = new BmpStringValue("enabled");
        // All three auth maps must report enabled as false.
        assertEquals(false, ___init.hubServiceAuth.get(enabled));
        assertEquals(false, ___init.hubSubscriptionResourceAuth.get(enabled));
        assertEquals(false, ___init.hubPublisherResourceAuth.get(enabled));
        // 86400 seconds is one day of lease. The 172800 below is two days of cache maximum age.
        assertEquals(86400L, ___init.hubLeaseSeconds);
        assertEquals(new BmpStringValue("SHA256"), ___init.hubSignatureMethod);
        assertEquals(new BmpStringValue(""), ___init.hubPublicUrl);
        assertFalse(___init.hubPersistenceEnabled);
        assertNull(___init.hubPersistenceStoreImpl);
        assertTrue(___init.pendingRequests.isEmpty());
        BString maxAge = new BmpStringValue("defaultMaxAgeInSeconds");
        assertEquals(172800L, ___init.config.get(maxAge));
        // The callback client cache must carry the same maximum age as config.
        assertEquals(172800L, ___init.subscriberCallbackClientCache.get(maxAge));

        assertEquals(ANNOTATED, ___init.$annotation_data.keySet().stream().map(BString::getValue).toList());
        // The service's entry is a function pointer, not a map, unlike the function entries.
        assertInstanceOf(FPValue.class, ___init.$annotation_data.get(new BmpStringValue("$anonService$0$$service$1")));
        // Only the return value of retrieveHubAndTopicUrl carries the tainted annotation.
        assertEquals(Map.of(new BmpStringValue("$returns$"),
                        Map.of(new BmpStringValue("ballerina/lang.annotations:1.0.0:tainted"), true)),
                ___init.$annotation_data.get(new BmpStringValue("retrieveHubAndTopicUrl")));
        // Functions without annotations must still have an entry, holding an empty map.
        assertEquals(Map.of(), ___init.$annotation_data.get(new BmpStringValue("SubscriptionClient.subscribe")));
    }
}
