package com.rensatia.skits.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import bus.EventBus;
import bus.EventMessage;

/**
 * The second player, started directly: a locked episode is offered by its series' operType (101: a
 * rewarded ad with a countdown, 104: VIP only), and the server decides the unlock.
 */
public class EpisodeListActivity2Test extends AppTestBase {
    private static int users;

    /** A fresh account with no coins, logged in with a real token; the player opened at an episode. */
    private static EpisodeListActivity2 open(String movieId, String episodeId) {
        String phone = "13800009" + (900 + ++users);
        logIn(phone);
        return launch(EpisodeListActivity2.class, new Intent(RuntimeEnvironment.getApplication(), EpisodeListActivity2.class)
                .putExtra("movieId", movieId).putExtra("episodeId", episodeId));
    }

    private static List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes(String movieId) {
        EpisodeListRequest req = new EpisodeListRequest();
        req.movieId = movieId;
        req.pageSize = 30;
        return api().getEpisodeList(req).blockingFirst().getBody().episodeBaseResponseList;
    }

    private static String playing(EpisodeListActivity2 a) {
        return a.playbackController.player() != null && a.playbackController.player().isPlaying()
                ? a.playbackController.player().getDataSource().getTracks().get(0).getUrl() : "";
    }

    private static void awaitText(EpisodeListActivity2 a, String text) {
        await(() -> findText(a.getWindow().getDecorView(), text) != null);
    }

    /** Taps a text a moment after it shows, as a user does: the clickable view holding it takes the tap. */
    private static void tap(EpisodeListActivity2 a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = findText(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void rewardedAdUnlocksEpisodes() {
        EpisodeListActivity2 a = open("101", "101004");
        awaitText(a, "逆袭人生·第4集");
        assertNotNull(findText(a.getWindow().getDecorView(), "看广告可免费解锁【3集】剧情"));
        tap(a, "看广告免费解锁");
        awaitText(a, "恭喜您已解锁3集");
        tap(a, "我知道了");
        await(() -> playing(a).endsWith("/video/101004.mp4"));
        List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> list = episodes("101");
        assertEquals(1, list.get(5).viewStatus);
        assertEquals(0, list.get(6).viewStatus);
        assertEquals("0", api().getRechargeBalance().blockingFirst().getBody().remain);
    }

    @Test
    public void vipOnlySeriesOffersTheVipSheet() {
        EpisodeListActivity2 a = open("104", "104003");
        awaitText(a, "时光旅人·第3集");
        tap(a, "开通会员");
        awaitText(a, "7天畅看全站");
        View sheet = findText(a.getWindow().getDecorView(), "7天畅看全站");
        while (sheet.findViewById(R.id.close) == null) {
            sheet = (View) sheet.getParent();
        }
        sheet.findViewById(R.id.close).performClick();
        await(() -> playing(a).endsWith("/video/104002.mp4"));
        assertEquals(0, episodes("104").get(2).viewStatus);
    }

    @Test
    public void payMessageWithNoUnlockDialogShownIsTaken() {
        EpisodeListActivity2 a = open("101", "101002");
        await(() -> playing(a).endsWith("/video/101002.mp4"));
        // the pay center's word while a free episode plays, so no unlock dialog was ever shown
        PayNotifyRequest paid = new PayNotifyRequest();
        paid.payMode = "1";
        paid.status = "1";
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", paid));
        awaitText(a, "恭喜您已解锁全部剧集");
        tap(a, "我知道了");
        // nothing was paid here, so the next locked episode is offered again
        awaitText(a, "逆袭人生·第4集");
    }
}
