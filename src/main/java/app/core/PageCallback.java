/*
 * Declares one no-argument, no-result method, onDone, for callers to invoke.
 */
package app.core;

public interface PageCallback {
    void onDone();
}
