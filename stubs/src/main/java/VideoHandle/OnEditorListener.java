// Stand-in for the EpMedia library's VideoHandle.OnEditorListener: how an EpEditor edit ends.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Share of the edit done so far, 0 to 1. */
    void onProgress(float progress);
}
