/*
 * Captures speech with Baidu recognition and live-translates it as it arrives. Once permissions
 * are granted, an event-based recogniser and a MyRecognizer session start with one shared
 * parameter map. When the event recogniser reports ready, a MediaRecorder writes to a cache file
 * and a background thread polls its amplitude to animate the voice button. Each partial result
 * replaces bestResult and is sent for translation, whose callback fills contentVoice. Tapping
 * complete, or a recognition error, stops polling and moves to a result or failure screen;
 * onDestroy cancels recognition and releases the recorder.
 */
package com.dallevex.gwfyq.ui.activity.function;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dallevex.gwfyq.MyApplication;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.dallevex.gwfyq.Utils.view.WXVoiceButton;
import com.dallevex.gwfyq.databinding.ActivitySoundBinding;
import com.dallevex.gwfyq.fanyi.BaiduTranslateHelp;
import com.ralvidex.basemodule.BaseViewBindingActivity;
import com.ralvidex.basemodule.utils.LogUtils;
import com.ralvidex.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SoundActivity extends BaseViewBindingActivity<ActivitySoundBinding> {
    /**
     * Set in init to a new temp file with a .pcm suffix; the recorder writes AMR_NB audio into it
     * regardless of that suffix.
     */
    private String recordFilePath = null;
    private BaiduTranslateHelp audioTranslateHelp;
    private MyRecognizer myRecognizer;
    private EventManager asr;
    private EventListener asrListener;
    /**
     * Latest partial recognition text; the empty string is the "nothing recognised" marker tested
     * when the user taps complete.
     */
    private String bestResult = "";
    /**
     * Written only by the translate callback, so it holds whichever translation last came back for
     * a partial result.
     */
    private String contentVoice = "";
    private WXVoiceButton wxVoiceButton;

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnMainLeft.setOnClickListener(v -> finish());
        File parentFile = mContext.getCacheDir();
        wxVoiceButton = findViewById(R.id.btn_wx_voice);
        File file = null;
        try {
            // createTempFile inserts a generated part between prefix and suffix, so each launch
            // gets a distinct file in the cache directory.
            file = File.createTempFile("recording", ".pcm", parentFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordFilePath = file.getAbsolutePath();
        audioTranslateHelp = new BaiduTranslateHelp();
        audioTranslateHelp.setTranslateAudioListener(new BaiduTranslateHelp.AudioTranslateListener() {
            @Override
            public void result(String content) {
                contentVoice = content;
                Log.e("语音翻译内容", content);
            }
        });
        // baiduYuyin registers this listener, so it must already be assigned when that method
        // runs; only the asr.ready and asr.partial events are acted on.
        asrListener = (name, params, data, offset, length) -> {
            if (name.equals("asr.ready")) {
                // Recording starts only once the recogniser is ready, so the amplitude display
                // begins with the listening session.
                startRecording();
            }
            if (name.equals("asr.partial")) {
                try {
                    JSONObject json = new JSONObject(params);
                    // A missing best_result key throws JSONException, which is caught, so the
                    // previous bestResult and translation stay as they were.
                    bestResult = json.getString("best_result");
                    // The direction pair is chosen again on every partial: a true flag translates
                    // wyw to zh, false translates zh to wyw; five partials for one phrase mean
                    // five translation requests.
                    if (MyApplication.startAnimal) {
                        audioTranslateHelp.setFromTo("wyw", "zh");
                    } else {
                        audioTranslateHelp.setFromTo("zh", "wyw");
                    }
                    audioTranslateHelp.translateAudioTextData(bestResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.bannerBox;
    }

    @Override
    protected void initView() {
        baiduYuyin();
    }

    @Override
    protected void initData() {
        // Cancels recognition and polling before leaving, so no callback or thread keeps writing
        // state into a finishing screen.
        binding.tvAudioComplete.setOnClickListener(v -> {
            myRecognizer.cancel();
            stopRecording();
            if (bestResult.equals("")) {
                startActivity(new Intent(mActivity, FailActivity.class));
            } else {
                // Passes mode 1, the recognised text, its latest translation and false to the
                // result screen.
                AudioTranslateActivity.start(mActivity, 1, bestResult, contentVoice, false);
            }
            finish();
        });
    }

    private void baiduYuyin() {
        asr = EventManagerFactory.create(mContext, "asr");
        asr.registerListener(asrListener);
        // Callbacks are posted through a handler on the calling thread's looper.
        MessageStatusRecogListener listener = new MessageStatusRecogListener(new Handler(Looper.myLooper())) {

            @Override
            public void onAsrAudio(byte[] data, int offset, int length) {
            }

            @Override
            public void onAsrExit() {
            }

            @Override
            public void onAsrFinalResult(String[] results, RecogResult recogResult) {
            }

            @Override
            public void onAsrFinish(RecogResult recogResult) {
                LogUtils.showLog("识别结束");
                myRecognizer.cancel();
                stopRecording();
            }

            @Override
            public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
                ToastUtil.showToast("识别错误,未识别到语音");
                myRecognizer.cancel();
                stopRecording();
                startActivity(new Intent(mActivity, FailActivity.class));
                finish();
            }

            @Override
            public void onAsrLongFinish() {
            }

            @Override
            public void onAsrOnlineNluResult(String nluResult) {
            }

            @Override
            public void onAsrPartialResult(String[] results, RecogResult recogResult) {
                // Only the first candidate of each partial result is logged.
                LogUtils.showLog("results :" + results[0] + "   " + recogResult.getResultsRecognition()[0]);
            }

            @Override
            public void onAsrReady() {
            }

            @Override
            public void onAsrVolume(int volumePercent, int volume) {
                LogUtils.showLog("音量值 volumePercent ：" + volumePercent + "   " + volume);
            }

            @Override
            public void onAsrBegin() {
                LogUtils.showLog("开始录音");
            }

            @Override
            public void onAsrEnd() {
                LogUtils.showLog("结束说话");
                myRecognizer.cancel();
            }

            @Override
            public void onOfflineLoaded() {
            }

            @Override
            public void onOfflineUnLoaded() {
            }
        };
        // Keeps an existing recogniser instead of creating a second one bound to a new listener.
        if (myRecognizer == null) {
            myRecognizer = new MyRecognizer(mContext, listener);
        }

        XXPermissions
                .with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // If any permission is refused, nothing is started and the screen stays
                        // idle until the user leaves.
                        if (allGranted) {
                            // The same map is serialised to JSON for the event recogniser and
                            // handed as-is to MyRecognizer, so both sessions get identical
                            // settings.
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("accept-audio-volume", false);
                            map.put("appid", "YOUR_APP_ID");
                            map.put("key", "YOUR_API_KEY");
                            map.put("appsn", "YOUR_APP_SECRET");
                            String json = new JSONObject(map).toString();
                            asr.send("asr.start", json, null, 0, 0);
                            myRecognizer.start(map);
                        }
                    }

                });

    }

    /**
     * Volatile because the polling thread reads it while the UI thread creates, resets and clears
     * it.
     */
    private volatile MediaRecorder mRecorder;

    /**
     * Reuses an existing recorder after reset or makes a new one, then sets source, format,
     * encoder and file, the order MediaRecorder requires before prepare. On failure it releases
     * the recorder, nulls it, returns false and starts no polling thread.
     */
    private boolean startRecording() {
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(recordFilePath);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return false;
        }
        // Set true before the thread starts because stopRecording leaves it false, which would end
        // the new loop at once.
        runningObtainDecibelThread = true;
        mThread = new ObtainDecibelThread();
        mThread.start();
        return true;
    }

    private volatile boolean runningObtainDecibelThread = true;
    private ObtainDecibelThread mThread;

    /** Polls the recorder amplitude and feeds a scaled level to the voice button. */
    private class ObtainDecibelThread extends Thread {

        @Override
        public void run() {
            while (runningObtainDecibelThread) {
                // Rechecked inside the loop so a recorder nulled by a failed start ends polling
                // instead of being read.
                if ((mRecorder == null) || !runningObtainDecibelThread) {
                    break;
                }
                // getMaxAmplitude reports the peak since the previous call, so each reading covers
                // roughly the last sleep interval.
                int amplitude = mRecorder.getMaxAmplitude();
                // Scales the peak into a 0 to 200 level: an amplitude of 3500 gives 100, and
                // anything from 7000 upward is capped at 200.
                int level = Math.min(200, amplitude / 35);
                Log.e("分贝", level + "");
                try {
                    // Failures from the button are swallowed so one bad update does not end the
                    // polling loop.
                    wxVoiceButton.addVoiceSize(level);
                } catch (Exception e) {
                    e.getMessage();
                }
                try {
                    // Two readings per second; a stop request takes effect after the current sleep
                    // ends.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the flag so the polling loop exits on its next check, drops the thread reference and
     * tells the button to quit; the recorder keeps running until onDestroy stops and releases it.
     */
    private void stopRecording() {
        runningObtainDecibelThread = false;
        if (mThread != null) {
            mThread = null;
        }
        if (wxVoiceButton != null) {
            wxVoiceButton.quit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling ends and the recogniser stops reporting to this screen before the recorder
        // is released.
        runningObtainDecibelThread = false;
        asr.send("asr.cancel", null, null, 0, 0);
        asr.unregisterListener(asrListener);

        if (wxVoiceButton != null) {
            wxVoiceButton.quit();
            wxVoiceButton = null;
        }

        if (mRecorder != null) {
            // stop throws if the recorder never reached a recording state or recorded too little;
            // the exception is caught so the recorder is still reset and released.
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        // Release is wrapped so an exception from the recogniser cannot escape onDestroy.
        if (myRecognizer != null) {
            try {
                myRecognizer.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
