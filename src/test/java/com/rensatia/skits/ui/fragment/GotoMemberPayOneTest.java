/*
 * Robolectric test in which a guest taps the me tab's VIP card once the config's recharge-login
 * switch is on. The tap sends them to LoginActivity. The test logs in with the code that
 * BackendServer issued and checks that MainActivity then starts PayCenterActivity with selectTab
 * "1". It launches that intent itself and waits for the 30天VIP product.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.ui.activity.LoginActivity;
import com.rensatia.skits.ui.activity.PayCenterActivity;
import com.tuo.customview.VerificationCodeView;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The me tab's VIP card for a guest while the config's recharge-login switch is on: login first,
 * then the pay center on its VIP tab.
 */
public class GotoMemberPayOneTest extends AppTestBase {

    @Test
    public void guestsVipCardLogsInThenOpensThePayCenter() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The card is tapped only after getMemberLogin turns true.
        await(() -> UserModel.getInstance().getMemberLogin());
        click(main, "我的");
        main.findViewById(R.id.rl_member_bg).performClick();
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.phone_input)).setText("13800060001");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked before asking for a code.
        click(login, "获取验证码");
        // The code is read from BackendServer once it has been issued for this number.
        await(() -> BackendServer.lastCode("13800060001") != null);
        ((VerificationCodeView) login.findViewById(R.id.icv)).getEditText().setText(BackendServer.lastCode("13800060001"));
        // Filling in the code logs in and finishes LoginActivity with no further tap.
        await(login::isFinishing);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("selectTab"));
        // Robolectric only records started intents, so the pay center is launched from the
        // captured intent.
        PayCenterActivity center = launch(PayCenterActivity.class, pay);
        await(() -> findText(center.getWindow().getDecorView(), "30天VIP") != null);
    }
}
