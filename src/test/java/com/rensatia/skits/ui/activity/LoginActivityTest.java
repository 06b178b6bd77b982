/*
 * Exercises LoginActivity's SMS-code login: sendCode types a phone, taps the send button and waits
 * for the success toast, and typeCode fills the verification view, which in these tests submits
 * the login with no further tap. BackendServer.lastCode reads the code the server issued for a
 * phone, or null while none was sent, so tests can both log in and show that a send was held back.
 * loginThroughScreen is public so other test classes can log in through the screen.
 */
package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.tuo.customview.VerificationCodeView;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

public class LoginActivityTest extends AppTestBase {

    /** Types the phone, asks for the code and types the code the backend sent. */
    public static void loginThroughScreen(Activity login, String phone) {
        sendCode(login, phone);
        // The code is read only after sendCode saw the success toast, since before that no code
        // exists for this phone.
        typeCode(login, BackendServer.lastCode(phone));
    }

    private static void sendCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.phone_input)).setText(phone);
        click(login, "获取验证码");
        // Typing a code before this toast could race the send, so the helper waits for it.
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void typeCode(Activity login, String code) {
        ((VerificationCodeView) login.findViewById(R.id.icv)).getEditText().setText(code);
    }

    @Test
    public void loginWithTheSentCodeStoresTheUser() {
        Activity login = launch(LoginActivity.class, new Intent());
        loginThroughScreen(login, "13800000811");
        await(login::isFinishing);
        // A successful login leaves a token, the nickname "用户" plus the phone's last four digits,
        // and a user id in UserModel.
        assertFalse(UserModel.getInstance().getToken().isEmpty());
        assertEquals("用户0811", UserModel.getInstance().getNickName());
        assertFalse(UserModel.getInstance().getUserid().isEmpty());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStays() {
        Activity login = launch(LoginActivity.class, new Intent());
        sendCode(login, "13800000812");
        String code = BackendServer.lastCode("13800000812");
        // Any code other than the one sent: "0000", or "1111" when the sent code happens to be
        // "0000".
        typeCode(login, code.equals("0000") ? "1111" : "0000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(UserModel.getInstance().getToken().isEmpty());
    }

    @Test
    public void anEmptyPhoneIsRefused() {
        Activity login = launch(LoginActivity.class, new Intent());
        click(login, "获取验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.btn_code).isEnabled());
    }

    @Test
    public void uncheckedTermsAskFirstThenSend() {
        Activity login = launch(LoginActivity.class, new Intent());
        TextView terms = login.findViewById(R.id.protocol);
        ((Spanned) terms.getText()).getSpans(7, 13, ClickableSpan.class)[0].onClick(terms);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        login.findViewById(R.id.ll_agree).performClick();
        ((EditText) login.findViewById(R.id.phone_input)).setText("13800000813");
        click(login, "获取验证码");
        // Nothing is sent yet: the send waits behind the agreement dialog and goes out only after
        // 确定 is tapped.
        assertNull(BackendServer.lastCode("13800000813"));
        assertNotNull(findText(login.getWindow().getDecorView(), "同意协议"));
        click(login, "确定");
        await(() -> BackendServer.lastCode("13800000813") != null);
    }
}
