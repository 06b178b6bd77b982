package com.rensatia.skits.ui.activity;

import static com.rensatia.skits.ui.activity.PayCenterActivityTest.buy;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.loadMore;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.login;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.rows;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/**
 * The legacy VIP screen: its state card redrawn after a payment, and its link to the VIP records.
 */
public class MemberPayActivityTest extends AppTestBase {

    private static MemberPayActivity open() {
        return launch(MemberPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberPayActivity.class));
    }

    @Test
    public void stateCardRedrawsAfterVipPayment() {
        login("13800030001");
        PayCenterActivityTest.weChatInstalled();
        MemberPayActivity member = open();
        assertTrue(shown(member, "用户0001") && shown(member, "暂无任何会员权益") && shown(member, "免广告"));

        PayCenterActivity pay = PayCenterActivityTest.open(true, "10", "1", "101");
        await(() -> shown(pay, "30天VIP"));
        PayCenterActivityTest.payWithWeChat(pay);
        PayCenterActivityTest.weChatAnswers(PayResp.ErrCode.ERR_OK);
        await(pay::isFinishing);
        assertTrue(shown(member, LocalDate.now().plusDays(30) + "到期"));
    }

    @Test
    public void recordsLinkListsVipRechargesAndPages() {
        login("13800030002");
        for (int i = 0; i < 11; i++) {
            buy("1", i == 0 ? "3" : "1");
        }
        MemberPayActivity member = open();
        member.findViewById(R.id.tv_pay_record_btn).performClick();
        Activity records = next(member);
        assertTrue(records instanceof MemberPayRecordActivity);
        await(() -> rows(records, R.id.rv_list) == 10);
        assertTrue(shown(records, "7天VIP") && shown(records, "会员充值"));
        assertTrue(loadMore(records, R.id.smart));
        await(() -> rows(records, R.id.rv_list) == 11);
        ((androidx.recyclerview.widget.RecyclerView) records.findViewById(R.id.rv_list)).scrollToPosition(10);
        await(() -> shown(records, "90天VIP"));
        assertFalse(loadMore(records, R.id.smart));
    }
}
