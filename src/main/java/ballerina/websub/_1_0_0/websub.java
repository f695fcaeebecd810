/*
 * Runs the websub module's start-up as a chain of seven static steps that share one Strand, each
 * filling static fields of ___init and then calling the next step. The steps build auth records, a
 * publish config, a pending-request map and a cache config from type descriptors, and set plain
 * defaults such as a lease length and a signature method. The last step creates and initialises
 * the subscriber callback cache and stores annotation maps in ___init.$annotation_data, keyed by
 * function or Type.method names. Any step can be suspended: when a callee yields, the step pushes
 * its locals as a frame on __strand.frames and returns, and the next call pops that frame and
 * re-enters at the saved state. Each step passes up an error value it gets from the next step and
 * otherwise returns null.
 */
package ballerina.websub._1_0_0;

import ballerina.cache._2_0_0.$typedesc$CacheConfig;
import ballerina.cache._2_0_0.$value$Cache;
import ballerina.http._1_0_0.$typedesc$ResourceAuth;
import ballerina.http._1_0_0.$typedesc$ServiceAuth;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Holds the initialisation steps and three small adapter methods; it has no fields of its own, and
 * every value it builds is written to static fields of ___init or into ___init.$annotation_data.
 */
public class websub {
  /**
   * First step: builds hubServiceAuth as a ServiceAuth record with enabled set to false, then runs
   * the rest of the chain through ballerina_websub_1_0_0__init_1. It returns null when the rest
   * finishes with nil or any non-error value, the error value itself when one comes back, and null
   * after saving a frame when the strand yields, so a caller must check __strand.isYielded() to
   * tell a suspension from success.
   */
  public static Object ballerina_websub_1_0_0__init_0(Strand __strand) {
    // Checked on every entry, including a resumed one, so a cancelled strand stops before any
    // shared field is written; the cancellation error is thrown, not returned.
    if (__strand.cancel) {
      throw BallerinaErrors.createCancelledFutureError();
    }
    // All locals are declared before the switch, not inside the cases, because each one has to
    // survive a suspension: they are copied into the frame when the strand yields and copied back
    // on resume.
    TypedescValue typedesc = null;
    BString key = null;
    // key and enabledValue hold the one entry for the ServiceAuth record; keeping them as locals
    // lets the frame carry them even though the entry is only built in state 0.
    boolean enabledValue = false;
    Object savedFirst = null;
    Object initResult = null;
    Object savedSecond = null;
    // Flags are kept as ints in the method body, 1 for true and 0 for false, while the frame
    // stores them as booleans; the load and save blocks convert in both directions.
    int initIsNil = 0;
    Object savedThird = null;
    int initIsError = 0;
    ErrorValue initError = null;
    Object returnValue = null;
    // Picks the case the switch starts at: 0 on a fresh call, or the state restored from a saved
    // frame.
    int state = 0;
    // resume from the frame saved when the strand last yielded
    if (__strand.resumeIndex > 0) {
      // The frames array is a stack shared by the whole chain. When an inner step yields it pushes
      // its frame first and each caller pushes its own on the way out, so this outermost frame
      // lies on top; on resume this method pops first, and its call to init_1 then pops the next
      // frame down.
      ballerina_websub_1_0_0__init_0Frame frame_ = (ballerina_websub_1_0_0__init_0Frame) __strand.frames[--__strand.resumeIndex];
      returnValue = frame_._0;
      typedesc = frame_._1;
      // Frame slots are numbered with gaps (_2, _7 and _8 are not touched here); the same slot
      // numbers must be used in this block and in the save block at the end, or a resumed call
      // would read the wrong values.
      key = frame_._3;
      enabledValue = frame_._4;
      savedFirst = frame_._5;
      initResult = frame_._6;
      savedSecond = frame_._9;
      // A stored true becomes 1 and false becomes 0, matching the int flags tested in the switch.
      initIsNil = frame_._10 ? 1 : 0;
      savedThird = frame_._11;
      initIsError = frame_._14 ? 1 : 0;
      initError = frame_._16;
      state = frame_.state;
    }
    // The cases have no break between them, so a fresh call runs from case 0 through to a return,
    // and a resumed call enters at its saved state and carries on from there; a break placed
    // between two cases would end the step early and skip the rest of the chain.
    switch (state) {
      case 0:
        // The descriptor wraps the ServiceAuth type taken from the http module's ___init, with an
        // empty MapValue array as its second argument; instantiate below turns it into a record
        // value.
        typedesc = new $typedesc$ServiceAuth(ballerina.http._1_0_0.___init.$type$ServiceAuth, new MapValue[]{});
        key = new BmpStringValue("enabled");
        enabledValue = false;
        // Exactly one initial entry is supplied, mapping the key enabled to false.
        MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(key, enabledValue);
        // Written to a static field of ___init, so every reader of hubServiceAuth sees this
        // record; because it sits in case 0, a resumed call entering at state 1 does not rebuild
        // it.
        ballerina.websub._1_0_0.___init.hubServiceAuth = (MapValue) typedesc.instantiate(__strand, entries);
      case 1:
        // state is set before the call so that, if the callee yields, the frame saved below
        // resumes at this call rather than at case 0; re-entering here calls init_1 again, and
        // init_1 then restores its own frame.
        state = 1;
        initResult = ballerina_websub_1_0_0__init_1(__strand);
        // On a yield the switch is left through break and control reaches the save block;
        // initResult is not examined in that case.
        if (__strand.isYielded()) {
          break;
        }
        // Nil from the rest of the chain means success: initResult == null gives initIsNil = 1,
        // and case 2 returns null.
        initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
      case 2:
        if (initIsNil > 0) {
          // Returning here skips the save block, so no frame is pushed on a normal finish and the
          // frame stack stays balanced.
          returnValue = null;
          return returnValue;
        }
        // Only evaluated when the result is not nil; an error value from a later step gives
        // initIsError = 1.
        initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
      case 4:
        if (initIsError > 0) {
          // The error is returned as is, without wrapping, so it reaches the caller of this step
          // unchanged.
          returnValue = initResult;
          return returnValue;
        }
        // A non-nil result that is not an error is dropped, and the step reports null just as on
        // success.
        returnValue = null;
        return returnValue;
      case 3:
        returnValue = null;
        return returnValue;
      case 5:
        return returnValue;
      case 6:
      case 7:
        returnValue = null;
        return returnValue;
      case 8:
      case 9:
      case 10:
        return returnValue;
      // A state with no case label leaves the switch and falls into the frame-saving block, which
      // pushes a frame and returns null.
      default:
        break;
    }
    // the strand yielded: save the locals so the call can resume here
    ballerina_websub_1_0_0__init_0Frame frame_ = new ballerina_websub_1_0_0__init_0Frame();
    frame_._0 = returnValue;
    frame_._1 = typedesc;
    frame_._3 = key;
    frame_._4 = enabledValue;
    frame_._5 = savedFirst;
    frame_._6 = initResult;
    frame_._9 = savedSecond;
    frame_._10 = initIsNil != 0;
    frame_._11 = savedThird;
    frame_._14 = initIsError != 0;
    frame_._16 = initError;
    // With state 1 saved, the resumed call re-enters at the init_1 call.
    frame_.state = state;
    // Pushes this frame after the inner steps have pushed theirs and advances resumeIndex, so the
    // next resume pops it before theirs.
    __strand.frames[__strand.resumeIndex++] = frame_;
    // Returns null; only the strand's yielded state tells the caller to suspend as well.
    return returnValue;
  }

