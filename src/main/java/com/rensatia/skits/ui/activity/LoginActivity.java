/*
 * Logs a user in by phone number and SMS code. Validation and the agreement check lead to
 * sendCode, which requests the code, swaps the phone area for the code area and starts a 60-second
 * resend countdown. When four digits have been entered, submitLogin sends the login. On success
 * the token is stored, and user info is then requested; showUserInfo saves it, broadcasts a login
 * event, invokes a login callback whose name is read from preferences, and finishes. The Timer is
 * created in initData and cancelled in onDestroy.
 */
package com.rensatia.skits.ui.activity;

import config.AppConfig;
import config.ChannelConfig;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import bus.EventMessage;
import bus.EventBus;

import utils.KeyboardUtils;
import prefs.PreferenceStore;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.databinding.ActivityLoginBinding;
import com.rensatia.skits.model.request.LoginRequest;
import com.rensatia.skits.model.request.SendCodeRequest;
import com.rensatia.skits.model.response.AppLoginResponse;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tuo.customview.VerificationCodeView;

import app.dialog.DialogHelper;
import app.member.LoginPresenter;
import app.mvp.view.UserHelper;
import app.mvp.view.UserView;

import java.util.Timer;
import java.util.TimerTask;

import login.LoginCallbackManager;

import toast.ToastUtils;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements UserView {

    /**
     * The timer is created in initData and must exist before startCountdown schedules on it.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * loginRequest and sendCodeRequest are reused across attempts. Their phone and code are
     * overwritten just before each request.
     */
    public final LoginRequest loginRequest = new LoginRequest();
    public final SendCodeRequest sendCodeRequest = new SendCodeRequest();
    /**
     * Seconds left before a resend is allowed. The timer thread decrements it, and
     * resetResendButton restores it to 60.
     */
    public int countdown = 60;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // An Application context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void showGuest() {
        Log.d("sendCodeFail", "sendCodeFail");
    }

    @Override
    public void showLoginFail() {
        Log.d("loginFail", "loginFail");
    }

    @Override
    public void showLoginSuccess(AppLoginResponse response) {
        ToastUtils.showLong("登录成功，即将返回上一页");

        // When isPop is set, the token is saved only from the dialog's onConfirm callback. No
        // other path in that dialog stores it.
        if (response.isPop) {
            DialogHelper.showAccountSwitchDialog(new DialogHelper.DialogActionListener() {
                @Override
                public void onConfirm() {
                    saveToken(response);
                }
            }, response);
        } else {
            saveToken(response);
        }
    }

    @Override
    public void showUserInfo(UserDataResponse response) {
        // The user data is saved before the event and the callback run, so their listeners see the
        // logged-in user.
        UserModel.getInstance().saveAll(response);
        EventBus.getInstance().post(new EventMessage("login_or_logout_success", ""));
        // The callback is looked up by a name stored in preferences under
        // "login_call_back_invoke_method_name". onDestroy unregisters it by the same name.
        LoginCallbackManager.getInstance().post(PreferenceStore.getInstance().getString("login_call_back_invoke_method_name", ""));
        finish();
    }

    @Override
    public void onLogout() {
        Log.d("getUserInfoFail", "getUserInfoFail");
    }

    @Override
    public void hideLoading() {
        ToastUtils.show("验证码发送成功");
    }

    @Override
    public void showNoUser() {
        UserHelper.showNoUser(this);
    }

    @Override
    public void showLoginDialog() {
        UserHelper.showLoginDialog(this);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * The token is stored before loadUserInfo is called, and showUserInfo then completes the
     * login.
     */
    public final void saveToken(AppLoginResponse response) {
        UserModel.getInstance().setToken(response.token);
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the countdown task from posting updates to this destroyed
        // screen.
        LoginCallbackManager.getInstance().unregister(PreferenceStore.getInstance().getString("login_call_back_invoke_method_name", ""));
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public String getHeaderTitle() {
        return "登录";
    }

    @Override
    public void initViews(View view) {
        applyTransparentStatusBar();

        // On every channel except the one named here, the agreement box starts checked. On that
        // channel, the user must tick it or confirm the agreement dialog before a code is sent.
        if (!"az-qmmr0000".equals(ChannelConfig.channel)) {
            binding.agreeCheckBox.setChecked(true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        leftLayout.setOnClickListener(this::onBackClick);

        binding.codeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login is submitted automatically only when exactly four characters have been
                // entered.
                if (binding.codeInput.getInputContent().length() == 4) {
                    submitLogin();
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        timer = new Timer();

        setupAgreementText();

        binding.agreeLayout.setOnClickListener(this::onAgreeToggle);
        binding.sendButton.setOnClickListener(this::onLoginButtonClick);
        binding.rootArea.setOnClickListener(this::onRootAreaClick);
    }

    public final void setupAgreementText() {
        String protocolText = "登录即代表同意《用户协议》和《隐私协议》";
        final SpannableString spannableString = new SpannableString(protocolText);
        ForegroundColorSpan userProtocolColor = new ForegroundColorSpan(Color.parseColor("#666666"));
        ForegroundColorSpan privacyProtocolColor = new ForegroundColorSpan(Color.parseColor("#666666"));
        ClickableSpan clickUserProtocol = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // 用户协议
                String urlPath = AppConfig.baseUrl + "app/xieyi/xieyi_app.html?companyName=ExampleCompany&appName=ExampleApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleAddress";
                WebViewActivity.start(getContext(), urlPath, "用户协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#666666"));
            }
        };

        ClickableSpan clickPrivacyProtocol = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // 隐私协议
                String urlPath = AppConfig.baseUrl + "app/xieyi/yinsi_app.html?companyName=ExampleCompany&appName=ExampleApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleAddress";
                WebViewActivity.start(getContext(), urlPath, "隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#666666"));
            }
        };

        // The offsets index the 20-character string: 7 to 13 covers 《用户协议》 and 14 to 20 covers
        // 《隐私协议》, end exclusive. Any change to the text must move these offsets.
        spannableString.setSpan(userProtocolColor, 7, 13, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(privacyProtocolColor, 14, 20, Spanned.SPAN_INTERMEDIATE);

        spannableString.setSpan(clickUserProtocol, 7, 13, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(clickPrivacyProtocol, 14, 20, Spanned.SPAN_INTERMEDIATE);

        // ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight removes the colored background shown while a link is pressed.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setHighlightColor(Color.TRANSPARENT);
        binding.agreementText.setText(spannableString);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // If a "goto_main" callback is registered, MainActivity is opened before this screen
        // closes. Otherwise the screen just closes.
        if (LoginCallbackManager.getInstance().has("goto_main")) {
            startActivity(new Intent(this, MainActivity.class));

            finish();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAgreeToggle(View v) {
        binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLoginButtonClick(View v) {
        // The checks run in order: empty number, fewer than 11 characters, then agreement
        // unchecked. Longer input passes the length check. Only when all three pass is the code
        // sent.
        if (TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
            ToastUtils.show("请输入手机号");
        } else if (binding.phoneInput.getText().toString().length() < 11) {
            ToastUtils.show("请输入正确的手机号");
        } else if (!binding.agreeCheckBox.isChecked()) {
            showAgreementDialog();
        } else {
            sendCode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRootAreaClick(View v) {
        KeyboardUtils.hideKeyboard(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean onPopupConfirm(MessageDialog dialog, View v) {
        // Confirming the dialog counts as agreeing: the box is checked and the code is sent at
        // once.
        binding.agreeCheckBox.setChecked(true);
        sendCode();
        return false;
    }

    public final void showAgreementDialog() {
        MessageDialog.show("同意协议", "点击确定即代表同意《用户协议》和《隐私协议》并进行登录操作", "确定", "取消").setOkButton(this::onPopupConfirm);
    }

    public final void startCountdown() {
        // A new task is built on each call. Its run method works on the Timer thread, so every
        // view change is posted through sendButton to the UI thread.
        timerTask = new TimerTask() {
            @SensorsDataInstrumented
            private void onResendClick(View v) {
                // Brings back the phone-number area, where sendButton, which the reset has
                // re-enabled, can request a new code.
                binding.authCodeArea.setVisibility(View.GONE);
                binding.phoneNumArea.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            private void resetResendButton() {
                binding.sendButton.setText("获取验证码");
                binding.sendButton.setEnabled(true);
                binding.resendButton.setEnabled(true);
                binding.resendButton.setText("重新获取验证码");
                binding.resendButton.setOnClickListener(this::onResendClick);
                binding.resendButton.setTextColor(Color.parseColor("#FFA100"));
                // The countdown is restored to 60 and this task is cancelled, so the next sendCode
                // starts a fresh countdown.
                countdown = 60;
                timerTask.cancel();
            }

            private void showCountdownText() {
                // The number is masked as its first three and last four digits, for example
                // 13812345678 becomes 138****5678. substring(7, 11) needs at least 11 characters,
                // which onLoginButtonClick has checked.
                binding.hintText.setText("验证码已发送至" + binding.phoneInput.getText().toString().substring(0, 3) + "****" + binding.phoneInput.getText().toString().substring(7, 11));
                binding.resendButton.setEnabled(false);
                binding.resendButton.setText(countdown + "s后重新获取");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                countdown--;
                // Starting from 60, the first tick after one second shows "59s后重新获取". The sixtieth
                // tick reaches 0 and resets the buttons.
                if (countdown == 0) {
                    binding.sendButton.post(this::resetResendButton);
                } else {
                    binding.sendButton.post(this::showCountdownText);
                }
            }
        };
        // The first run comes one second after scheduling and repeats every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("SetTextI18n")
    public final void sendCode() {
        sendCodeRequest.phone = binding.phoneInput.getText().toString();
        presenter.sendCode(true, sendCodeRequest);

        binding.sendButton.setText("重新获取60s");
        // sendButton stays disabled until the countdown reaches 0, so another code cannot be
        // requested from it during the countdown.
        binding.sendButton.setEnabled(false);
        binding.phoneNumArea.setVisibility(View.GONE);
        binding.authCodeArea.setVisibility(View.VISIBLE);
        // Focus is requested 300 ms later, after the code area has been made visible.
        binding.codeInput.postDelayed(this::focusCodeInput, 300);
        startCountdown();
    }

    private void focusCodeInput() {
        // The inner EditText is made focusable and given focus, and then the soft keyboard is
        // shown for it.
        EditText editText = binding.codeInput.getEditText();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public final void submitLogin() {
        // The phone number is read from phoneInput, which still holds it while its area is hidden.
        loginRequest.phone = binding.phoneInput.getText().toString();
        loginRequest.code = binding.codeInput.getInputContent();
        presenter.login(true, loginRequest);
    }
}
