// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: the error type named
// by UnifiedBannerADListener.onNoAD; the app reads nothing from it.
package com.qq.e.comm.util;

/**
 * Empty in this stub, unlike the GDT SDK's AdError, which carries an error code and message
 * (getErrorCode, getErrorMsg).
 */
public class AdError {
}
