/*
 * Drives EpisodeListActivity under Robolectric against the server reached through api(), covering
 * free playback, coin and VIP unlocks, the episode chooser, like and collect actions, and
 * malformed answers. Each test logs in a new account with login(), opens the player from a bare
 * host Activity through open(), and then polls with await() until the playing track URL, a shown
 * text or a toast matches. The pay, episode and remain helpers call the server directly and block,
 * so a test can set up paid orders before the screen looks and can check what the server stored
 * after a UI action. The static users counter is shared by every test in the class, so no two
 * tests log in with the same phone number.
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
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.PayNotifyRequest;
import com.rensatia.skits.model.request.PayOrderRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.ui.adapter.EpisodeListAdapter;
import com.zenlenix.model.ResEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bus.EventBus;
import bus.EventMessage;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The episode player against the backend stand-in: series 101 has 8 episodes, 1-3 free, the rest
 * 10 coins each.
 */
public class EpisodeListActivityTest extends AppTestBase {
    /**
     * Number of accounts made so far in this JVM; it supplies the last three digits of each test's
     * phone number.
     */
    private static int users;

    /** A fresh account, logged in with a real token. */
    private static void login() {
        // The counter is incremented before formatting, so the first call ends in "001" and the
        // second in "002"; %03d pads short numbers but does not cut long ones.
        String phone = "13800009" + String.format("%03d", ++users);
        logIn(phone);
    }

    /** Orders a gear (type "1" VIP, "2" coins) and notifies it paid, as the pay center does once paid. */
    private static PayNotifyRequest pay(String type, String gear) {
        PayOrderRequest order = new PayOrderRequest();
        order.type = type;
        order.payType = "0";
        order.vipGearId = gear;
        PayNotifyRequest paid = new PayNotifyRequest();
        // The order is created first so the notification can name its server-issued id;
        // blockingFirst waits on the test thread for the answer.
        paid.orderId = api().createPayOrder(order).blockingFirst().getBody().orderId;
        paid.status = "1";
        paid.payMode = type;
        // Because this blocks, the coins or VIP are credited on the server before the caller posts
        // a bus message or reads remain().
        api().notifyPay(paid).blockingFirst();
        // Returned so a test can post it as the data of a pay_success_refresh_state message, as
        // the pay center would.
        return paid;
    }

    /**
     * Reads one episode of series 101 from the server by zero-based index, so episode(3) is the
     * fourth episode (101004); a page size of 30 keeps all eight on the first page.
     */
    private static HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode(int index) {
        EpisodeListRequest req = new EpisodeListRequest();
        req.movieId = "101";
        req.pageSize = 30;
        return api().getEpisodeList(req).blockingFirst().getBody().episodeBaseResponseList.get(index);
    }

    private static String remain() {
        // The coin balance as the server reports it, as a string such as "50".
        return api().getRechargeBalance().blockingFirst().getBody().remain;
    }

    private static EpisodeListActivity open(String movieId, String episodeId) {
        Activity host = launch(Activity.class, new Intent());
        // The false flag opens the player without the chooser; the chooser test passes true.
        EpisodeListActivity.open(host, movieId, episodeId, false);
        // next(host) returns the activity that the open call started from the host.
        return (EpisodeListActivity) next(host);
    }

    private static String playing(EpisodeListActivity a) {
        // Yields "" while no player exists or it is paused, so endsWith polls keep failing rather
        // than throwing while a page is loading.
        return a.playbackController.player() != null && a.playbackController.player().isPlaying()
                ? a.playbackController.player().getDataSource().getTracks().get(0).getUrl() : "";
    }

    private static void awaitText(Activity a, String text) {
        await(() -> findText(a.getWindow().getDecorView(), text) != null);
    }

