/*
 * Bridges a WebSub subscriber listener to its native handler and runs hub discovery and
 * subscription, with every method written as a resumable step function on a Ballerina strand. Five
 * extern methods pass the listener object, and sometimes a service object or a topic and callback,
 * to SubscriberNativeOperationHandler. retrieveHubAndTopicUrl sends an HTTP GET to a resource URL
 * and turns the reply into a hub and topic pair or an error. invokeClientConnectorForSubscription
 * sends a subscription change request to a hub and logs the outcome, and $annot_func$23 and
 * $annot_func$22 build constant maps. Each method checks for cancellation, restores its locals
 * from a frame popped off the shared strand.frames stack when resuming, runs a switch on a state
 * number, and on a yield pushes a frame holding every local, so frames must be pushed and popped
 * in strict last-in first-out order.
 */
package ballerina.websub._1_0_0;

import ballerina.http._1_0_0.$value$Client;
import ballerina.http._1_0_0.$value$Request;
import ballerina.lang_error._1_0_0.error;
import ballerina.lang_map._1_1_0.map;
import ballerina.lang_value._1_0_0.value;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ListInitialValueEntry;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.TupleValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.net.websub.nativeimpl.SubscriberNativeOperationHandler;

/**
 * Holds only static methods; each takes the strand it runs on as its first argument and keeps
 * nothing between calls except the frames it pushes onto strand.frames when the strand yields.
 */
public class subscriber_service_endpoint {
    