    /**
     * Second step, with the same load, switch and save layout as init_0: builds
     * hubSubscriptionResourceAuth as a ResourceAuth record with enabled set to false, then
     * continues with init_2. An error value returned by init_2 is passed up; nil or any other
     * result gives null.
     */
    public static Object ballerina_websub_1_0_0__init_1(Strand __strand) {
        // A cancelled strand throws here even when the outer step was resumed and called in with a
        // frame waiting on the stack.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        BString key = null;
        boolean enabledValue = false;
        Object savedFirst = null;
        Object initResult = null;
        Object savedSecond = null;
        int initIsNil = 0;
        Object savedThird = null;
        int initIsError = 0;
        ErrorValue initError = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // The popped frame is cast to this step's frame type; if the frames were not popped in
            // the same order they were pushed, this cast would throw ClassCastException.
            ballerina_websub_1_0_0__init_1Frame frame_ = (ballerina_websub_1_0_0__init_1Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            typedesc = frame_._1;
            key = frame_._3;
            enabledValue = frame_._4;
            savedFirst = frame_._5;
            initResult = frame_._6;
            savedSecond = frame_._9;
            // The saved nil flag comes back as 1 or 0 so case 2 can test it directly.
            initIsNil = frame_._10 ? 1 : 0;
            savedThird = frame_._11;
            initIsError = frame_._14 ? 1 : 0;
            initError = frame_._16;
            state = frame_.state;
        }
        // Execution falls through from the case it enters until a return or a yield break.
        switch (state) {
            case 0:
                // ResourceAuth comes from the http module; init_2 builds a second, separate record
                // from the same type for the publisher side.
                typedesc = new $typedesc$ResourceAuth(ballerina.http._1_0_0.___init.$type$ResourceAuth,
                        new MapValue[] {});
                key = new BmpStringValue("enabled");
                enabledValue = false;
                // One entry, enabled mapped to false, is the only field set explicitly here.
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(key, enabledValue);
                // Stored in ___init.hubSubscriptionResourceAuth once, in state 0, and not touched
                // again when the step resumes at state 1.
                ballerina.websub._1_0_0.___init.hubSubscriptionResourceAuth = (MapValue) typedesc
                        .instantiate(__strand, entries);
            case 1:
                // Saving state 1 before the call makes a resumed run call init_2 again so that
                // init_2 can pick up its own frame.
                state = 1;
                // init_2 goes on to build the publisher auth and set the lease and signature
                // defaults.
                initResult = ballerina_websub_1_0_0__init_2(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // TypeChecker.isEqual against null is the nil test; a nil result ends this step
                // with null.
                initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
            case 2:
                if (initIsNil > 0) {
                    returnValue = null;
                    return returnValue;
                }
                // checkIsType against BTypes.typeError decides whether the result is passed up.
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
            case 4:
                if (initIsError > 0) {
                    // The error from further down the chain is handed back unchanged.
                    returnValue = initResult;
                    return returnValue;
                }
                // Any other result is reported as null.
                returnValue = null;
                return returnValue;
            case 3:
                returnValue = null;
                return returnValue;
            case 5:
                return returnValue;
            case 6:
            case 7:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
            case 10:
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_1Frame frame_ = new ballerina_websub_1_0_0__init_1Frame();
        frame_._0 = returnValue;
        frame_._1 = typedesc;
        frame_._3 = key;
        frame_._4 = enabledValue;
        frame_._5 = savedFirst;
        frame_._6 = initResult;
        frame_._9 = savedSecond;
        frame_._10 = initIsNil != 0;
        frame_._11 = savedThird;
        frame_._14 = initIsError != 0;
        frame_._16 = initError;
        // The saved state is 1, the only state this step ever records before its call.
        frame_.state = state;
        // This frame goes on the stack after init_2's and before init_0's.
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Third step: builds hubPublisherResourceAuth with enabled set to false, sets hubLeaseSeconds
     * and hubSignatureMethod, then calls init_3. It keeps the same locals as the first two steps
     * but stores several of them in different frame slots (_7, _8, _11, _12, _13, _16 and _18).
     */
    public static Object ballerina_websub_1_0_0__init_2(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        BString key = null;
        boolean enabledValue = false;
        Object savedFirst = null;
        Object initResult = null;
        Object savedSecond = null;
        int initIsNil = 0;
        Object savedThird = null;
        int initIsError = 0;
        ErrorValue initError = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // Pops this step's frame; its slot layout differs from init_0 and init_1, so frames of
            // these steps are not interchangeable.
            ballerina_websub_1_0_0__init_2Frame frame_ = (ballerina_websub_1_0_0__init_2Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            typedesc = frame_._1;
            key = frame_._3;
            enabledValue = frame_._4;
            // savedFirst is read from _7 and initResult from _8 here, not from _5 and _6 as in the
            // first two steps; the save block below writes the same slots.
            savedFirst = frame_._7;
            initResult = frame_._8;
            savedSecond = frame_._11;
            initIsNil = frame_._12 ? 1 : 0;
            savedThird = frame_._13;
            // The error flag lives in slot _16 for this step, where init_0 uses _14.
            initIsError = frame_._16 ? 1 : 0;
            initError = frame_._18;
            state = frame_.state;
        }
        switch (state) {
            case 0:
                // A fresh ResourceAuth descriptor, distinct from the one init_1 used.
                typedesc = new $typedesc$ResourceAuth(ballerina.http._1_0_0.___init.$type$ResourceAuth,
                        new MapValue[] {});
                key = new BmpStringValue("enabled");
                enabledValue = false;
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(key, enabledValue);
                // Written to ___init.hubPublisherResourceAuth in state 0 only.
                ballerina.websub._1_0_0.___init.hubPublisherResourceAuth = (MapValue) typedesc
                        .instantiate(__strand, entries);
                // 86400 seconds is 24 hours; stored as a long in hubLeaseSeconds.
                ballerina.websub._1_0_0.___init.hubLeaseSeconds = 86400L;
                // The signature method default is the string SHA256, held as a BmpStringValue.
                ballerina.websub._1_0_0.___init.hubSignatureMethod = new BmpStringValue("SHA256");
            case 1:
                // A resume enters here, after the three defaults above are already set.
                state = 1;
                // init_3 sets the publish, client and persistence defaults next.
                initResult = ballerina_websub_1_0_0__init_3(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // A nil result from init_3 means the rest of the chain finished without an error
                // value.
                initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
            case 2:
                if (initIsNil > 0) {
                    returnValue = null;
                    return returnValue;
                }
                // Errors from init_3 or the steps after it are passed up through here.
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
            case 4:
                if (initIsError > 0) {
                    returnValue = initResult;
                    return returnValue;
                }
                returnValue = null;
                return returnValue;
            case 3:
                returnValue = null;
                return returnValue;
            case 5:
                return returnValue;
            case 6:
            case 7:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
            case 10:
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_2Frame frame_ = new ballerina_websub_1_0_0__init_2Frame();
        // Slot numbers in this save block must stay in step with the load block above.
        frame_._0 = returnValue;
        frame_._1 = typedesc;
        frame_._3 = key;
        frame_._4 = enabledValue;
        frame_._7 = savedFirst;
        frame_._8 = initResult;
        frame_._11 = savedSecond;
        frame_._12 = initIsNil != 0;
        frame_._13 = savedThird;
        frame_._16 = initIsError != 0;
        frame_._18 = initError;
        // State 1 is saved, so the resumed run calls init_3 again.
        frame_.state = state;
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Fourth step: builds an empty RemotePublishConfig record into remotePublishConfig, sets
     * hubTopicRegistrationRequired, hubPublicUrl, hubClientConfig, hubPersistenceStoreImpl and
     * hubPersistenceEnabled to their starting values, then calls init_4. An error value from
     * init_4 is returned; anything else gives null.
     */
    public static Object ballerina_websub_1_0_0__init_3(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        // clientConfig and persistenceStore are locals so their values can be saved in slots _6
        // and _8 of the frame; both are null when written to ___init.
        Object clientConfig = null;
        Object persistenceStore = null;
        Object savedSecond = null;
        Object initResult = null;
        Object savedFourth = null;
        int initIsNil = 0;
        Object savedFifth = null;
        int initIsError = 0;
        ErrorValue initError = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // This step's frame keeps initResult in slot _11 and the flags in _15 and _19.
            ballerina_websub_1_0_0__init_3Frame frame_ = (ballerina_websub_1_0_0__init_3Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            typedesc = frame_._1;
            clientConfig = frame_._6;
            persistenceStore = frame_._8;
            savedSecond = frame_._10;
            initResult = frame_._11;
            savedFourth = frame_._14;
            initIsNil = frame_._15 ? 1 : 0;
            savedFifth = frame_._16;
            initIsError = frame_._19 ? 1 : 0;
            initError = frame_._21;
            state = frame_.state;
        }
        switch (state) {
            case 0:
                // $typedesc$RemotePublishConfig has no import, so it is a class of this same
                // package; it wraps the RemotePublishConfig type held in this module's ___init.
                typedesc = new $typedesc$RemotePublishConfig(
                        ballerina.websub._1_0_0.___init.$type$RemotePublishConfig, new MapValue[] {});
                // An empty entry array is passed, so no field of the record is set explicitly
                // here.
                ballerina.websub._1_0_0.___init.remotePublishConfig = (MapValue) typedesc.instantiate(__strand,
                        new MappingInitialValueEntry[0]);
                // Topic registration is not required by default.
                ballerina.websub._1_0_0.___init.hubTopicRegistrationRequired = false;
                ballerina.websub._1_0_0.___init.hubPublicUrl = new BmpStringValue("");
                clientConfig = null;
                // hubClientConfig starts as nil (Java null).
                ballerina.websub._1_0_0.___init.hubClientConfig = clientConfig;
                persistenceStore = null;
                // The persistence store starts as nil, and the next line turns persistence off.
                ballerina.websub._1_0_0.___init.hubPersistenceStoreImpl = persistenceStore;
                ballerina.websub._1_0_0.___init.hubPersistenceEnabled = false;
            case 1:
                // A resumed run re-enters here, after the defaults above have been written.
                state = 1;
                // init_4 creates the pending-request map next.
                initResult = ballerina_websub_1_0_0__init_4(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
            case 2:
                if (initIsNil > 0) {
                    returnValue = null;
                    return returnValue;
                }
                // An error value from the later steps is detected here and returned in case 4.
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
            case 4:
                if (initIsError > 0) {
                    returnValue = initResult;
                    return returnValue;
                }
                returnValue = null;
                return returnValue;
            case 3:
                returnValue = null;
                return returnValue;
            case 5:
                return returnValue;
            case 6:
            case 7:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
            case 10:
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_3Frame frame_ = new ballerina_websub_1_0_0__init_3Frame();
        // Saves this step's locals in its own slot layout, ending with state 1.
        frame_._0 = returnValue;
        frame_._1 = typedesc;
        frame_._6 = clientConfig;
        frame_._8 = persistenceStore;
        frame_._10 = savedSecond;
        frame_._11 = initResult;
        frame_._14 = savedFourth;
        frame_._15 = initIsNil != 0;
        frame_._16 = savedFifth;
        frame_._19 = initIsError != 0;
        frame_._21 = initError;
        frame_.state = state;
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Fifth step: creates pendingRequests as an empty map whose values are typed
     * PendingSubscriptionChangeRequest, then calls init_5. Results from init_5 are handled as in
     * the other steps: an error value is returned, anything else gives null.
     */
    public static Object ballerina_websub_1_0_0__init_4(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        Object savedFirst = null;
        Object initResult = null;
        Object savedSecond = null;
        int initIsNil = 0;
        Object savedThird = null;
        int initIsError = 0;
        ErrorValue initError = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // This frame type has no slots for key or flag values of an entry, so savedFirst and
            // initResult sit lower, in _3 and _4.
            ballerina_websub_1_0_0__init_4Frame frame_ = (ballerina_websub_1_0_0__init_4Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            typedesc = frame_._1;
            savedFirst = frame_._3;
            initResult = frame_._4;
            savedSecond = frame_._7;
            initIsNil = frame_._8 ? 1 : 0;
            savedThird = frame_._9;
            initIsError = frame_._12 ? 1 : 0;
            initError = frame_._14;
            state = frame_.state;
        }
        switch (state) {
            case 0:
                // No dedicated descriptor class is used here: a map type constrained to
                // PendingSubscriptionChangeRequest is built inline and wrapped in a
                // TypedescValueImpl.
                typedesc = new TypedescValueImpl(new BMapType(
                        ballerina.websub._1_0_0.___init.$type$PendingSubscriptionChangeRequest, false),
                        new MapValue[] {});
                // Instantiated with no entries, so the shared pendingRequests map starts empty.
                ballerina.websub._1_0_0.___init.pendingRequests = (MapValue) typedesc.instantiate(__strand,
                        new MappingInitialValueEntry[0]);
            case 1:
                // Saving state 1 lets a resumed run skip rebuilding the map and go straight to
                // init_5.
                state = 1;
                // init_5 builds the cache config that init_6 depends on.
                initResult = ballerina_websub_1_0_0__init_5(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // A nil result ends the step with null.
                initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
            case 2:
                if (initIsNil > 0) {
                    returnValue = null;
                    return returnValue;
                }
                // checkIsType here separates an error value from any other non-nil result.
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
            case 4:
                if (initIsError > 0) {
                    returnValue = initResult;
                    return returnValue;
                }
                returnValue = null;
                return returnValue;
            case 3:
                returnValue = null;
                return returnValue;
            case 5:
                return returnValue;
            case 6:
            case 7:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
            case 10:
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_4Frame frame_ = new ballerina_websub_1_0_0__init_4Frame();
        // Only the slots read in the load block are written back.
        frame_._0 = returnValue;
        frame_._1 = typedesc;
        frame_._3 = savedFirst;
        frame_._4 = initResult;
        frame_._7 = savedSecond;
        frame_._8 = initIsNil != 0;
        frame_._9 = savedThird;
        frame_._12 = initIsError != 0;
        frame_._14 = initError;
        frame_.state = state;
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Sixth step: builds config as a CacheConfig record from the cache module with
     * defaultMaxAgeInSeconds set to 172800, then calls init_6, which passes config into the
     * cache's $init$. An error value from init_6 is returned; anything else gives null.
     */
    public static Object ballerina_websub_1_0_0__init_5(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        TypedescValue typedesc = null;
        BString key = null;
        // maxAgeSeconds is a long and goes to frame slot _4, where the auth steps keep a boolean.
        long maxAgeSeconds = 0L;
        Object savedFirst = null;
        Object initResult = null;
        Object savedSecond = null;
        int initIsNil = 0;
        Object savedThird = null;
        int initIsError = 0;
        ErrorValue initError = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // The frame popped here must be this step's own, pushed when init_6 yielded underneath
            // it.
            ballerina_websub_1_0_0__init_5Frame frame_ = (ballerina_websub_1_0_0__init_5Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            typedesc = frame_._1;
            key = frame_._3;
            maxAgeSeconds = frame_._4;
            savedFirst = frame_._5;
            initResult = frame_._6;
            savedSecond = frame_._9;
            initIsNil = frame_._10 ? 1 : 0;
            savedThird = frame_._11;
            initIsError = frame_._14 ? 1 : 0;
            initError = frame_._16;
            state = frame_.state;
        }
        switch (state) {
            case 0:
                // The CacheConfig type and descriptor come from the cache module.
                typedesc = new $typedesc$CacheConfig(ballerina.cache._2_0_0.___init.$type$CacheConfig, new MapValue[] {});
                key = new BmpStringValue("defaultMaxAgeInSeconds");
                // 172800 seconds is 48 hours, twice the 86400 used for hubLeaseSeconds.
                maxAgeSeconds = 172800L;
                MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                entries[0] = new MappingInitialValueEntry.KeyValueEntry(key, maxAgeSeconds);
                // config has to be in place before init_6 runs, since init_6 reads ___init.config
                // as the first argument to the cache's $init$; calling init_6 only after this line
                // keeps that order.
                ballerina.websub._1_0_0.___init.config = (MapValue) typedesc.instantiate(__strand,
                        entries);
            case 1:
                // A resume re-enters at the init_6 call with config already built.
                state = 1;
                // init_6 is the last step and does the cache set-up and annotation registration.
                initResult = ballerina_websub_1_0_0__init_6(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // init_6 ends with null, so on a finished chain this sets initIsNil = 1 and the
                // step returns null.
                initIsNil = TypeChecker.isEqual(initResult, null) ? 1 : 0;
            case 2:
                if (initIsNil > 0) {
                    returnValue = null;
                    return returnValue;
                }
                initIsError = TypeChecker.checkIsType(initResult, BTypes.typeError) ? 1 : 0;
            case 4:
                if (initIsError > 0) {
                    returnValue = initResult;
                    return returnValue;
                }
                returnValue = null;
                return returnValue;
            case 3:
                returnValue = null;
                return returnValue;
            case 5:
                return returnValue;
            case 6:
            case 7:
                returnValue = null;
                return returnValue;
            case 8:
            case 9:
            case 10:
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_5Frame frame_ = new ballerina_websub_1_0_0__init_5Frame();
        // Saves the locals, including the long maxAgeSeconds, in this step's slot layout.
        frame_._0 = returnValue;
        frame_._1 = typedesc;
        frame_._3 = key;
        frame_._4 = maxAgeSeconds;
        frame_._5 = savedFirst;
        frame_._6 = initResult;
        frame_._9 = savedSecond;
        frame_._10 = initIsNil != 0;
        frame_._11 = savedThird;
        frame_._14 = initIsError != 0;
        frame_._16 = initError;
        frame_.state = state;
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Last step: creates the Cache object, calls its $init$ with config and true, publishes it as
     * subscriberCallbackClientCache, then stores annotation maps in ___init.$annotation_data, one
     * call per state from 2 to 26. The maps for the anonymous service and its publish and
     * subscribe resources come from local adapter lambdas; the rest come from $annot_func$ methods
     * of commons, publisher_client, subscriber_client and subscriber_service_endpoint. Each of
     * those calls may yield, so each has its own state, and the method saves all its locals so a
     * resumed run re-enters at the call that yielded. It returns null when done.
     */
    public static Object ballerina_websub_1_0_0__init_6(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each annotation entry has three locals: the raw result, the value stored, and the key
        // string; they are all frame-saved so that a resume can finish an interrupted entry.
        Object cache = null;
        Object cacheInitResult = null;
        Object anonServiceObj = null;
        FPValue anonServiceFn = null;
        BString anonServiceName = null;
        Object processWebSubNotificationObj = null;
        MapValue processWebSubNotificationFn = null;
        BString processWebSubNotificationName = null;
        Object extractTopicAndHubUrlsObj = null;
        MapValue extractTopicAndHubUrlsFn = null;
        BString extractTopicAndHubUrlsName = null;
        Object buildTopicRegistrationChangeRequestObj = null;
        MapValue buildTopicRegistrationChangeRequestFn = null;
        BString buildTopicRegistrationChangeRequestName = null;
        Object buildSubscriptionChangeRequestObj = null;
        MapValue buildSubscriptionChangeRequestFn = null;
        BString buildSubscriptionChangeRequestName = null;
        Object processHubResponseObj = null;
        MapValue processHubResponseFn = null;
        BString processHubResponseName = null;
        Object invokeClientConnectorOnRedirectionObj = null;
        MapValue invokeClientConnectorOnRedirectionFn = null;
        BString invokeClientConnectorOnRedirectionName = null;
        Object subscribeWithRetriesObj = null;
        MapValue subscribeWithRetriesFn = null;
        BString subscribeWithRetriesName = null;
        Object unsubscribeWithRetriesObj = null;
        MapValue unsubscribeWithRetriesFn = null;
        BString unsubscribeWithRetriesName = null;
        Object retrieveHubAndTopicUrlObj = null;
        MapValue retrieveHubAndTopicUrlFn = null;
        BString retrieveHubAndTopicUrlName = null;
        Object notificationGetHeaderObj = null;
        MapValue notificationGetHeaderFn = null;
        BString notificationGetHeaderName = null;
        Object notificationGetHeadersObj = null;
        MapValue notificationGetHeadersFn = null;
        BString notificationGetHeadersName = null;
        Object notificationGetHeaderNamesObj = null;
        MapValue notificationGetHeaderNamesFn = null;
        BString notificationGetHeaderNamesName = null;
        Object notificationGetContentTypeObj = null;
        MapValue notificationGetContentTypeFn = null;
        BString notificationGetContentTypeName = null;
        Object notificationGetJsonPayloadObj = null;
        MapValue notificationGetJsonPayloadFn = null;
        BString notificationGetJsonPayloadName = null;
        Object notificationGetXmlPayloadObj = null;
        MapValue notificationGetXmlPayloadFn = null;
        BString notificationGetXmlPayloadName = null;
        Object notificationGetTextPayloadObj = null;
        MapValue notificationGetTextPayloadFn = null;
        BString notificationGetTextPayloadName = null;
        Object notificationGetByteChannelObj = null;
        MapValue notificationGetByteChannelFn = null;
        BString notificationGetByteChannelName = null;
        Object notificationGetBinaryPayloadObj = null;
        MapValue notificationGetBinaryPayloadFn = null;
        BString notificationGetBinaryPayloadName = null;
        Object notificationGetFormParamsObj = null;
        MapValue notificationGetFormParamsFn = null;
        BString notificationGetFormParamsName = null;
        Object anonPublishObj = null;
        FPValue anonPublishFn = null;
        BString anonPublishName = null;
        Object anonSubscribeObj = null;
        FPValue anonSubscribeFn = null;
        BString anonSubscribeName = null;
        Object publisherClientRegisterTopicObj = null;
        MapValue publisherClientRegisterTopicFn = null;
        BString publisherClientRegisterTopicName = null;
        Object publisherClientUnregisterTopicObj = null;
        MapValue publisherClientUnregisterTopicFn = null;
        BString publisherClientUnregisterTopicName = null;
        Object publisherClientPublishUpdateObj = null;
        MapValue publisherClientPublishUpdateFn = null;
        BString publisherClientPublishUpdateName = null;
        Object publisherClientNotifyUpdateObj = null;
        MapValue publisherClientNotifyUpdateFn = null;
        BString publisherClientNotifyUpdateName = null;
        Object subscriptionClientSubscribeObj = null;
        MapValue subscriptionClientSubscribeFn = null;
        BString subscriptionClientSubscribeName = null;
        Object unsubscribeObj = null;
        MapValue unsubscribeFn = null;
        BString unsubscribeName = null;
        Object returnValue = null;
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (__strand.resumeIndex > 0) {
            // Restores every entry's locals, including the ones for entries already stored before
            // the yield.
            ballerina_websub_1_0_0__init_6Frame frame_ = (ballerina_websub_1_0_0__init_6Frame) __strand.frames[--__strand.resumeIndex];
            returnValue = frame_._0;
            cache = frame_._1;
            cacheInitResult = frame_._5;
            anonServiceObj = frame_._7;
            anonServiceFn = frame_._8;
            anonServiceName = frame_._10;
            processWebSubNotificationObj = frame_._11;
            processWebSubNotificationFn = frame_._12;
            processWebSubNotificationName = frame_._14;
            extractTopicAndHubUrlsObj = frame_._15;
            extractTopicAndHubUrlsFn = frame_._16;
            extractTopicAndHubUrlsName = frame_._18;
            buildTopicRegistrationChangeRequestObj = frame_._19;
            buildTopicRegistrationChangeRequestFn = frame_._20;
            buildTopicRegistrationChangeRequestName = frame_._22;
            buildSubscriptionChangeRequestObj = frame_._23;
            buildSubscriptionChangeRequestFn = frame_._24;
            buildSubscriptionChangeRequestName = frame_._26;
            processHubResponseObj = frame_._27;
            processHubResponseFn = frame_._28;
            processHubResponseName = frame_._30;
            invokeClientConnectorOnRedirectionObj = frame_._31;
            invokeClientConnectorOnRedirectionFn = frame_._32;
            invokeClientConnectorOnRedirectionName = frame_._34;
            subscribeWithRetriesObj = frame_._35;
            subscribeWithRetriesFn = frame_._36;
            subscribeWithRetriesName = frame_._38;
            unsubscribeWithRetriesObj = frame_._39;
            unsubscribeWithRetriesFn = frame_._40;
            unsubscribeWithRetriesName = frame_._42;
            retrieveHubAndTopicUrlObj = frame_._43;
            retrieveHubAndTopicUrlFn = frame_._44;
            retrieveHubAndTopicUrlName = frame_._46;
            notificationGetHeaderObj = frame_._47;
            notificationGetHeaderFn = frame_._48;
            notificationGetHeaderName = frame_._50;
            notificationGetHeadersObj = frame_._51;
            notificationGetHeadersFn = frame_._52;
            notificationGetHeadersName = frame_._54;
            notificationGetHeaderNamesObj = frame_._55;
            notificationGetHeaderNamesFn = frame_._56;
            notificationGetHeaderNamesName = frame_._58;
            notificationGetContentTypeObj = frame_._59;
            notificationGetContentTypeFn = frame_._60;
            notificationGetContentTypeName = frame_._62;
            notificationGetJsonPayloadObj = frame_._63;
            notificationGetJsonPayloadFn = frame_._64;
            notificationGetJsonPayloadName = frame_._66;
            notificationGetXmlPayloadObj = frame_._67;
            notificationGetXmlPayloadFn = frame_._68;
            notificationGetXmlPayloadName = frame_._70;
            notificationGetTextPayloadObj = frame_._71;
            notificationGetTextPayloadFn = frame_._72;
            notificationGetTextPayloadName = frame_._74;
            notificationGetByteChannelObj = frame_._75;
            notificationGetByteChannelFn = frame_._76;
            notificationGetByteChannelName = frame_._78;
            notificationGetBinaryPayloadObj = frame_._79;
            notificationGetBinaryPayloadFn = frame_._80;
            notificationGetBinaryPayloadName = frame_._82;
            notificationGetFormParamsObj = frame_._83;
            notificationGetFormParamsFn = frame_._84;
            notificationGetFormParamsName = frame_._86;
            anonPublishObj = frame_._87;
            anonPublishFn = frame_._88;
            anonPublishName = frame_._90;
            anonSubscribeObj = frame_._91;
            anonSubscribeFn = frame_._92;
            anonSubscribeName = frame_._94;
            publisherClientRegisterTopicObj = frame_._95;
            publisherClientRegisterTopicFn = frame_._96;
            publisherClientRegisterTopicName = frame_._98;
            publisherClientUnregisterTopicObj = frame_._99;
            publisherClientUnregisterTopicFn = frame_._100;
            publisherClientUnregisterTopicName = frame_._102;
            publisherClientPublishUpdateObj = frame_._103;
            publisherClientPublishUpdateFn = frame_._104;
            publisherClientPublishUpdateName = frame_._106;
            publisherClientNotifyUpdateObj = frame_._107;
            publisherClientNotifyUpdateFn = frame_._108;
            publisherClientNotifyUpdateName = frame_._110;
            subscriptionClientSubscribeObj = frame_._111;
            subscriptionClientSubscribeFn = frame_._112;
            subscriptionClientSubscribeName = frame_._114;
            unsubscribeObj = frame_._115;
            unsubscribeFn = frame_._116;
            unsubscribeName = frame_._118;
            state = frame_.state;
        }
        switch (state) {
            case 0:
                // Created only in state 0; on resume the same object comes back from frame slot
                // _1, so $init$ is called on it again rather than on a new cache.
                cache = new $value$Cache((BObjectType) ballerina.cache._2_0_0.___init.$type$Cache);
            case 1:
                state = 1;
                // A fresh argument array is built on each pass through state 1: ___init.config
                // from init_5, then the boolean true.
                ObjectValue cacheValue = (ObjectValue) cache;
                Object[] callArgs = new Object[2];
                callArgs[0] = ballerina.websub._1_0_0.___init.config;
                callArgs[1] = true;
                // $init$ runs on this strand and may yield; its result is kept in cacheInitResult
                // so it can be saved in slot _5.
                cacheInitResult = cacheValue.call(__strand, "$init$", callArgs);
                if (__strand.isYielded()) {
                    break;
                }
                // The cache is published only after $init$ returns without yielding, so it is
                // never stored in ___init before its $init$ has completed.
                ballerina.websub._1_0_0.___init.subscriberCallbackClientCache = (ObjectValue) cache;
                // Wraps the adapter $annot_func$0$lambda0$ as a function value whose type takes no
                // parameters and returns map<any>.
                FPValue anonServiceHandler = new FPValue(websub::$annot_func$0$lambda0$,
                        new BFunctionType(new BType[] {}, null, new BMapType(BTypes.typeAny, false)), null, false);
                // Annotations for this function value are looked up in $annotation_data under the
                // name $annot_func$0.
                AnnotationUtils.processFPValueAnnotations(anonServiceHandler, ballerina.websub._1_0_0.___init.$annotation_data, "$annot_func$0");
                anonServiceFn = anonServiceHandler;
                anonServiceObj = anonServiceFn;
                anonServiceName = new BmpStringValue("$anonService$0$$service$1");
                // Stores the function value under the anonymous service's key; this entry and the
                // one after are built in state 1 after the cache step and need no yield point.
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, anonServiceName, anonServiceObj);
            case 2:
                // Each later case has the same shape: record the state, call an $annot_func$ that
                // may yield, then on success store the returned map under a readable key;
                // recording the state first means a resume repeats only the interrupted call and
                // never an entry already stored.
                state = 2;
                // The map for processWebSubNotification comes from commons.$annot_func$1; on a
                // yield it is saved in slot _12 and not yet stored.
                processWebSubNotificationFn = ballerina.websub._1_0_0.commons.$annot_func$1(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                processWebSubNotificationObj = processWebSubNotificationFn;
                processWebSubNotificationName = new BmpStringValue("processWebSubNotification");
                // Top-level functions are keyed by their bare names, as here.
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, processWebSubNotificationName, processWebSubNotificationObj);
            case 3:
                state = 3;
                // extractTopicAndHubUrls is also served by commons.
                extractTopicAndHubUrlsFn = ballerina.websub._1_0_0.commons.$annot_func$3(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                extractTopicAndHubUrlsObj = extractTopicAndHubUrlsFn;
                extractTopicAndHubUrlsName = new BmpStringValue("extractTopicAndHubUrls");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, extractTopicAndHubUrlsName, extractTopicAndHubUrlsObj);
            case 4:
                state = 4;
                // This entry comes from publisher_client; the next several come from
                // subscriber_client.
                buildTopicRegistrationChangeRequestFn = ballerina.websub._1_0_0.publisher_client.$annot_func$6(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                buildTopicRegistrationChangeRequestObj = buildTopicRegistrationChangeRequestFn;
                buildTopicRegistrationChangeRequestName = new BmpStringValue("buildTopicRegistrationChangeRequest");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, buildTopicRegistrationChangeRequestName, buildTopicRegistrationChangeRequestObj);
            case 5:
                state = 5;
                // The key names the function, while the map comes from
                // subscriber_client.$annot_func$9.
                buildSubscriptionChangeRequestFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$9(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                buildSubscriptionChangeRequestObj = buildSubscriptionChangeRequestFn;
                buildSubscriptionChangeRequestName = new BmpStringValue("buildSubscriptionChangeRequest");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, buildSubscriptionChangeRequestName, buildSubscriptionChangeRequestObj);
            case 6:
                state = 6;
                processHubResponseFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$11(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                processHubResponseObj = processHubResponseFn;
                processHubResponseName = new BmpStringValue("processHubResponse");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, processHubResponseName, processHubResponseObj);
            case 7:
                state = 7;
                // A yield here saves state 7, and the resumed run re-enters at this call.
                invokeClientConnectorOnRedirectionFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$15(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                invokeClientConnectorOnRedirectionObj = invokeClientConnectorOnRedirectionFn;
                invokeClientConnectorOnRedirectionName = new BmpStringValue("invokeClientConnectorOnRedirection");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, invokeClientConnectorOnRedirectionName, invokeClientConnectorOnRedirectionObj);
            case 8:
                state = 8;
                // subscribeWithRetries and unsubscribeWithRetries follow in states 8 and 9.
                subscribeWithRetriesFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$18(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                subscribeWithRetriesObj = subscribeWithRetriesFn;
                subscribeWithRetriesName = new BmpStringValue("subscribeWithRetries");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, subscribeWithRetriesName, subscribeWithRetriesObj);
            case 9:
                state = 9;
                unsubscribeWithRetriesFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$20(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                unsubscribeWithRetriesObj = unsubscribeWithRetriesFn;
                unsubscribeWithRetriesName = new BmpStringValue("unsubscribeWithRetries");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, unsubscribeWithRetriesName, unsubscribeWithRetriesObj);
            case 10:
                state = 10;
                // subscriber_service_endpoint supplies the map for retrieveHubAndTopicUrl.
                retrieveHubAndTopicUrlFn = ballerina.websub._1_0_0.subscriber_service_endpoint.$annot_func$22(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                retrieveHubAndTopicUrlObj = retrieveHubAndTopicUrlFn;
                retrieveHubAndTopicUrlName = new BmpStringValue("retrieveHubAndTopicUrl");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, retrieveHubAndTopicUrlName, retrieveHubAndTopicUrlObj);
            case 11:
                state = 11;
                // From here to state 20 the maps come from commons and the keys use the
                // Notification.methodName form.
                notificationGetHeaderFn = ballerina.websub._1_0_0.commons.$annot_func$24(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetHeaderObj = notificationGetHeaderFn;
                notificationGetHeaderName = new BmpStringValue("Notification.getHeader");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetHeaderName, notificationGetHeaderObj);
            case 12:
                state = 12;
                notificationGetHeadersFn = ballerina.websub._1_0_0.commons.$annot_func$26(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetHeadersObj = notificationGetHeadersFn;
                notificationGetHeadersName = new BmpStringValue("Notification.getHeaders");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetHeadersName, notificationGetHeadersObj);
            case 13:
                state = 13;
                notificationGetHeaderNamesFn = ballerina.websub._1_0_0.commons.$annot_func$28(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetHeaderNamesObj = notificationGetHeaderNamesFn;
                notificationGetHeaderNamesName = new BmpStringValue("Notification.getHeaderNames");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetHeaderNamesName, notificationGetHeaderNamesObj);
            case 14:
                state = 14;
                notificationGetContentTypeFn = ballerina.websub._1_0_0.commons.$annot_func$30(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetContentTypeObj = notificationGetContentTypeFn;
                notificationGetContentTypeName = new BmpStringValue("Notification.getContentType");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetContentTypeName, notificationGetContentTypeObj);
            case 15:
                state = 15;
                // getJsonPayload, getXmlPayload and getTextPayload take states 15 to 17 in that
                // order.
                notificationGetJsonPayloadFn = ballerina.websub._1_0_0.commons.$annot_func$32(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetJsonPayloadObj = notificationGetJsonPayloadFn;
                notificationGetJsonPayloadName = new BmpStringValue("Notification.getJsonPayload");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetJsonPayloadName, notificationGetJsonPayloadObj);
            case 16:
                state = 16;
                notificationGetXmlPayloadFn = ballerina.websub._1_0_0.commons.$annot_func$34(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetXmlPayloadObj = notificationGetXmlPayloadFn;
                notificationGetXmlPayloadName = new BmpStringValue("Notification.getXmlPayload");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetXmlPayloadName, notificationGetXmlPayloadObj);
            case 17:
                state = 17;
                notificationGetTextPayloadFn = ballerina.websub._1_0_0.commons.$annot_func$36(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetTextPayloadObj = notificationGetTextPayloadFn;
                notificationGetTextPayloadName = new BmpStringValue("Notification.getTextPayload");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetTextPayloadName, notificationGetTextPayloadObj);
            case 18:
                state = 18;
                // getByteChannel and getBinaryPayload follow in states 18 and 19.
                notificationGetByteChannelFn = ballerina.websub._1_0_0.commons.$annot_func$38(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetByteChannelObj = notificationGetByteChannelFn;
                notificationGetByteChannelName = new BmpStringValue("Notification.getByteChannel");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetByteChannelName, notificationGetByteChannelObj);
            case 19:
                state = 19;
                notificationGetBinaryPayloadFn = ballerina.websub._1_0_0.commons.$annot_func$40(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetBinaryPayloadObj = notificationGetBinaryPayloadFn;
                notificationGetBinaryPayloadName = new BmpStringValue("Notification.getBinaryPayload");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetBinaryPayloadName, notificationGetBinaryPayloadObj);
            case 20:
                state = 20;
                notificationGetFormParamsFn = ballerina.websub._1_0_0.commons.$annot_func$42(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                notificationGetFormParamsObj = notificationGetFormParamsFn;
                notificationGetFormParamsName = new BmpStringValue("Notification.getFormParams");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, notificationGetFormParamsName, notificationGetFormParamsObj);
                // The publish and subscribe function values are built inside state 20, right after
                // the getFormParams store, because building them does not yield; a resume at state
                // 21 therefore does not build or store them twice.
                FPValue publishHandler = new FPValue(websub::$annot_func$45$lambda1$,
                        new BFunctionType(new BType[] {}, null, new BMapType(BTypes.typeAny, false)), null, false);
                // Looked up under $annot_func$45, the same name as the hub_service method the
                // adapter calls.
                AnnotationUtils.processFPValueAnnotations(publishHandler, ballerina.websub._1_0_0.___init.$annotation_data, "$annot_func$45");
                anonPublishFn = publishHandler;
                anonPublishObj = anonPublishFn;
                // Keyed as the anonymous service's key plus .publish, matching the entry stored in
                // state 1.
                anonPublishName = new BmpStringValue("$anonService$0$$service$1.publish");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, anonPublishName, anonPublishObj);
                FPValue subscribeHandler = new FPValue(websub::$annot_func$46$lambda2$,
                        new BFunctionType(new BType[] {}, null, new BMapType(BTypes.typeAny, false)), null, false);
                // Looked up under $annot_func$46, paired with the subscribe adapter.
                AnnotationUtils.processFPValueAnnotations(subscribeHandler, ballerina.websub._1_0_0.___init.$annotation_data, "$annot_func$46");
                anonSubscribeFn = subscribeHandler;
                anonSubscribeObj = anonSubscribeFn;
                // Keyed as the anonymous service's key plus .subscribe.
                anonSubscribeName = new BmpStringValue("$anonService$0$$service$1.subscribe");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, anonSubscribeName, anonSubscribeObj);
            case 21:
                state = 21;
                // PublisherClient methods take states 21 to 24, keyed PublisherClient.methodName.
                publisherClientRegisterTopicFn = ballerina.websub._1_0_0.publisher_client.$annot_func$47(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                publisherClientRegisterTopicObj = publisherClientRegisterTopicFn;
                publisherClientRegisterTopicName = new BmpStringValue("PublisherClient.registerTopic");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, publisherClientRegisterTopicName, publisherClientRegisterTopicObj);
            case 22:
                state = 22;
                publisherClientUnregisterTopicFn = ballerina.websub._1_0_0.publisher_client.$annot_func$49(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                publisherClientUnregisterTopicObj = publisherClientUnregisterTopicFn;
                publisherClientUnregisterTopicName = new BmpStringValue("PublisherClient.unregisterTopic");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, publisherClientUnregisterTopicName, publisherClientUnregisterTopicObj);
            case 23:
                state = 23;
                publisherClientPublishUpdateFn = ballerina.websub._1_0_0.publisher_client.$annot_func$51(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                publisherClientPublishUpdateObj = publisherClientPublishUpdateFn;
                publisherClientPublishUpdateName = new BmpStringValue("PublisherClient.publishUpdate");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, publisherClientPublishUpdateName, publisherClientPublishUpdateObj);
            case 24:
                state = 24;
                publisherClientNotifyUpdateFn = ballerina.websub._1_0_0.publisher_client.$annot_func$53(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                publisherClientNotifyUpdateObj = publisherClientNotifyUpdateFn;
                publisherClientNotifyUpdateName = new BmpStringValue("PublisherClient.notifyUpdate");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, publisherClientNotifyUpdateName, publisherClientNotifyUpdateObj);
            case 25:
                state = 25;
                // SubscriptionClient.subscribe comes from subscriber_client.$annot_func$55.
                subscriptionClientSubscribeFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$55(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                subscriptionClientSubscribeObj = subscriptionClientSubscribeFn;
                subscriptionClientSubscribeName = new BmpStringValue("SubscriptionClient.subscribe");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, subscriptionClientSubscribeName, subscriptionClientSubscribeObj);
            case 26:
                state = 26;
                // This is the last call in the chain that can yield.
                unsubscribeFn = ballerina.websub._1_0_0.subscriber_client.$annot_func$57(__strand);
                if (__strand.isYielded()) {
                    break;
                }
                // The final entry is stored through two new locals declared here rather than
                // through unsubscribeObj and unsubscribeName.
                MapValue unsubscribeMap = unsubscribeFn;
                BmpStringValue unsubscribeKey = new BmpStringValue("SubscriptionClient.unsubscribe");
                MapUtils.handleMapStore(ballerina.websub._1_0_0.___init.$annotation_data, unsubscribeKey, unsubscribeMap);
                // Null marks the whole chain as finished; init_5 then sees nil and each earlier
                // step also returns null.
                returnValue = null;
            case 27:
            case 28:
            case 29:
                // States 27 to 29 only return the current value.
                return returnValue;
            default:
                break;
        }
        // the strand yielded: save the locals so the call can resume here
        ballerina_websub_1_0_0__init_6Frame frame_ = new ballerina_websub_1_0_0__init_6Frame();
        // Every entry's locals are saved, whatever state the yield happened in.
        frame_._0 = returnValue;
        // cache holds the $value$Cache made in state 0 and is cast to ObjectValue for slot _1.
        frame_._1 = (ObjectValue) cache;
        frame_._5 = cacheInitResult;
        frame_._7 = anonServiceObj;
        frame_._8 = anonServiceFn;
        frame_._10 = anonServiceName;
        frame_._11 = processWebSubNotificationObj;
        frame_._12 = processWebSubNotificationFn;
        frame_._14 = processWebSubNotificationName;
        frame_._15 = extractTopicAndHubUrlsObj;
        frame_._16 = extractTopicAndHubUrlsFn;
        frame_._18 = extractTopicAndHubUrlsName;
        frame_._19 = buildTopicRegistrationChangeRequestObj;
        frame_._20 = buildTopicRegistrationChangeRequestFn;
        frame_._22 = buildTopicRegistrationChangeRequestName;
        frame_._23 = buildSubscriptionChangeRequestObj;
        frame_._24 = buildSubscriptionChangeRequestFn;
        frame_._26 = buildSubscriptionChangeRequestName;
        frame_._27 = processHubResponseObj;
        frame_._28 = processHubResponseFn;
        frame_._30 = processHubResponseName;
        frame_._31 = invokeClientConnectorOnRedirectionObj;
        frame_._32 = invokeClientConnectorOnRedirectionFn;
        frame_._34 = invokeClientConnectorOnRedirectionName;
        frame_._35 = subscribeWithRetriesObj;
        frame_._36 = subscribeWithRetriesFn;
        frame_._38 = subscribeWithRetriesName;
        frame_._39 = unsubscribeWithRetriesObj;
        frame_._40 = unsubscribeWithRetriesFn;
        frame_._42 = unsubscribeWithRetriesName;
        frame_._43 = retrieveHubAndTopicUrlObj;
        frame_._44 = retrieveHubAndTopicUrlFn;
        frame_._46 = retrieveHubAndTopicUrlName;
        frame_._47 = notificationGetHeaderObj;
        frame_._48 = notificationGetHeaderFn;
        frame_._50 = notificationGetHeaderName;
        frame_._51 = notificationGetHeadersObj;
        frame_._52 = notificationGetHeadersFn;
        frame_._54 = notificationGetHeadersName;
        frame_._55 = notificationGetHeaderNamesObj;
        frame_._56 = notificationGetHeaderNamesFn;
        frame_._58 = notificationGetHeaderNamesName;
        frame_._59 = notificationGetContentTypeObj;
        frame_._60 = notificationGetContentTypeFn;
        frame_._62 = notificationGetContentTypeName;
        frame_._63 = notificationGetJsonPayloadObj;
        frame_._64 = notificationGetJsonPayloadFn;
        frame_._66 = notificationGetJsonPayloadName;
        frame_._67 = notificationGetXmlPayloadObj;
        frame_._68 = notificationGetXmlPayloadFn;
        frame_._70 = notificationGetXmlPayloadName;
        frame_._71 = notificationGetTextPayloadObj;
        frame_._72 = notificationGetTextPayloadFn;
        frame_._74 = notificationGetTextPayloadName;
        frame_._75 = notificationGetByteChannelObj;
        frame_._76 = notificationGetByteChannelFn;
        frame_._78 = notificationGetByteChannelName;
        frame_._79 = notificationGetBinaryPayloadObj;
        frame_._80 = notificationGetBinaryPayloadFn;
        frame_._82 = notificationGetBinaryPayloadName;
        frame_._83 = notificationGetFormParamsObj;
        frame_._84 = notificationGetFormParamsFn;
        frame_._86 = notificationGetFormParamsName;
        frame_._87 = anonPublishObj;
        frame_._88 = anonPublishFn;
        frame_._90 = anonPublishName;
        frame_._91 = anonSubscribeObj;
        frame_._92 = anonSubscribeFn;
        frame_._94 = anonSubscribeName;
        frame_._95 = publisherClientRegisterTopicObj;
        frame_._96 = publisherClientRegisterTopicFn;
        frame_._98 = publisherClientRegisterTopicName;
        frame_._99 = publisherClientUnregisterTopicObj;
        frame_._100 = publisherClientUnregisterTopicFn;
        frame_._102 = publisherClientUnregisterTopicName;
        frame_._103 = publisherClientPublishUpdateObj;
        frame_._104 = publisherClientPublishUpdateFn;
        frame_._106 = publisherClientPublishUpdateName;
        frame_._107 = publisherClientNotifyUpdateObj;
        frame_._108 = publisherClientNotifyUpdateFn;
        frame_._110 = publisherClientNotifyUpdateName;
        frame_._111 = subscriptionClientSubscribeObj;
        frame_._112 = subscriptionClientSubscribeFn;
        frame_._114 = subscriptionClientSubscribeName;
        frame_._115 = unsubscribeObj;
        frame_._116 = unsubscribeFn;
        frame_._118 = unsubscribeName;
        // The saved state is the one whose call yielded: a yield inside commons.$annot_func$24
        // saves 11, and the resumed run re-enters at the Notification.getHeader entry.
        frame_.state = state;
        // Pushed after the yielding callee's frames and before init_5's, so on resume it is popped
        // right after init_5 pops its own frame.
        __strand.frames[__strand.resumeIndex++] = frame_;
        return returnValue;
    }

    /**
     * Adapter body for the publish function value: takes its arguments as an Object array whose
     * element 0 must be a Strand, since any other type there throws ClassCastException, and
     * returns hub_service.$annot_func$45's result unchanged.
     */
    public static Object $annot_func$45$lambda1$(Object[] os) {
        return hub_service.$annot_func$45((Strand) os[0]);
    }

    /**
     * Adapter body for the anonymous service's function value stored in state 1; it casts os[0] to
     * Strand in the same way and returns hub_service.$annot_func$0's result.
     */
    public static Object $annot_func$0$lambda0$(Object[] os) {
        return hub_service.$annot_func$0((Strand) os[0]);
    }

    /**
     * Adapter body for the subscribe function value built in state 20; it passes the Strand from
     * os[0] to hub_service.$annot_func$46 and returns its result.
     */
    public static Object $annot_func$46$lambda2$(Object[] os) {
        return hub_service.$annot_func$46((Strand) os[0]);
    }
}
