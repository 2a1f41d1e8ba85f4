// Stand-in for the recognition helper module of the speech SDK demo
// (com.baidu.aip.asrwakeup3.core.recog): one recognition result.
package com.baidu.aip.asrwakeup3.core.recog;

public class RecogResult {

    private final String[] resultsRecognition;

    public RecogResult(String[] resultsRecognition) {
        this.resultsRecognition = resultsRecognition != null ? resultsRecognition : new String[0];
    }

    /** The candidate texts, best first (empty when nothing was heard). */
    public String[] getResultsRecognition() {
        return resultsRecognition.clone();
    }
}
