package extractor;

/**
 * Answers of an extractor job, on the main thread.
 */
public interface ExtractListener {

    void onSuccess(String outPath);

    void onFailure(String errorMsg);

    /**
     * @param percent 0 to 100
     */
    void onProgress(int percent);
}
