/*
 * Collects a feedback message and a contact detail, posts them as a form over HTTP, and reports
 * the outcome in a dialog. init wires the views: the message watcher updates a length counter and
 * the submit button colours, and two rows either copy a support contact and open an app, or dial a
 * support number. A submit tap validates the fields into a fresh FanKuiInfo and sends
 * EVENT_SUBMIT_NEXT to mHandler, which calls submitInfo. The OkHttp callback reports back by
 * sending result codes to the same handler, which shows a success dialog or a retry dialog.
 */
package com.dallevex.gwfyq.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.hjq.shape.view.ShapeTextView;
import com.dallevex.gwfyq.R;
import com.dallevex.gwfyq.Utils.satusbar.StatusBarUtil;
import com.ralvidex.basemodule.BaseActivity;
import com.ralvidex.basemodule.BaseConstants;
import com.ralvidex.basemodule.http.HttpUtil;
import com.ralvidex.basemodule.utils.LazyUtils;
import com.ralvidex.basemodule.utils.SharedPrefUtil;
import com.ralvidex.basemodule.utils.ToastUtil;
import com.ralvidex.basemodule.widget.ExitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YhxyFanKuiDetailActivity extends BaseActivity {
    private EditText etMessage;
    private EditText etCall;
    private ShapeTextView btnSubmit;
    private FanKuiInfo fanKuiInfo = null;
    /**
     * handleMessage checks this reference, so queued messages do nothing once the activity has
     * been collected or is finishing.
     */
    private final WeakReference<Activity> weakReference = new WeakReference<>(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, YhxyFanKuiDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }

    @Override
    public void init() {
        setStatusBarColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        View btnMainLeft = findViewById(R.id.btn_main_left);
        btnMainLeft.setOnClickListener(v -> onBackPressed());
        TextView tvMessageLength = findViewById(R.id.tvMessageLength);
        etMessage = findViewById(R.id.etMessage);
        etCall = findViewById(R.id.etCall);

        View llCallWx = findViewById(R.id.llCallWx);
        View llCall = findViewById(R.id.llCall);
        llCallWx.setOnClickListener(v -> {
            // The support contact from BaseConstants is copied to the clipboard before openWx
            // runs, so the user can paste it in the opened app.
            LazyUtils.copy(mContext, BaseConstants.getKfWx());
            LazyUtils.openWx(mContext);
            ToastUtil.showToast("客服微信已复制至剪切板");
        });

        llCall.setOnClickListener(v -> LazyUtils.cell(mContext, BaseConstants.getKfTell()));

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text, so typing "ab " shows "(3/500)".
                tvMessageLength.setText( "("+ editable.toString().length()+"/500)");
                // Only the colours change here. The click listener stays active either way, so
                // submit() repeats the check on trimmed text: "  " turns the button teal but is
                // still rejected.
                if(editable.toString().length()>0){
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#1ABBA9")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#FFFFFF"));
                }else{
                    btnSubmit.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F0F0F0")).intoBackground();
                    btnSubmit.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }


    private void submit(){
        // A new FanKuiInfo is built on every tap, so values from an earlier attempt never carry
        // over.
        fanKuiInfo = new FanKuiInfo();
        String message = etMessage.getText().toString().trim();
        if(TextUtils.isEmpty(message)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        }
        fanKuiInfo.message = message;
        // The contact is checked and stored as typed, without the trimming the message gets.
        if(TextUtils.isEmpty(etCall.getText().toString())){
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        fanKuiInfo.call = etCall.getText().toString();

        // Submission continues in mHandler's EVENT_SUBMIT_NEXT case, which calls submitInfo with
        // the fanKuiInfo filled in just above.
        mHandler.sendEmptyMessage(EVENT_SUBMIT_NEXT);
    }


    /**
     * Built in a field initializer with no Looper argument, so it binds to the thread creating the
     * activity, the main thread. Messages sent from OkHttp's background callback are therefore
     * handled where dialogs and views may be touched.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null || weakReference.get().isFinishing()) {
                return;
            }
            Context context = weakReference.get();
            if (msg.what == EVENT_SHOW_LOAD_DIALOG) {
                showLoadView("正在处理第" + msg.obj + "张图片");
            } else if (msg.what == EVENT_HIDE_LOAD_DIALOG) {
                hideLoadView();
            } else if (msg.what == EVENT_SUBMIT_NEXT) {
                submitInfo();
            } else if (msg.what == EVENT_SUBMIT_RESULT_OK) {
                hideLoadView();
                ExitDialog exitDialog = new ExitDialog(context);
                exitDialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                exitDialog.getTvBtnExit().setVisibility(View.GONE);
                exitDialog.getTvBtnCancel().setText("确定");
                exitDialog.getTvBtnCancel().setOnClickListener(v -> {
                    exitDialog.dismiss();
                    finish();
                });
                exitDialog.show();
            } else if (msg.what == EVENT_SUBMIT_RESULT_ERROR) {
                hideLoadView();
                // Failure offers a choice: the exit button closes the activity, while the confirm
                // button resends the stored fanKuiInfo through submitInfo without validating the
                // fields again.
                ExitDialog exitDialog = new ExitDialog(context);
                exitDialog.getTvMessage().setText("网络异常，是否重新提交？");
                exitDialog.getTvBtnExit().setOnClickListener(v -> {
                    exitDialog.dismiss();
                    finish();
                });
                exitDialog.getTvBtnCancel().setText("确定");
                exitDialog.getTvBtnCancel().setOnClickListener(v -> {
                    exitDialog.dismiss();
                    submitInfo();
                });
                exitDialog.show();
            }
        }
    };


    /**
     * Message codes dispatched in mHandler; the dispatch only needs them to be distinct from each
     * other.
     */
    private static final int EVENT_SHOW_LOAD_DIALOG = 100;
    private static final int EVENT_HIDE_LOAD_DIALOG = 101;
    private static final int EVENT_SUBMIT_NEXT = 102;
    private static final int EVENT_SUBMIT_RESULT_OK = 200;
    private static final int EVENT_SUBMIT_RESULT_ERROR = 404;

    /**
     * Requires fanKuiInfo to have been filled by submit(), since every form field except
     * versionCode, appName and userId is read from it. Numbers are sent as strings, so the default
     * type 1 goes out as "1".
     */
    private void submitInfo() {
        showLoadView("正在提交反馈信息");
        FormBody requestBody = new FormBody.Builder()
                .add("versionCode", "" + LazyUtils.getAppVersionCode(mContext))
                .add("appName", getPackageName())
                .add("market", "xiaomi")
                .add("model", fanKuiInfo.xinghao)
                .add("content", fanKuiInfo.message)
                .add("type", fanKuiInfo.type + "")
                .add("contactInfo", fanKuiInfo.call)
                .add("userId", SharedPrefUtil.getLoginInfo().getUserId() + "")
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/appManage/api/users/feedback")
                .post(requestBody)
                .build();
        // enqueue returns at once and runs the callback on an OkHttp worker thread, which is why
        // results travel back through mHandler rather than touching views.
        HttpUtil.getInstance().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any transport failure, such as no connection or a timeout, leads to the retry
                // dialog.
                mHandler.sendEmptyMessage(EVENT_SUBMIT_RESULT_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    // string() reads and consumes the body, so it is read exactly once here.
                    String result = response.body().string();
                    try {
                        // The parsed object is discarded. A JSON object counts as success only
                        // with a successful HTTP status; an error status is a failure.
                        new JSONObject(result);
                        mHandler.sendEmptyMessage(response.isSuccessful() ? EVENT_SUBMIT_RESULT_OK : EVENT_SUBMIT_RESULT_ERROR);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not a JSON object counts as a failure whatever the HTTP
                        // status.
                        mHandler.sendEmptyMessage(EVENT_SUBMIT_RESULT_ERROR);
                    }
                }
            }
        });
    }

    /**
     * Holds the values of one submission. submitInfo sends message as content and call as
     * contactInfo, and type, with its default of 1, is sent as is.
     */
    private static class FanKuiInfo {
        String xinghao = ""; //手机型号
        int type = 1;
        String message = "";
        ArrayList<String> imgs = new ArrayList<>();
        String call = "";
    }
}
