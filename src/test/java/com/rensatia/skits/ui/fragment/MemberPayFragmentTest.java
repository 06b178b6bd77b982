/*
 * Drives a VIP purchase from the player's bottom sheet end to end: a logged-in user with WeChat
 * available opens the sheet, taps the buy button, and the WeChat result is fed back as success.
 * The test then checks the success toast, the payment notice posted on the bus, the stored VIP end
 * date and the unlocked-series text.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.ui.activity.EpisodeListActivity2;
import com.rensatia.skits.ui.activity.PayCenterActivityTest;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogHelper;
import bus.EventBus;
import bus.EventMessage;
import io.reactivex.disposables.Disposable;

/**
 * The VIP sheet of the reward-ad player (dialog_bottom hosts the fragment), paid with WeChat.
 */
public class MemberPayFragmentTest extends AppTestBase {

    @Test
    public void paidVipFromThePlayersSheetUnlocksTheSeries() {
        PayCenterActivityTest.login("13800050001");
        PayCenterActivityTest.weChatInstalled();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeListActivity2.class)
                .putExtra("movieId", "101").putExtra("episodeId", "101001").putExtra("showDialogFragment", false);
        EpisodeListActivity2 player = launch(EpisodeListActivity2.class, intent);
        // As the player offers it when no ad is to be had.
        player.rewardDialog = DialogHelper.createBottomFragmentDialog(new DialogHelper.DialogActionListener() {});
        player.rewardDialog.show();
        View root = player.getWindow().getDecorView();
        await(() -> findText(root, "30天VIP") != null);

        // Subscribing before the click captures the notice posted during payment; the finally
        // block disposes the subscription so it does not outlive the test on the shared bus.
        List<EventMessage> bus = new ArrayList<>();
        Disposable listening = EventBus.getInstance().subscribe(bus::add);
        try {
            click(player, "立即开通");
            await(() -> "请您先安装微信！".equals(ShadowToast.getTextOfLatestToast()));
            PayCenterActivityTest.weChatAnswers(PayResp.ErrCode.ERR_OK);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            await(() -> bus.stream().anyMatch(m -> "pay_success_refresh_state".equals(m.getTag())));
        } finally {
            listening.dispose();
        }
        PayNotifyRequest paid = (PayNotifyRequest) bus.stream().filter(m -> "pay_success_refresh_state".equals(m.getTag())).findFirst().get().getData();
        assertEquals("1", paid.status);
        assertEquals("1", paid.payMode);
        // Only the date part is compared, since the Backend writes VIP ends as yyyy-MM-dd HH:mm:ss
        // and counts the gear's days from the moment of payment when no VIP is running.
        assertTrue(UserModel.getInstance().getVipEndDate().startsWith(LocalDate.now().plusDays(30).toString()));
        await(() -> findText(root, "恭喜您已解锁全部剧集") != null);
    }
}
