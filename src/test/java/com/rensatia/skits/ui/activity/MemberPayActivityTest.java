/*
 * Checks MemberPayActivity using helpers from PayCenterActivityTest: a VIP bought in the pay
 * center and answered by simulated WeChat must redraw the member screen's state card with an
 * expiry 30 days on. The records button opens MemberPayRecordActivity, whose list loads ten rows a
 * page and can load again after a failed page. The last test binds MemberPayRecordAdapter
 * directly, reusing one holder for two records to check that a rebind overwrites fields instead of
 * keeping the previous record's values.
 */
package com.rensatia.skits.ui.activity;

import static com.rensatia.skits.ui.activity.PayCenterActivityTest.buy;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.loadMore;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.login;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.rows;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.MemberPayRecordResponse;
import com.rensatia.skits.ui.adapter.MemberPayRecordAdapter;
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
        // Before any payment the card shows the default nickname, the no-privileges text and the
        // ad-free perk.
        assertTrue(shown(member, "用户0001") && shown(member, "暂无任何会员权益") && shown(member, "免广告"));

        PayCenterActivity pay = PayCenterActivityTest.open(true, "10", "1", "101");
        await(() -> shown(pay, "30天VIP"));
        PayCenterActivityTest.payWithWeChat(pay);
        PayCenterActivityTest.weChatAnswers(PayResp.ErrCode.ERR_OK);
        await(pay::isFinishing);
        // The member screen stays open under the pay center, so this text proves it redrew itself
        // after the payment; LocalDate prints in yyyy-MM-dd form.
        assertTrue(shown(member, LocalDate.now().plusDays(30) + "到期"));
    }

    @Test
    public void recordsLinkListsVipRechargesAndPages() {
        login("13800030002");
        // Eleven paid VIP orders: gear "3" once, then ten of gear "1"; the assertions show 7-day
        // rows on the first page and the 90-day row only as the eleventh, after a second page.
        for (int i = 0; i < 11; i++) {
            buy("1", i == 0 ? "3" : "1");
        }
        MemberPayActivity member = open();
        member.findViewById(R.id.tv_pay_record_btn).performClick();
        Activity records = next(member);
        assertTrue(records instanceof MemberPayRecordActivity);
        await(() -> rows(records, R.id.rv_list) == 10);
        assertTrue(shown(records, "7天VIP") && shown(records, "会员充值"));
        // failNext makes the next getVipRechargeRecords call fail, yet loadMore still reports that
        // a load was started.
        failNext("getVipRechargeRecords");
        assertTrue(loadMore(records, R.id.smart));
        // asked again once the failed one has finished
        await(() -> loadMore(records, R.id.smart));
        await(() -> rows(records, R.id.rv_list) == 11);
        ((androidx.recyclerview.widget.RecyclerView) records.findViewById(R.id.rv_list)).scrollToPosition(10);
        await(() -> shown(records, "90天VIP"));
        // With all 11 rows loaded, no further page is started.
        assertFalse(loadMore(records, R.id.smart));
    }

    @Test
    public void recordRowShowsItsOwnSourceAndAMissingEndDate() {
        Context context = RuntimeEnvironment.getApplication();
        MemberPayRecordAdapter adapter = new MemberPayRecordAdapter();
        // View type 0 inflated into a bare FrameLayout parent.
        QuickViewHolder row = adapter.onCreateViewHolder(context, new FrameLayout(context), 0);
        MemberPayRecordResponse.ListDTO bought = new MemberPayRecordResponse.ListDTO();
        bought.sourceType = 1;
        bought.vipEndDate = "2026-03-01 12:00:00";
        adapter.onBindViewHolder(row, 0, bought);
        assertEquals("有效期至：2026-03-01", ((TextView) row.getView(R.id.validity_until)).getText().toString());
        // the same row bound again to a record of another source with no end date
        MemberPayRecordResponse.ListDTO other = new MemberPayRecordResponse.ListDTO();
        other.sourceType = 2;
        // sourceType 2, with vipEndDate left unset.
        adapter.onBindViewHolder(row, 0, other);
        assertEquals("会员权益", ((TextView) row.getView(R.id.privilege_overdue_label)).getText().toString());
        // Only the label is left, so the earlier record's date did not survive the rebind.
        assertEquals("有效期至：", ((TextView) row.getView(R.id.validity_until)).getText().toString());
    }
}