    /** The view of the n-th dialog fragment shown, once it is up. */
    private static View dialog(EpisodeListActivity a, int n) {
        // Fragments are counted in the order they were added, so n = 1 is the first dialog and n =
        // 2 a dialog opened over it, such as the uncollect confirmation; any other fragment added
        // to the activity would shift this count.
        await(() -> a.getSupportFragmentManager().getFragments().size() >= n);
        return a.getSupportFragmentManager().getFragments().get(n - 1).getView();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps a text a moment after it shows, as a user does: the clickable view holding it takes the tap. */
    private static void tap(View root, String text) {
        // The main looper runs one second ahead first, so UI work posted in that time, such as
        // showing the view, has run before the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View v = findText(root, text);
        // The text usually sits in a non-clickable TextView inside a clickable row, so the walk
        // climbs to the view that owns the click; if the text is not shown, findText gives null
        // and this line throws.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static EpisodeListAdapter.ViewHolder page(EpisodeListActivity a, int position) {
        // Null when that pager row is not laid out.
        return (EpisodeListAdapter.ViewHolder) a.recyclerView.findViewHolderForLayoutPosition(position);
    }

    @Test
    public void playsFreeEpisodeAndMovesOn() {
        // Covers free episodes: a pull-down on episode 1 only toasts that it is already the first,
        // the next-episode link moves to episode 2, and playing to the end moves on to episode 3.
        login();
        EpisodeListActivity a = open("101", "101001");
        await(() -> playing(a).endsWith("/video/101001.mp4"));
        awaitText(a, "逆袭人生丨第1集丨全8集");
        // autoRefresh starts the pull-down that would load the previous episode; episode 1 has
        // none.
        a.binding.refreshLayout.autoRefresh();
        await(() -> ShadowToast.showedToast("当前已是第一集"));
        tap(a, "下一集 >");
        await(() -> playing(a).endsWith("/video/101002.mp4"));
        // played to its end, an episode moves on to the next
        await(() -> playing(a).endsWith("/video/101003.mp4"));
    }

    @Test
    public void lockedEpisodeWithCoinsUnlocksAndDeducts() {
        // Gear "11" of type "2" buys coins; the unlock panel then shows 60, and unlocking episode
        // 4 at its price of 10 leaves 50 on the server, read back through remain().
        login();
        pay("2", "11");
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：60");
        // The episode's price of 10 is shown on the unlock panel.
        assertNotNull(findText(a.getWindow().getDecorView(), "10"));
        tap(a, "解锁本集");
        await(() -> playing(a).endsWith("/video/101004.mp4"));
        assertTrue(ShadowToast.showedToast("解锁成功"));
        assertEquals("50", remain());
    }

    @Test
    public void lockedEpisodeWithoutCoinsLeadsToCoinTab() {
        // With a zero balance the unlock tap toasts that the balance is short and opens the pay
        // center on its coin tab with the 10-coin tip, while the server still reports episode 4
        // locked.
        login();
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：0");
        tap(a, "解锁本集");
        assertEquals("余额不足！", ShadowToast.getTextOfLatestToast());
        // The activity started by the failed unlock, which is the pay center.
        Activity pay = next(a);
        awaitText(pay, "解锁当集需要10看点");
        assertTrue(((CompoundButton) findText(pay.getWindow().getDecorView(), "充值看点")).isChecked());
        // viewStatus 0 on the fourth episode means the failed unlock changed nothing on the
        // server.
        assertEquals(0, episode(3).viewStatus);
    }

    @Test
    public void vipPaymentUnlocksAll() {
        // A paid VIP order of gear "2", announced on the bus, brings up the unlocked-all dialog;
        // after it is dismissed the locked episode plays and the last episode (index 7) reads
        // unlocked on the server.
        login();
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：0");
        // the pay center's word once the VIP order is paid
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", pay("1", "2")));
        awaitText(a, "恭喜您已解锁全部剧集");
        tap(a, "我知道了");
        await(() -> playing(a).endsWith("/video/101004.mp4"));
        assertEquals(1, episode(7).viewStatus);
    }

    @Test
    public void chooserPlaysThePick() {
        // Clicking adapter position 2 in the chooser plays episode 3 and moves the pager to item
        // 2, so chooser cells and pager pages share zero-based positions.
        login();
        EpisodeListActivity a = open("101", "101001");
        await(() -> playing(a).endsWith("/video/101001.mp4"));
        tap(a, "选集 >");
        RecyclerView grid = dialog(a, 1).findViewById(R.id.rv_episodes);
        // Waiting for all eight cells to attach keeps findViewHolderForAdapterPosition from
        // returning null.
        await(() -> grid.getChildCount() == 8);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> playing(a).endsWith("/video/101003.mp4"));
        assertEquals(2, a.binding.viewPager.getCurrentItem());
    }

