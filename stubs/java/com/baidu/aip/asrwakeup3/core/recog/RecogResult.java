// Stand-in for the recognition helper module of the speech SDK demo
// (com.baidu.aip.asrwakeup3.core.recog): one recognition result.
package com.baidu.aip.asrwakeup3.core.recog;

public class RecogResult {

    private final String[] resultsRecognition;

    public RecogResult(String[] resultsRecognition) {
        this.resultsRecognition = resultsRecognition;
    }

    /** The candidate texts, best first. */
    public String[] getResultsRecognition() {
        return resultsRecognition;
    }
}
