/*
 * Callback contract for reporting a float progress value, resetting it, and signalling that the
 * work has finished.
 */
package app.callback;

public interface ProgressCallback{
    void setProgress(float progress);

    void reset();

    void finish();
}