    /**
     * Passes the listener object to the native initializer and returns null. State 0 copies the
     * argument and state 1 makes the native call, so a resumed call skips the copy and goes
     * straight to the blocked-on-extern check.
     */
    public static Object externInitWebSubSubscriberServiceEndpoint(Strand strand, ObjectValue subscriberListener
            , boolean $syn_subscriberListener) {
        // Cancellation is tested before a saved frame is popped, so a cancelled resume throws
        // without touching resumeIndex.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue listenerObject = null;
        Object result = null;
        int state = 0;
        // Resume a suspended invocation from its saved frame.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, and the cast holds only if that frame was
            // pushed by this same method; this is kept true because a caller always restores its
            // own frame before re-entering the callee whose frame lies beneath it.
            externInitWebSubSubscriberServiceEndpointFrame $frame = (externInitWebSubSubscriberServiceEndpointFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            subscriberListener = $frame._1;
            $syn_subscriberListener = $frame._syn0;
            listenerObject = $frame.$_param_jobject_var0_$;
            state = $frame.state;
        }
        // Cases fall through on purpose: a fresh call starts at state 0 and runs every step, while
        // a resumed call enters at its saved state and skips the steps already done.
        switch (state) {
            case 0:
                listenerObject = subscriberListener;
            case 1:
                // The state is set before the native call so that, if the strand yields inside it,
                // the saved frame brings the next entry back to this call and not to the argument
                // copy.
                state = 1;
                // When the strand was parked on this native call, re-entry must not call it again:
                // the flag is cleared, and a panic the native side left on the strand is taken
                // off, so strand.panic is null for later calls, and then thrown.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    SubscriberNativeOperationHandler.initWebSubSubscriberServiceEndpoint(listenerObject);
                }
                // A yield after the call leaves the switch for the frame-saving code below instead
                // of returning as finished.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                // The native call's return value is not kept, so the result returned here is
                // always the null it started with.
                return result;
            default:
                break;
        }
        // Saving copies both the parameters and their local copies plus the current state into a
        // new frame, stores it at resumeIndex and then increments it; the value returned after a
        // yield is a placeholder, and callers in this file check isYielded before they use any
        // result.
        externInitWebSubSubscriberServiceEndpointFrame $frame = new externInitWebSubSubscriberServiceEndpointFrame();
        $frame._0 = result;
        $frame._1 = subscriberListener;
        $frame._syn0 = $syn_subscriberListener;
        $frame.$_param_jobject_var0_$ = listenerObject;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Registers a service object with the listener through the native handler and returns null,
     * using the same two-state shape as externInitWebSubSubscriberServiceEndpoint: state 0 copies
     * both arguments and state 1 calls the handler or, on resume, rethrows a stored panic.
     */
    public static Object externRegisterWebSubSubscriberService(Strand strand, ObjectValue subscriberListener
            , boolean $syn_subscriberListener, ObjectValue serviceType, boolean $syn_serviceType) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue listenerObject = null;
        ObjectValue serviceObject = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externRegisterWebSubSubscriberServiceFrame $frame = (externRegisterWebSubSubscriberServiceFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            subscriberListener = $frame._1;
            $syn_subscriberListener = $frame._syn0;
            serviceType = $frame._2;
            $syn_serviceType = $frame._syn1;
            listenerObject = $frame.$_param_jobject_var0_$;
            serviceObject = $frame.$_param_jobject_var1_$;
            state = $frame.state;
        }
        switch (state) {
            case 0:
                listenerObject = subscriberListener;
                serviceObject = serviceType;
            case 1:
                state = 1;
                // Re-entry after a blocked native call takes the panic path or simply continues;
                // the registration itself is never repeated.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    // The listener comes first and the service object second, as received;
                    // anything the handler returns is discarded.
                    SubscriberNativeOperationHandler.registerWebSubSubscriberService(listenerObject, serviceObject);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // Both the parameters and their copies go into the frame, so each local is back in place
        // whichever state the resume enters.
        externRegisterWebSubSubscriberServiceFrame $frame = new externRegisterWebSubSubscriberServiceFrame();
        $frame._0 = result;
        $frame._1 = subscriberListener;
        $frame._syn0 = $syn_subscriberListener;
        $frame._2 = serviceType;
        $frame._syn1 = $syn_serviceType;
        $frame.$_param_jobject_var0_$ = listenerObject;
        $frame.$_param_jobject_var1_$ = serviceObject;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Starts the listener through the native handler and returns its outcome checked against the
     * union of error and nil, so the Ballerina caller receives either an error value or ().
     */
    public static Object externStartWebSubSubscriberServiceEndpoint(Strand strand, ObjectValue subscriberListener
            , boolean $syn_subscriberListener) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue listenerObject = null;
        // Holds the raw native return value; it is saved in the frame so that a value obtained
        // before a yield survives to the type check on resume.
        Object nativeResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externStartWebSubSubscriberServiceEndpointFrame $frame = (externStartWebSubSubscriberServiceEndpointFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            subscriberListener = $frame._1;
            $syn_subscriberListener = $frame._syn0;
            listenerObject = $frame.$_param_jobject_var0_$;
            nativeResult = $frame.$_ret_jobject_var_$;
            state = $frame.state;
        }
        switch (state) {
            case 0:
                // The argument is taken inside a try, as the native call below is, so that anything
                // thrown is reported as an interop error rather than a raw Java exception.
                try {
                    listenerObject = subscriberListener;
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            // The call, the handle wrapping and the type check all run inside one try, so every
            // failure in them reaches the two catches below.
            case 1:
                try {
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        // On re-entry after the strand was blocked on this native call, the value
                        // it produced is taken from strand.returnValue instead of calling the
                        // handler a second time.
                        nativeResult = strand.returnValue;
                    } else {
                        nativeResult = SubscriberNativeOperationHandler.startWebSubSubscriberServiceEndpoint(listenerObject);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // A Java null passes the wrapping test untouched and so stays nil for the
                    // check below.
                    Object $__ret__ = nativeResult;
                    // Plain Java objects are wrapped as handles before the type check.
                    if (!($__ret__ instanceof ErrorValue)
                            && !($__ret__ instanceof Number)
                            && !($__ret__ instanceof Boolean)
                            && !($__ret__ instanceof SimpleValue)
                            && $__ret__ != null 
                            && !($__ret__ instanceof RefValue)) {
                        $__ret__ = new HandleValue($__ret__);
                    }
                    // The cast fails for anything outside error and nil; that failure, like any
                    // other in this block, is handled by the catches, where an ErrorValue keeps
                    // its identity and any other Throwable is turned into an interop error.
                    result = TypeChecker.checkCast($__ret__, new BUnionType(new BType[]{BTypes.typeError
                            , BTypes.typeNull}, 5, true));
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // The frame keeps nativeResult as well as the arguments, so a resumed call has the same
        // value to check that it had before the yield.
        externStartWebSubSubscriberServiceEndpointFrame $frame = new externStartWebSubSubscriberServiceEndpointFrame();
        $frame._0 = result;
        $frame._1 = subscriberListener;
        $frame._syn0 = $syn_subscriberListener;
        $frame.$_param_jobject_var0_$ = listenerObject;
        $frame.$_ret_jobject_var_$ = nativeResult;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Passes the listener, the topic and the callback to the native handler in that order and
     * returns null; the strings are copied in state 0 and saved in the frame, so a resumed call
     * only repeats the blocked-on-extern check.
     */
    public static Object externSetTopic(Strand strand, ObjectValue subscriberListener, boolean $syn_subscriberListener
            , BString topic, boolean $syn_topic, BString callback, boolean $syn_callback) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue listenerObject = null;
        BString topicArg = null;
        BString callbackArg = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externSetTopicFrame $frame = (externSetTopicFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            subscriberListener = $frame._1;
            $syn_subscriberListener = $frame._syn0;
            topic = $frame._2;
            $syn_topic = $frame._syn1;
            callback = $frame._3;
            $syn_callback = $frame._syn2;
            listenerObject = $frame.$_param_jobject_var0_$;
            topicArg = $frame.$_param_jobject_var1_$;
            callbackArg = $frame.$_param_jobject_var2_$;
            state = $frame.state;
        }
        switch (state) {
            case 0:
                listenerObject = subscriberListener;
                topicArg = topic;
                callbackArg = callback;
            case 1:
                state = 1;
                // As in the other extern methods, a resumed blocked call either rethrows the
                // stored panic or continues without calling setTopic again.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic = strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                } else {
                    SubscriberNativeOperationHandler.setTopic(listenerObject, topicArg, callbackArg);
                }
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // All three parameters and their copies are saved, since the resume path restores each of
        // them before re-entering state 1.
        externSetTopicFrame $frame = new externSetTopicFrame();
        $frame._0 = result;
        $frame._1 = subscriberListener;
        $frame._syn0 = $syn_subscriberListener;
        $frame._2 = topic;
        $frame._syn1 = $syn_topic;
        $frame._3 = callback;
        $frame._syn2 = $syn_callback;
        $frame.$_param_jobject_var0_$ = listenerObject;
        $frame.$_param_jobject_var1_$ = topicArg;
        $frame.$_param_jobject_var2_$ = callbackArg;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Asks the native handler for the listener's subscription parameters and returns them after
     * checking that they form an array of map<any> values; unlike the other extern methods its
     * return type is ArrayValue.
     */
    public static ArrayValue externRetrieveSubscriptionParameters(Strand strand, ObjectValue subscriberListener
            , boolean $syn_subscriberListener) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue listenerObject = null;
        ArrayValue nativeResult = null;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externRetrieveSubscriptionParametersFrame $frame = (externRetrieveSubscriptionParametersFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            subscriberListener = $frame._1;
            $syn_subscriberListener = $frame._syn0;
            listenerObject = $frame.$_param_jobject_var0_$;
            nativeResult = $frame.$_ret_jobject_var_$;
            state = $frame.state;
        }
        switch (state) {
            case 0:
                try {
                    listenerObject = subscriberListener;
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 1:
                try {
                    // Like externStartWebSubSubscriberServiceEndpoint, the result handling sits
                    // inside the try so any failure in it is converted by the catches.
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                        // The value stored on the strand is cast straight to ArrayValue; a value
                        // of another class raises ClassCastException, which the Throwable catch
                        // turns into an interop error.
                        nativeResult = (ArrayValue) strand.returnValue;
                    } else {
                        nativeResult = SubscriberNativeOperationHandler.retrieveSubscriptionParameters(listenerObject);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                    // No handle wrapping is done here, because the value has already been cast to
                    // ArrayValue; checkCast then checks the element type against map<any>.
                    result = (ArrayValue) TypeChecker.checkCast(nativeResult, new BArrayType(new BMapType(BTypes.typeAny, false), -1, false));
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable t) {
                    throw BallerinaErrors.createInteropError(t);
                }
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // nativeResult is saved alongside result, so a resume in state 1 that reads
        // strand.returnValue still has both locals to work with.
        externRetrieveSubscriptionParametersFrame $frame = new externRetrieveSubscriptionParametersFrame();
        $frame._0 = result;
        $frame._1 = subscriberListener;
        $frame._syn0 = $syn_subscriberListener;
        $frame.$_param_jobject_var0_$ = listenerObject;
        $frame.$_ret_jobject_var_$ = nativeResult;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Discovers the hub and topic for a resource URL: it builds an HTTP client on resourceUrl with
     * publisherClientConfig, sends a GET inside an observation, and returns a two-string tuple of
     * hub then topic, or a WebSubError when the GET does not yield an HTTP response. An error or
     * stack overflow thrown by the GET is reported and rethrown instead of returned.
     */
    public static Object retrieveHubAndTopicUrl(Strand strand, BString resourceUrl, boolean $syn_resourceUrl
            , Object publisherClientConfig, boolean $syn_publisherClientConfig) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue discoveryClient = null;
        ObjectValue httpClient = null;
        Object clientInitResult = null;
        ObjectValue discoveryRequest = null;
        ObjectValue request = null;
        Object requestInitResult = null;
        Object discoveryResult = null;
        BString path = null;
        boolean isResponse = false;
        Object topicAndHubs = null;
        ObjectValue response = null;
        boolean isTopicAndHubs = false;
        BString unusedString30 = null;
        ArrayValue unusedArray32 = null;
        long unusedLong34 = 0L;
        ArrayValue unusedArray35 = null;
        long unusedLong40 = 0L;
        Object unusedValue41 = null;
        long unusedLong44 = 0L;
        Object unusedValue45 = null;
        long unusedLong47 = 0L;
        Object unusedValue48 = null;
        long unusedLong50 = 0L;
        BString unusedString51 = null;
        Object unusedValue52 = null;
        BString messagePrefix = null;
        BString messageWithUrl = null;
        BString messageSeparator = null;
        BString messageHead = null;
        BString causeMessage = null;
        ErrorValue discoveryError = null;
        Object discoveryErrorValue = null;
        BString causeMessageResult = null;
        BString errorMessage = null;
        ErrorValue errorCause = null;
        Object errorCauseValue = null;
        MapValue unusedMap70 = null;
        TypedescValue detailTypedesc = null;
        Object detail = null;
        Object readOnlyDetail = null;
        boolean isError = false;
        ErrorValue castedError = null;
        ErrorValue trappedError = null;
        boolean isTrappedError = false;
        ErrorValue castedTrappedError = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            retrieveHubAndTopicUrlFrame $frame = (retrieveHubAndTopicUrlFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            resourceUrl = $frame._1;
            $syn_resourceUrl = $frame._syn0;
            publisherClientConfig = $frame._2;
            $syn_publisherClientConfig = $frame._syn1;
            discoveryClient = $frame._3;
            httpClient = $frame._4;
            clientInitResult = $frame._9;
            discoveryRequest = $frame._11;
            request = $frame._12;
            requestInitResult = $frame._15;
            discoveryResult = $frame._17;
            path = $frame._19;
            isResponse = $frame._22;
            topicAndHubs = $frame._24;
            response = $frame._25;
            isTopicAndHubs = $frame._28;
            unusedString30 = $frame._30;
            unusedArray32 = $frame._32;
            unusedLong34 = $frame._34;
            unusedArray35 = $frame._35;
            unusedLong40 = $frame._40;
            unusedValue41 = $frame._41;
            unusedLong44 = $frame._44;
            unusedValue45 = $frame._45;
            unusedLong47 = $frame._47;
            unusedValue48 = $frame._48;
            unusedLong50 = $frame._50;
            unusedString51 = $frame._51;
            unusedValue52 = $frame._52;
            messagePrefix = $frame._57;
            messageWithUrl = $frame._59;
            messageSeparator = $frame._60;
            messageHead = $frame._61;
            causeMessage = $frame._62;
            discoveryError = $frame._63;
            discoveryErrorValue = $frame._64;
            causeMessageResult = $frame._66;
            errorMessage = $frame._67;
            errorCause = $frame._68;
            errorCauseValue = $frame._69;
            unusedMap70 = $frame._70;
            detailTypedesc = $frame._71;
            detail = $frame._72;
            readOnlyDetail = $frame._73;
            isError = $frame.$invocation$observabilityDesugaredBB47$isError;
            castedError = $frame.$invocation$observabilityDesugaredBB48$castedError;
            trappedError = $frame.$observabilityDesugaredBB46$trappedError;
            isTrappedError = $frame.$invocation$observabilityDesugaredBB50$isError;
            castedTrappedError = $frame.$invocation$observabilityDesugaredBB51$castedError;
            state = $frame.state;
        }
        // The labelled loop lets a branch set state and continue to any case, earlier or later in
        // the switch, while break dispatch leaves the loop to save a frame; every case that makes
        // a call which can yield sets state first, so a resume re-enters at that call.
        dispatch:
        while (true) {
            switch (state) {
                case 0:
                    // Case 0 only allocates the client; its $init$ runs in case 1, so a yield
                    // during initialisation resumes the init call on the same object instead of
                    // allocating a new one.
                    httpClient = new $value$Client((BObjectType) ballerina.http._1_0_0.___init.$type$Client);
                case 1:
                    state = 1;
                    // Each argument is passed followed by true, the same value-and-flag pairing
                    // that the $syn_ parameters of this file carry.
                    clientInitResult = httpClient.call(strand, "$init$", new Object[]{
                            resourceUrl, true, publisherClientConfig, true});
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // The client is copied to discoveryClient only once $init$ has finished
                    // without a yield, and the Request is allocated here but initialised in case
                    // 2, for the same resume reason.
                    discoveryClient = httpClient;
                    request = new $value$Request((BObjectType) ballerina.http._1_0_0.___init.$type$Request);
                case 2:
                    state = 2;
                    requestInitResult = request.call(strand, "$init$", new Object[0]);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    discoveryRequest = request;
                    path = new BmpStringValue("");
                case 3:
                case 4:
                    // States 3 and 4 share this entry; the observation that wraps the GET starts
                    // here with the discovery client as the observed object.
                    state = 4;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.startCallableObservation(___init.$observabilityConst0, ___init.$observabilityConst1, ___init.$observabilityConst1, discoveryClient, ___init.$observabilityConst4, ___init.$observabilityConst2, ___init.$observabilityConst10);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 5:
                    // Only ErrorValue and StackOverflowError thrown by the GET are captured; the
                    // stack overflow is converted with BallerinaErrors.trapError, and any other
                    // exception propagates out of the method.
                    try {
                        state = 5;
                        discoveryResult = discoveryClient.call(strand, "get", new Object[]{
                                path, true, discoveryRequest, true});
                    } catch (ErrorValue e) {
                        trappedError = e;
                    } catch (StackOverflowError e) {
                        trappedError = BallerinaErrors.trapError(e);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // The trapped error is examined before the GET's return value, so a thrown
                    // error takes the report-and-rethrow path of cases 7 and 8 whatever
                    // discoveryResult holds.
                    isTrappedError = TypeChecker.checkIsType(trappedError, BTypes.typeError);
                case 6:
                    if (isTrappedError) {
                        castedTrappedError = trappedError;
                        state = 7;
                        continue dispatch;
                    }
                    // A GET that returned an error value instead of throwing one is reported to
                    // observability in case 11 and then handled like any other non-response below.
                    isError = TypeChecker.checkIsType(discoveryResult, BTypes.typeError);
                case 10:
                    if (!isError) {
                        // A non-error result skips the error report and goes straight to stopping
                        // the observation.
                        state = 12;
                        continue dispatch;
                    }
                    castedError = (ErrorValue) discoveryResult;
                case 11:
                    state = 11;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.reportError(castedError);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 12:
                    // Both non-thrown outcomes pass through this case, so on those paths the
                    // observation started in case 4 is stopped once; the thrown path stops it in
                    // case 8 instead.
                    state = 12;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.stopObservation();
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // Only a value of the HTTP Response type goes on to topic and hub extraction;
                    // everything else is treated as an error by the code after case 13.
                    isResponse = TypeChecker.checkIsType(discoveryResult, ballerina.http._1_0_0.___init.$type$Response);
                case 13:
                    if (isResponse) {
                        response = (ObjectValue) discoveryResult;
                        state = 14;
                        continue dispatch;
                    }
                    // The message is built by concatenation: for a resource URL R and an error
                    // whose message is M it reads 'Error occurred with WebSub discovery for
                    // Resource URL [R]: M'.
                    messagePrefix = new BmpStringValue("Error occurred with WebSub discovery for Resource URL [");
                    messageWithUrl = messagePrefix.concat(resourceUrl);
                    messageSeparator = new BmpStringValue("]: ");
                    messageHead = messageWithUrl.concat(messageSeparator);
                    discoveryErrorValue = discoveryResult;
                    // checkCast asserts that a non-response result is an error; the error's
                    // message is fetched in case 21 because error.message takes the strand and is
                    // followed by a yield check.
                    discoveryError = (ErrorValue) TypeChecker.checkCast(discoveryErrorValue, BTypes.typeError);
                case 21:
                    state = 21;
                    causeMessageResult = error.message(strand, discoveryError, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    causeMessage = causeMessageResult;
                    errorMessage = messageHead.concat(causeMessage);
                    // The new error gets a null cause and an empty detail map of anydata or
                    // readonly values, which is made read-only in case 22 before it is attached.
                    errorCauseValue = null;
                    errorCause = (ErrorValue) errorCauseValue;
                    detailTypedesc = new TypedescValueImpl(new BMapType(new BUnionType(new BType[]{BTypes.typeAnydata
                            , BTypes.typeReadonly}, 1, false), false), new MapValue[0]);
                    detail = detailTypedesc.instantiate(strand, new MappingInitialValueEntry[0]);
                case 22:
                    state = 22;
                    readOnlyDetail = value.cloneReadOnly(strand, detail, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // The returned WebSubError carries the discovery error only through its
                    // message text.
                    result = new ErrorValue(___init.$type$WebSubError, errorMessage, errorCause, (MapValue) readOnlyDetail);
                    return result;
                // Case 14 is reached only by continue from case 13, because case 22 returns before
                // any fall-through could arrive here.
                case 14:
                    state = 14;
                    // commons.extractTopicAndHubUrls reads the response; a result that matches a
                    // tuple of a topic string and a string array of hubs is turned into the return
                    // value, and any other result is returned as an error.
                    topicAndHubs = commons.extractTopicAndHubUrls(strand, response, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    List<BType> urlMembers = new ArrayList<>();
                    urlMembers.add(BTypes.typeString);
                    urlMembers.add(new BArrayType(BTypes.typeString, -1, false));
                    isTopicAndHubs = TypeChecker.checkIsType(topicAndHubs, new BTupleType(urlMembers, null, 6, false));
                case 15:
                    // Only the first hub is used, and the order is swapped: topic T with hubs [H1,
                    // H2] gives the tuple [H1, T], and H2 is dropped.
                    if (isTopicAndHubs) {
                        ArrayValue tuple = (ArrayValue) topicAndHubs;
                        BString topic = (BString) TypeChecker.checkCast(tuple.getRefValue(0L), BTypes.typeString);
                        ArrayValue hubs = (ArrayValue) tuple.getRefValue(1L);
                        BString hub = hubs.getBString(0L);
                        List<BType> resultMembers = new ArrayList<>();
                        resultMembers.add(BTypes.typeString);
                        resultMembers.add(BTypes.typeString);
                        BTupleType resultType = new BTupleType(resultMembers, null, 6, false);
                        ListInitialValueEntry.ExpressionEntry[] entries = new ListInitialValueEntry.ExpressionEntry[2];
                        entries[0] = new ListInitialValueEntry.ExpressionEntry(hub);
                        entries[1] = new ListInitialValueEntry.ExpressionEntry(topic);
                        result = new TupleValueImpl(resultType, 2L, entries);
                        return result;
                    }
                    // Any result that is not the tuple is returned cast to ErrorValue.
                    result = (ErrorValue) topicAndHubs;
                    return result;
                // Case 7 follows two cases that always return, so it is entered only by continue
                // from case 6 after the GET threw.
                case 7:
                    state = 7;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.reportError(castedTrappedError);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 8:
                    state = 8;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.stopObservation();
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // After the report and the observation stop, the trapped error is rethrown, so
                    // the caller sees a panic instead of an error return.
                    throw trappedError;
                case 9:
                    throw trappedError;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 23:
                case 24:
                case 25:
                case 26:
                    return result;
                // A state outside the listed cases leaves the loop and is saved unchanged in a new
                // frame.
                default:
                    break dispatch;
            }
        }
        // The frame receives every local, including the observation flags and errors, so a resume
        // at any of the yield points above finds the client, request, messages and results built
        // so far.
        retrieveHubAndTopicUrlFrame $frame = new retrieveHubAndTopicUrlFrame();
        $frame._0 = result;
        $frame._1 = resourceUrl;
        $frame._syn0 = $syn_resourceUrl;
        $frame._2 = publisherClientConfig;
        $frame._syn1 = $syn_publisherClientConfig;
        $frame._3 = discoveryClient;
        $frame._4 = httpClient;
        $frame._9 = clientInitResult;
        $frame._11 = discoveryRequest;
        $frame._12 = request;
        $frame._15 = requestInitResult;
        $frame._17 = discoveryResult;
        $frame._19 = path;
        $frame._22 = isResponse;
        $frame._24 = topicAndHubs;
        $frame._25 = response;
        $frame._28 = isTopicAndHubs;
        $frame._30 = unusedString30;
        $frame._32 = unusedArray32;
        $frame._34 = unusedLong34;
        $frame._35 = unusedArray35;
        $frame._40 = unusedLong40;
        $frame._41 = unusedValue41;
        $frame._44 = unusedLong44;
        $frame._45 = unusedValue45;
        $frame._47 = unusedLong47;
        $frame._48 = unusedValue48;
        $frame._50 = unusedLong50;
        $frame._51 = unusedString51;
        $frame._52 = unusedValue52;
        $frame._57 = messagePrefix;
        $frame._59 = messageWithUrl;
        $frame._60 = messageSeparator;
        $frame._61 = messageHead;
        $frame._62 = causeMessage;
        $frame._63 = discoveryError;
        $frame._64 = discoveryErrorValue;
        $frame._66 = causeMessageResult;
        $frame._67 = errorMessage;
        $frame._68 = errorCause;
        $frame._69 = errorCauseValue;
        $frame._70 = unusedMap70;
        $frame._71 = detailTypedesc;
        $frame._72 = (MapValue) detail;
        $frame._73 = readOnlyDetail;
        $frame.$invocation$observabilityDesugaredBB47$isError = isError;
        $frame.$invocation$observabilityDesugaredBB48$castedError = castedError;
        $frame.$observabilityDesugaredBB46$trappedError = trappedError;
        $frame.$invocation$observabilityDesugaredBB50$isError = isTrappedError;
        $frame.$invocation$observabilityDesugaredBB51$castedError = castedTrappedError;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }
    
    /**
     * Sends a subscription change request to hubUrl through a SubscriptionClient built with
     * hubClientConfig, then logs success or failure. Every normal path returns null, so the
     * Ballerina caller never receives an error value; only an error or stack overflow thrown by
     * subscribe is reported and rethrown.
     */
    public static Object invokeClientConnectorForSubscription(Strand strand, BString hubUrl, boolean $syn_hubUrl
            , Object hubClientConfig, boolean $syn_hubClientConfig, MapValue subscriptionDetails
            , boolean $syn_subscriptionDetails) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        ObjectValue subscriptionClient = null;
        ObjectValue newClient = null;
        Object clientInitResult = null;
        ArrayValue target = null;
        BString targetKey = null;
        Object targetValue = null;
        BString topic = null;
        long topicIndex = 0L;
        Object topicValue = null;
        BString callback = null;
        BString callbackKey = null;
        Object callbackValue = null;
        Object changeRequest = null;
        TypedescValue changeRequestTypedesc = null;
        BString topicField = null;
        BString callbackField = null;
        boolean hasLeaseSeconds = false;
        BString leaseSecondsKey = null;
        boolean hasLeaseSecondsResult = false;
        long leaseSeconds = 0L;
        BString leaseSecondsLookupKey = null;
        Object leaseSecondsValue = null;
        BString leaseSecondsField = null;
        boolean hasSecret = false;
        BString secretKey = null;
        boolean hasSecretResult = false;
        BString secret = null;
        BString secretLookupKey = null;
        Object secretValue = null;
        BString secretField = null;
        Object subscribeResult = null;
        boolean isChangeResponse = false;
        BString successMessage = null;
        BString successPrefix = null;
        BString responseHub = null;
        MapValue hubResponse = null;
        BString hubKey = null;
        BString messageWithHub = null;
        BString topicSeparator = null;
        BString messageWithTopicLabel = null;
        BString responseTopic = null;
        MapValue topicResponse = null;
        BString topicKey = null;
        BString messageWithTopic = null;
        BString callbackSeparator = null;
        BString messageWithCallbackLabel = null;
        BString messageWithCallback = null;
        BString closingBracket = null;
        boolean expectIntentVerification = false;
        BString intentVerificationKey = null;
        Object intentVerificationValue = null;
        Object awaitingLogMessage = null;
        BString awaitingSuffix = null;
        BString awaitingMessage = null;
        Object awaitingLogResult = null;
        Object successLogMessage = null;
        Object successLogResult = null;
        Object failureLogMessage = null;
        BString failurePrefix = null;
        BString failureWithHub = null;
        BString failureTopicSeparator = null;
        BString failureWithTopicLabel = null;
        BString failureWithTopic = null;
        BString failureSeparator = null;
        BString failureHead = null;
        BString failureCause = null;
        ErrorValue subscribeError = null;
        BString failureCauseResult = null;
        BString failureMessage = null;
        Object failureLogResult = null;
        boolean isError = false;
        ErrorValue castedError = null;
        ErrorValue trappedError = null;
        boolean isTrappedError = false;
        ErrorValue castedTrappedError = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            invokeClientConnectorForSubscriptionFrame $frame = (invokeClientConnectorForSubscriptionFrame) strand.frames[--strand.resumeIndex];
            result = $frame._0;
            hubUrl = $frame._1;
            $syn_hubUrl = $frame._syn0;
            hubClientConfig = $frame._2;
            $syn_hubClientConfig = $frame._syn1;
            subscriptionDetails = $frame._3;
            $syn_subscriptionDetails = $frame._syn2;
            subscriptionClient = $frame._4;
            newClient = $frame._5;
            clientInitResult = $frame._10;
            target = $frame._12;
            targetKey = $frame._15;
            targetValue = $frame._16;
            topic = $frame._17;
            topicIndex = $frame._20;
            topicValue = $frame._21;
            callback = $frame._22;
            callbackKey = $frame._25;
            callbackValue = $frame._26;
            changeRequest = $frame._27;
            changeRequestTypedesc = $frame._28;
            topicField = $frame._30;
            callbackField = $frame._32;
            hasLeaseSeconds = $frame._34;
            leaseSecondsKey = $frame._36;
            hasLeaseSecondsResult = $frame._37;
            leaseSeconds = $frame._38;
            leaseSecondsLookupKey = $frame._40;
            leaseSecondsValue = $frame._41;
            leaseSecondsField = $frame._43;
            hasSecret = $frame._44;
            secretKey = $frame._46;
            hasSecretResult = $frame._47;
            secret = $frame._48;
            secretLookupKey = $frame._50;
            secretValue = $frame._51;
            secretField = $frame._53;
            subscribeResult = $frame._54;
            isChangeResponse = $frame._58;
            successMessage = $frame._60;
            successPrefix = $frame._61;
            responseHub = $frame._62;
            hubResponse = $frame._63;
            hubKey = $frame._65;
            messageWithHub = $frame._66;
            topicSeparator = $frame._67;
            messageWithTopicLabel = $frame._68;
            responseTopic = $frame._69;
            topicResponse = $frame._70;
            topicKey = $frame._72;
            messageWithTopic = $frame._73;
            callbackSeparator = $frame._74;
            messageWithCallbackLabel = $frame._75;
            messageWithCallback = $frame._77;
            closingBracket = $frame._78;
            expectIntentVerification = $frame._80;
            intentVerificationKey = $frame._83;
            intentVerificationValue = $frame._84;
            awaitingLogMessage = $frame._86;
            awaitingSuffix = $frame._88;
            awaitingMessage = $frame._89;
            awaitingLogResult = $frame._90;
            successLogMessage = $frame._92;
            successLogResult = $frame._94;
            failureLogMessage = $frame._95;
            failurePrefix = $frame._96;
            failureWithHub = $frame._98;
            failureTopicSeparator = $frame._99;
            failureWithTopicLabel = $frame._100;
            failureWithTopic = $frame._102;
            failureSeparator = $frame._103;
            failureHead = $frame._104;
            failureCause = $frame._105;
            subscribeError = $frame._106;
            failureCauseResult = $frame._108;
            failureMessage = $frame._109;
            failureLogResult = $frame._110;
            isError = $frame.$invocation$observabilityDesugaredBB56$isError;
            castedError = $frame.$invocation$observabilityDesugaredBB57$castedError;
            trappedError = $frame.$observabilityDesugaredBB55$trappedError;
            isTrappedError = $frame.$invocation$observabilityDesugaredBB59$isError;
            castedTrappedError = $frame.$invocation$observabilityDesugaredBB60$castedError;
            state = $frame.state;
        }
        dispatch:
        while (true) {
            switch (state) {
                case 0:
                    // The client is allocated in case 0 and initialised in case 1, so a yield
                    // during $init$ resumes that call on the same object.
                    newClient = new $value$SubscriptionClient((BObjectType) ___init.$type$SubscriptionClient);
                case 1:
                    state = 1;
                    clientInitResult = newClient.call(strand, "$init$", new Object[]{
                            hubUrl, true, hubClientConfig, true});
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    subscriptionClient = newClient;
                    // subscriptionDetails must hold 'target' as a tuple of two strings and
                    // 'callback' as a string; checkCast throws when either does not match, before
                    // any request is sent.
                    targetKey = new BmpStringValue("target");
                    targetValue = subscriptionDetails.get(targetKey);
                    List<BType> targetMembers = new ArrayList<>();
                    targetMembers.add(BTypes.typeString);
                    targetMembers.add(BTypes.typeString);
                    target = (ArrayValue) TypeChecker.checkCast(targetValue, new BTupleType(targetMembers, null, 6, false));
                    // The topic is element 1 of target: for target [A, T] the request uses topic T
                    // and element A is not read.
                    topicIndex = 1L;
                    topicValue = target.getRefValue(topicIndex);
                    topic = (BString) TypeChecker.checkCast(topicValue, BTypes.typeString);
                    callbackKey = new BmpStringValue("callback");
                    callbackValue = subscriptionDetails.get(callbackKey);
                    callback = (BString) TypeChecker.checkCast(callbackValue, BTypes.typeString);
                    // The request record starts with only topic and callback; the optional
                    // leaseSeconds and secret fields are added after the hasKey checks below.
                    changeRequestTypedesc = new $typedesc$SubscriptionChangeRequest(___init.$type$SubscriptionChangeRequest, new MapValue[0]);
                    topicField = new BmpStringValue("topic");
                    callbackField = new BmpStringValue("callback");
                    MappingInitialValueEntry[] requestEntries = new MappingInitialValueEntry[2];
                    requestEntries[0] = new MappingInitialValueEntry.KeyValueEntry(topicField, topic);
                    requestEntries[1] = new MappingInitialValueEntry.KeyValueEntry(callbackField, callback);
                    changeRequest = changeRequestTypedesc.instantiate(strand, requestEntries);
                    leaseSecondsKey = new BmpStringValue("leaseSeconds");
                case 2:
                    state = 2;
                    // map.hasKey takes the strand and is followed by a yield check, so it has its
                    // own state; its answer is copied to hasLeaseSeconds only after that check.
                    hasLeaseSecondsResult = map.hasKey(strand, subscriptionDetails, true, leaseSecondsKey, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    hasLeaseSeconds = hasLeaseSecondsResult;
                case 3:
                    if (hasLeaseSeconds) {
                        leaseSecondsLookupKey = new BmpStringValue("leaseSeconds");
                        leaseSecondsValue = subscriptionDetails.get(leaseSecondsLookupKey);
                        // The lease value is converted with TypeChecker.anyToInt to a long before
                        // it is stored in the request.
                        leaseSeconds = TypeChecker.anyToInt(leaseSecondsValue);
                        leaseSecondsField = new BmpStringValue("leaseSeconds");
                        // handleMapStore writes into the record instantiated above, which is why
                        // changeRequest is cast to MapValue here.
                        MapUtils.handleMapStore((MapValue) changeRequest, leaseSecondsField, leaseSeconds);
                    }
                case 4:
                    // Details without leaseSeconds arrive here by falling through the skipped if,
                    // so the secret check runs in both cases.
                    secretKey = new BmpStringValue("secret");
                case 5:
                    state = 5;
                    hasSecretResult = map.hasKey(strand, subscriptionDetails, true, secretKey, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    hasSecret = hasSecretResult;
                case 6:
                    if (hasSecret) {
                        secretLookupKey = new BmpStringValue("secret");
                        secretValue = subscriptionDetails.get(secretLookupKey);
                        // The secret must be a string; it is copied into the request under the key
                        // 'secret'.
                        secret = (BString) TypeChecker.checkCast(secretValue, BTypes.typeString);
                        secretField = new BmpStringValue("secret");
                        MapUtils.handleMapStore((MapValue) changeRequest, secretField, secret);
                    }
                case 7:
                case 8:
                case 9:
                    // States 7 to 9 share this entry; the observation that wraps subscribe starts
                    // here with the subscription client as the observed object.
                    state = 9;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.startCallableObservation(___init.$observabilityConst0, ___init.$observabilityConst1, ___init.$observabilityConst1, subscriptionClient, ___init.$observabilityConst12, ___init.$observabilityConst2, ___init.$observabilityConst11);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 10:
                    // As with the discovery GET, only ErrorValue and StackOverflowError from
                    // subscribe are trapped; any other exception propagates.
                    try {
                        state = 10;
                        subscribeResult = subscriptionClient.call(strand, "subscribe", new Object[]{
                                changeRequest, true});
                    } catch (ErrorValue e) {
                        trappedError = e;
                    } catch (StackOverflowError e) {
                        trappedError = BallerinaErrors.trapError(e);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    isTrappedError = TypeChecker.checkIsType(trappedError, BTypes.typeError);
                case 11:
                    // A trapped error goes to cases 12 and 13, which report it, stop the
                    // observation and rethrow it.
                    if (isTrappedError) {
                        castedTrappedError = trappedError;
                        state = 12;
                        continue dispatch;
                    }
                    isError = TypeChecker.checkIsType(subscribeResult, BTypes.typeError);
                case 15:
                    // Only an error return is reported in case 16; every non-thrown outcome then
                    // stops the observation in case 17.
                    if (!isError) {
                        state = 17;
                        continue dispatch;
                    }
                    castedError = (ErrorValue) subscribeResult;
                case 16:
                    state = 16;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.reportError(castedError);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 17:
                    state = 17;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.stopObservation();
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    // A SubscriptionChangeResponse counts as success; any other value takes the
                    // failure branch, where it is cast to ErrorValue.
                    isChangeResponse = TypeChecker.checkIsType(subscribeResult, ___init.$type$SubscriptionChangeResponse);
                case 18:
                    if (isChangeResponse) {
                        // The success message uses the hub and topic from the hub's response and
                        // the callback from the details: for hub H, topic T and callback C it
                        // reads 'Subscription Request successfully sent to Hub[H], for Topic[T],
                        // with Callback [C]'.
                        successPrefix = new BmpStringValue("Subscription Request successfully sent to Hub[");
                        hubResponse = (MapValue) subscribeResult;
                        hubKey = new BmpStringValue("hub");
                        responseHub = (BString) hubResponse.get(hubKey);
                        messageWithHub = successPrefix.concat(responseHub);
                        topicSeparator = new BmpStringValue("], for Topic[");
                        messageWithTopicLabel = messageWithHub.concat(topicSeparator);
                        topicResponse = (MapValue) subscribeResult;
                        topicKey = new BmpStringValue("topic");
                        responseTopic = (BString) topicResponse.get(topicKey);
                        messageWithTopic = messageWithTopicLabel.concat(responseTopic);
                        callbackSeparator = new BmpStringValue("], with Callback [");
                        messageWithCallbackLabel = messageWithTopic.concat(callbackSeparator);
                        messageWithCallback = messageWithCallbackLabel.concat(callback);
                        closingBracket = new BmpStringValue("]");
                        successMessage = messageWithCallback.concat(closingBracket);
                        intentVerificationKey = new BmpStringValue("expectIntentVerification");
                        intentVerificationValue = subscriptionDetails.get(intentVerificationKey);
                        // expectIntentVerification is read with TypeChecker.anyToBoolean and
                        // decides in case 19 which of the two info messages is logged.
                        expectIntentVerification = TypeChecker.anyToBoolean(intentVerificationValue);
                        state = 19;
                        continue dispatch;
                    }
                    // The failure message uses the hubUrl argument and the topic taken from
                    // target, not response fields: for hub H, topic T and error message M it reads
                    // 'Subscription Request failed at Hub[H], for Topic[T]: M'.
                    failurePrefix = new BmpStringValue("Subscription Request failed at Hub[");
                    failureWithHub = failurePrefix.concat(hubUrl);
                    failureTopicSeparator = new BmpStringValue("], for Topic[");
                    failureWithTopicLabel = failureWithHub.concat(failureTopicSeparator);
                    failureWithTopic = failureWithTopicLabel.concat(topic);
                    failureSeparator = new BmpStringValue("]: ");
                    failureHead = failureWithTopic.concat(failureSeparator);
                    subscribeError = (ErrorValue) subscribeResult;
                case 25:
                    state = 25;
                    failureCauseResult = error.message(strand, subscribeError, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    failureCause = failureCauseResult;
                    failureMessage = failureHead.concat(failureCause);
                    // The log natives take a union of anydata and a function returning anydata, so
                    // each message is checked against that type before it is logged.
                    failureLogMessage = TypeChecker.checkCast(failureMessage, new BUnionType(new BType[]{BTypes.typeAnydata
                            , new BFunctionType(new BType[0], null, BTypes.typeAnydata)}, 1, false));
                case 26:
                    state = 26;
                    // printError is given the message alone, with no error value attached; its
                    // result is kept only so the frame can restore it.
                    failureLogResult = ballerina.log._1_0_0.natives.printError(strand, failureLogMessage, true, null, false);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 27:
                    // The failure path ends here and returns null, so a rejected subscription
                    // reaches the caller only as an error log line.
                    return null;
                // Case 19 is reached only by continue from case 18, since case 27 returns; when
                // verification is expected it appends '. Awaiting intent verification.' and jumps
                // to case 20, otherwise it falls through to log the plain success message.
                case 19:
                    if (expectIntentVerification) {
                        awaitingSuffix = new BmpStringValue(". Awaiting intent verification.");
                        awaitingMessage = successMessage.concat(awaitingSuffix);
                        awaitingLogMessage = TypeChecker.checkCast(awaitingMessage, new BUnionType(new BType[]{BTypes.typeAnydata
                                , new BFunctionType(new BType[0], null, BTypes.typeAnydata)}, 1, false));
                        state = 20;
                        continue dispatch;
                    }
                case 22:
                    successLogMessage = TypeChecker.checkCast(successMessage, new BUnionType(new BType[]{BTypes.typeAnydata
                            , new BFunctionType(new BType[0], null, BTypes.typeAnydata)}, 1, false));
                case 23:
                    state = 23;
                    successLogResult = ballerina.log._1_0_0.natives.printInfo(strand, successLogMessage, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 24:
                    result = null;
                    return result;
                // Case 20 logs the awaiting message and returns null, so each success branch
                // writes exactly one info line.
                case 20:
                    state = 20;
                    awaitingLogResult = ballerina.log._1_0_0.natives.printInfo(strand, awaitingLogMessage, true);
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    result = null;
                    return result;
                // Trapped-error path: the error is reported, the observation is stopped in case
                // 13, and then the error is rethrown.
                case 12:
                    state = 12;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.reportError(castedTrappedError);
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                case 13:
                    state = 13;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        if (strand.panic != null) {
                            BError panic = strand.panic;
                            strand.panic = null;
                            throw panic;
                        }
                    } else {
                        ObserveUtils.stopObservation();
                    }
                    if (strand.isYielded()) {
                        break dispatch;
                    }
                    throw trappedError;
                case 14:
                    throw trappedError;
                case 21:
                case 28:
                case 29:
                case 30:
                    return result;
                default:
                    break dispatch;
            }
        }
        // The frame holds every local, so a resume at any yield point restores the request, the
        // messages, the flags and the trapped error built so far.
        invokeClientConnectorForSubscriptionFrame $frame = new invokeClientConnectorForSubscriptionFrame();
        $frame._0 = result;
        $frame._1 = hubUrl;
        $frame._syn0 = $syn_hubUrl;
        $frame._2 = hubClientConfig;
        $frame._syn1 = $syn_hubClientConfig;
        $frame._3 = subscriptionDetails;
        $frame._syn2 = $syn_subscriptionDetails;
        $frame._4 = subscriptionClient;
        $frame._5 = newClient;
        $frame._10 = clientInitResult;
        $frame._12 = target;
        $frame._15 = targetKey;
        $frame._16 = targetValue;
        $frame._17 = topic;
        $frame._20 = topicIndex;
        $frame._21 = topicValue;
        $frame._22 = callback;
        $frame._25 = callbackKey;
        $frame._26 = callbackValue;
        $frame._27 = (MapValue) changeRequest;
        $frame._28 = changeRequestTypedesc;
        $frame._30 = topicField;
        $frame._32 = callbackField;
        $frame._34 = hasLeaseSeconds;
        $frame._36 = leaseSecondsKey;
        $frame._37 = hasLeaseSecondsResult;
        $frame._38 = leaseSeconds;
        $frame._40 = leaseSecondsLookupKey;
        $frame._41 = leaseSecondsValue;
        $frame._43 = leaseSecondsField;
        $frame._44 = hasSecret;
        $frame._46 = secretKey;
        $frame._47 = hasSecretResult;
        $frame._48 = secret;
        $frame._50 = secretLookupKey;
        $frame._51 = secretValue;
        $frame._53 = secretField;
        $frame._54 = subscribeResult;
        $frame._58 = isChangeResponse;
        $frame._60 = successMessage;
        $frame._61 = successPrefix;
        $frame._62 = responseHub;
        $frame._63 = hubResponse;
        $frame._65 = hubKey;
        $frame._66 = messageWithHub;
        $frame._67 = topicSeparator;
        $frame._68 = messageWithTopicLabel;
        $frame._69 = responseTopic;
        $frame._70 = topicResponse;
        $frame._72 = topicKey;
        $frame._73 = messageWithTopic;
        $frame._74 = callbackSeparator;
        $frame._75 = messageWithCallbackLabel;
        $frame._77 = messageWithCallback;
        $frame._78 = closingBracket;
        $frame._80 = expectIntentVerification;
        $frame._83 = intentVerificationKey;
        $frame._84 = intentVerificationValue;
        $frame._86 = awaitingLogMessage;
        $frame._88 = awaitingSuffix;
        $frame._89 = awaitingMessage;
        $frame._90 = awaitingLogResult;
        $frame._92 = successLogMessage;
        $frame._94 = successLogResult;
        $frame._95 = failureLogMessage;
        $frame._96 = failurePrefix;
        $frame._98 = failureWithHub;
        $frame._99 = failureTopicSeparator;
        $frame._100 = failureWithTopicLabel;
        $frame._102 = failureWithTopic;
        $frame._103 = failureSeparator;
        $frame._104 = failureHead;
        $frame._105 = failureCause;
        $frame._106 = subscribeError;
        $frame._108 = failureCauseResult;
        $frame._109 = failureMessage;
        $frame._110 = failureLogResult;
        $frame.$invocation$observabilityDesugaredBB56$isError = isError;
        $frame.$invocation$observabilityDesugaredBB57$castedError = castedError;
        $frame.$observabilityDesugaredBB55$trappedError = trappedError;
        $frame.$invocation$observabilityDesugaredBB59$isError = isTrappedError;
        $frame.$invocation$observabilityDesugaredBB60$castedError = castedTrappedError;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return result;
    }

    /**
     * Builds a map<any> whose single entry is the key 'ballerina/lang.annotations:1.0.0:tainted'
     * set to true, and returns it. The state is never changed inside this method, so the
     * frame-saving default branch runs only when a restored frame carries a state above 3.
     */
    public static MapValue $annot_func$23(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        TypedescValue unusedTypedesc = null;
        BString unusedKey = null;
        Object unusedValue = null;
        boolean unusedFlag = false;
        Object annotation = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$23Frame $frame = ($annot_func$23Frame) strand.frames[--strand.resumeIndex];
            annotation = $frame._0;
            unusedTypedesc = $frame._1;
            unusedKey = $frame._3;
            unusedValue = $frame._4;
            unusedFlag = $frame._5;
            state = $frame.state;
        }
        switch (state) {
            // The block in case 0 falls through cases 1 to 3 to the break, so a fresh call builds
            // the map and returns it from the end of the method.
            case 0: {
                TypedescValue annotationTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                BString taintedKey = new BmpStringValue("ballerina/lang.annotations:1.0.0:tainted");
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(taintedKey, true);
                annotation = annotationTypedesc.instantiate(strand, entries);
            }
            case 1:
            case 2:
            case 3:
                break;
            default: {
                $annot_func$23Frame $frame = new $annot_func$23Frame();
                $frame._0 = (MapValue) annotation;
                $frame._1 = unusedTypedesc;
                $frame._3 = unusedKey;
                $frame._4 = unusedValue;
                $frame._5 = unusedFlag;
                $frame.state = state;
                strand.frames[strand.resumeIndex++] = $frame;
                return (MapValue) annotation;
            }
        }
        return (MapValue) annotation;
    }
    
    /**
     * Wraps the map from $annot_func$23 under the key '$returns$' in a new map<any> and returns
     * it. The typedesc and key are prepared in state 0, so a resume in state 1 repeats only the
     * inner call.
     */
    public static MapValue $annot_func$22(Strand strand) {
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        TypedescValue annotationsTypedesc = null;
        BString returnsKey = null;
        MapValue returnsAnnotation = null;
        Object annotations = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$22Frame $frame = ($annot_func$22Frame) strand.frames[--strand.resumeIndex];
            annotations = $frame._0;
            annotationsTypedesc = $frame._1;
            returnsKey = $frame._3;
            returnsAnnotation = $frame._4;
            state = $frame.state;
        }
        switch (state) {
            case 0:
                annotationsTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                returnsKey = new BmpStringValue("$returns$");
            case 1:
                state = 1;
                // The inner call pops its own frame when it resumes; this method's frame lies
                // above it because it is pushed after the inner one yields, so it is popped first.
                returnsAnnotation = $annot_func$23(strand);
                if (strand.isYielded()) {
                    break;
                }
                // The outer map is built only after the yield check, so it always contains a
                // finished inner map.
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(returnsKey, returnsAnnotation);
                annotations = annotationsTypedesc.instantiate(strand, entries);
            case 2:
            case 3:
            case 4:
                return (MapValue) annotations;
            default:
                break;
        }
        // The frame stores the typedesc, the key and the inner map, so a resume in state 1 needs
        // nothing from state 0.
        $annot_func$22Frame $frame = new $annot_func$22Frame();
        $frame._0 = (MapValue) annotations;
        $frame._1 = annotationsTypedesc;
        $frame._3 = returnsKey;
        $frame._4 = returnsAnnotation;
        $frame.state = state;
        strand.frames[strand.resumeIndex++] = $frame;
        return (MapValue) annotations;
    }
}
