package ballerina.websub._1_0_0;

/**
 * Holds the locals of {@link websub#ballerina_websub_1_0_0__init_1} while its strand is yielded.
 * init_1 saves the same slots as init_0, so it shares that frame's fields.
 */
public class ballerina_websub_1_0_0__init_1Frame extends ballerina_websub_1_0_0__init_0Frame {
}