    @Test
    public void chooserCollectsAndConfirmsUncollect() {
        // Collecting from the chooser flips its label, sets enjoyStatus 1 on the server and raises
        // the count shown on the player page behind it; uncollecting needs the confirm button of a
        // second dialog.
        login();
        EpisodeListActivity a = open("101", "101001");
        await(() -> playing(a).endsWith("/video/101001.mp4"));
        // Read before collecting, so the page's share text can be checked against one more than
        // this.
        long enjoys = a.episodes.get(0).enjoyCount;
        tap(a, "选集 >");
        View chooser = dialog(a, 1);
        await(() -> ((RecyclerView) chooser.findViewById(R.id.rv_episodes)).getChildCount() == 8);
        tap(chooser, "收藏");
        await(() -> findText(chooser, "已收藏") != null);
        assertEquals(1, episode(0).enjoyStatus);
        // the player behind hears of it
        assertEquals(String.valueOf(enjoys + 1), page(a, 0).tikTokView.shareText.getText().toString());
        tap(chooser, "已收藏");
        // dialog(a, 2) is the confirmation opened over the chooser; the chooser label returns only
        // after confirming.
        tap(dialog(a, 2), "确定");
        await(() -> findText(chooser, "收藏") != null);
        assertEquals(0, episode(0).enjoyStatus);
    }

