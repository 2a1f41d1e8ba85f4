// Stand-in for the recognition helper module of the speech SDK demo
// (com.baidu.aip.asrwakeup3.core.recog): a listener that does nothing by itself; subclasses
// override the callbacks they need.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public class MessageStatusRecogListener implements IRecogListener {

    /** handler: where the demo posted its status messages; the stand-in posts none. */
    public MessageStatusRecogListener(Handler handler) {
    }

    @Override
    public void onAsrReady() {
    }

    @Override
    public void onAsrBegin() {
    }

    @Override
    public void onAsrEnd() {
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
    }

    @Override
    public void onAsrLongFinish() {
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onAsrExit() {
    }

    @Override
    public void onOfflineLoaded() {
    }

    @Override
    public void onOfflineUnLoaded() {
    }
}
