/*
 * Holds static byte arrays for a resource name, for loading, disabled, auth-failure and
 * error-response messages, and for further unnamed blocks. ConfigLoader joins resourceName with
 * IR.Base() to locate the configuration resource. The array references are final, but their
 * contents stay mutable.
 */
package com.belsanex.cn.ganga.qihoo.config;

public final class ResourceBytes {
    public static final byte[] resourceName = new byte[] {};
    public static final byte[] loadingTitle = new byte[] {};
    public static final byte[] loadingMessage = new byte[] {};
    public static final byte[] sdkDisabledMessage = new byte[] {};
    public static final byte[] authFailedMessage = new byte[] {};
    public static final byte[] errorResponseMessage = new byte[] {};
    public static final byte[] block6 = new byte[] {};
    public static final byte[] block7 = new byte[] {};
    public static final byte[] block8 = new byte[] {};
    public static final byte[] block9 = new byte[] {};
    public static final byte[] block10 = new byte[] {};
}