    @Test
    public void deletedSeriesToastsAndCloses() {
        // For series 999 the activity toasts that the series was deleted and finishes itself.
        login();
        EpisodeListActivity a = open("999", "999001");
        await(a::isFinishing);
        assertEquals("当前剧集已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingPayDialogGoesBackToLastFreeEpisode() {
        // Closing the unlock panel with no coins goes back to episode 3, the last free one before
        // 101004.
        login();
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：0");
        a.findViewById(R.id.close).performClick();
        await(() -> playing(a).endsWith("/video/101003.mp4"));
    }

    @Test
    public void paidMessageWithoutPaymentUnlocksNothing() {
        // A pay_success message whose request carries no server order id unlocks nothing: after
        // its dialog is dismissed the balance is still 0, episode 4 does not play and the server
        // keeps it locked.
        login();
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：0");
        // No orderId is set, so nothing was paid for this message.
        PayNotifyRequest unpaid = new PayNotifyRequest();
        unpaid.payMode = "1";
        unpaid.status = "1";
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", unpaid));
        tap(a, "我知道了");
        awaitText(a, "看点余额：0");
        assertFalse(playing(a).endsWith("/video/101004.mp4"));
        assertEquals(0, episode(3).viewStatus);
    }

    @Test
    public void coinPaymentConfirmsUnlockAndTurnsOnAutoUnlock() {
        // After a coin payment the confirm dialog names the episode and shows a balance of 60;
        // ticking auto-unlock and confirming spends 10 on episode 4, and moving on spends 10 more
        // on episode 5 with no dialog, leaving 40.
        login();
        EpisodeListActivity a = open("101", "101004");
        awaitText(a, "看点余额：0");
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", pay("2", "11")));
        View paid = dialog(a, 1);
        assertNotNull(findText(paid, "逆袭人生第4集"));
        await(() -> findText(paid, "看点余额：60") != null);
        try {
            tap(paid, "自动解锁下一集");
            tap(paid, "确认解锁");
            await(() -> playing(a).endsWith("/video/101004.mp4"));
            // with auto-unlock on and enough coins, the next locked episode unlocks with no dialog
            tap(a, "下一集 >");
            await(() -> playing(a).endsWith("/video/101005.mp4"));
        } finally {
            // The auto-unlock choice lives in the static SystemSettingActivity.isAutoPlay, so it
            // is reset in finally to keep it from reaching later tests in the same JVM.
            SystemSettingActivity.isAutoPlay = false;
        }
        assertEquals("40", remain());
    }

    @Test
    public void likeAndFavouriteReachTheServer() {
        // The like icon on a player page shows "301" in its tag text and sets likeStatus 1 on the
        // server; the collect icon toasts success and sets enjoyStatus 1, and a second tap on it
        // asks to confirm before the server clears enjoyStatus.
        login();
        EpisodeListActivity a = open("101", "101001");
        await(() -> playing(a).endsWith("/video/101001.mp4"));
        page(a, 0).tikTokView.likeIcon.performClick();
        await(() -> "301".contentEquals(page(a, 0).tikTokView.tagText.getText()));
        assertEquals(1, episode(0).likeStatus);
        page(a, 0).tikTokView.collectIcon.performClick();
        await(() -> ShadowToast.showedToast("收藏成功～可在底部菜单「收藏」中查看"));
        assertEquals(1, episode(0).enjoyStatus);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(a, 0).tikTokView.collectIcon.performClick();
        tap(a, "确定");
        await(() -> episode(0).enjoyStatus == 0);
    }

    @Test
    public void answerWithoutEpisodesLeavesThePlayerEmpty() {
        // A getEpisodeList answer with code 200 and a body holding only the series name, with no
        // episode list, must leave the player with no episodes and raise no error, even when it is
        // opened with the chooser.
        login();
        // A one-element array, so the lambda can set the flag that the await below reads.
        boolean[] answered = {false};
        answer("getEpisodeList", args -> {
            HomeChosenVideoResponse body = new HomeChosenVideoResponse();
            body.movieName = "逆袭人生";
            ResEntity<HomeChosenVideoResponse> ok = new ResEntity<>();
            ok.code = "200";
            ok.body = body;
            answered[0] = true;
            return Observable.just(ok);
        });
        // an answer the player fails on goes from the request to here, as an app crash would
        List<Throwable> crashes = new ArrayList<>();
        // RxJavaPlugins hands errors that no subscriber can take to this handler; collecting them
        // lets the test assert there were none, and finally passes null to restore the default.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Activity host = launch(Activity.class, new Intent());
            // as the feed's 观看完整短剧 opens it: with the chooser
            EpisodeListActivity.open(host, "101", "101001", true);
            EpisodeListActivity a = (EpisodeListActivity) next(host);
            // The wait runs at least a second past the answer, so a failure raised after it
            // arrives has time to reach the handler.
            long until = System.currentTimeMillis() + 1000;
            await(() -> answered[0] && System.currentTimeMillis() > until);
            assertEquals("[]", crashes.toString());
            assertTrue(a.episodes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void paymentWithNoUnlockDialogShownUnlocksAll() {
        // A VIP paid while a free episode plays, with no unlock dialog ever shown, still brings up
        // the unlocked-all dialog and then plays episode 4.
        login();
        EpisodeListActivity a = open("101", "101001");
        await(() -> playing(a).endsWith("/video/101001.mp4"));
        // a VIP paid for while a free episode plays, so no unlock dialog was ever shown
        EventBus.getInstance().post(new EventMessage("pay_success_refresh_state", pay("1", "2")));
        awaitText(a, "恭喜您已解锁全部剧集");
        tap(a, "我知道了");
        await(() -> playing(a).endsWith("/video/101004.mp4"));
    }

    @Test
    public void rebindsKeepOneListenerPerRowAndNoStaleStatus() {
        // Series 102 is still updating, so its title reads "更新至6集" until the episodes are marked
        // finished.
        login();
        EpisodeListActivity a = open("102", "102001");
        await(() -> playing(a).endsWith("/video/102001.mp4"));
        awaitText(a, "神医归来丨第1集丨更新至6集");
        // The count is taken before the rebinds so it can be compared after them.
        int readers = dragReaders();
        // the expand toggle rebinds every row; twice puts the rows back
        for (int i = 0; i < 2; i++) {
            page(a, 0).tikTokView.muteIcon.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(readers, dragReaders());
        assertEquals(1, stopsSeen(a.videoView::stopPlayback));
        // the series has finished by the next load, which the rows are rebound to
        a.episodes.forEach(e -> e.status = 1);
        a.adapter.notifyDataSetChanged();
        awaitText(a, "神医归来丨第1集丨全6集");
        assertNull(findText(a.getWindow().getDecorView(), "神医归来丨第1集丨更新至6集"));
    }
}
