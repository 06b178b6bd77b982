/*
 * Drives the main screen's feed tab under Robolectric. Each test launches MainActivity, picks out
 * the HomeChosenFragment among its fragments and waits for the player behind its single video view
 * to start. It then acts through the pager, taps, event-bus posts and the main looper's clock, and
 * checks the page views, the player and what the server reports. A test that needs an empty or
 * unreachable feed changes AppConfig.baseUrl and clears ApiClient.instance, then restores both in
 * a finally block so later tests reach the usual server.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.playerkit.player.Player;
import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.rensatia.skits.ui.adapter.HomeChosenAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;

import app.network.api.ApiClient;
import bus.EventBus;
import bus.EventMessage;
import config.AppConfig;

/**
 * The feed tab (tab 0 of the main screen) against the backend stand-in; an empty or failing feed
 * comes from pointing the app elsewhere for one test.
 */
public class HomeChosenFragmentTest extends AppTestBase {

    /**
     * Both fields are replaced by every launchMain, so after a second launch they refer to the new
     * activity and its fragment.
     */
    private MainActivity main;
    private HomeChosenFragment feed;

    private void openFeed() {
        launchMain();
        // player() can be null until the first page has bound, so the null check has to come
        // before isPlaying.
        await(() -> player() != null && player().isPlaying());
    }

    private void launchMain() {
        main = launch(MainActivity.class, new Intent());
        // findFirst().get() throws NoSuchElementException if the activity holds no feed fragment,
        // which fails the test at launch.
        feed = (HomeChosenFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeChosenFragment).findFirst().get();
    }

    private Player player() {
        // The fragment moves one video view from page to page, so this returns the player of
        // whichever page is current.
        return feed.videoView.controller().player();
    }

    private HomeChosenAdapter.VideoViewHolder page(int index) {
        // Returns null for a position the RecyclerView has not laid out, so callers look only at
        // the current page or wait until it exists.
        return (HomeChosenAdapter.VideoViewHolder) feed.recyclerView.findViewHolderForLayoutPosition(index);
    }

    /** Series 101's first episode as the server now answers it to this user. */
    private static EpisodeBaseResponseListDTO serverEpisode() {
        // Reads likeStatus back from the server and not from the fragment's list, so the like
        // assertions check what was saved and not only what was drawn.
        return ApiClient.getInstance().getApiService().getHomepageRecommend().blockingFirst().getBody().episodeBaseResponseList.get(0);
    }

    private static boolean onShelf(String movieId) {
        // blockingFirst waits for the shelf answer on the test thread; any row whose movieId
        // matches makes this true.
        return ApiClient.getInstance().getApiService().getUserMovieShelf(new CommonSplitPageRequest()).blockingFirst().getBody()
                .responselist.stream().anyMatch(r -> movieId.equals(r.movieId));
    }

    /** Points the app at a server whose feed answers with the given list, until the caller points it back. */
    private static HttpServer feedServer(String list) throws IOException {
        // Port 0 lets the system pick a free port, and the real port is read back to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served, so any other request the app makes gets the HttpServer's
        // default 404.
        server.createContext("/client/app/movie/homepageRecommend", ex -> {
            // The list is spliced in as raw JSON, so callers pass an array literal; "[]" gives an
            // empty episode list.
            byte[] out = ("{\"code\":\"200\",\"body\":{\"episodeBaseResponseList\":" + list + "}}").getBytes("UTF-8");
            // The length is the UTF-8 byte count of the body and not its character count, because
            // episode names can be non-ASCII.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // The URL change is paired with clearing ApiClient.instance, both here and in every
        // restore, so that a client built for the old address is not reused.
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiClient.instance = null;
        return server;
    }

    private static void doubleTap(View view) {
        // The second down comes 100 ms after the first, and each up comes 50 ms after its down,
        // which keeps both taps inside Android's double-tap timeout.
        long t = SystemClock.uptimeMillis();
        // Touches land at the centre of the view, so it must already be laid out; a view of zero
        // size would get its touches at 0,0.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (long at : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * Checks page 0's title and follow button, and that the video view sits in page 0's container
     * playing episode 0's resource. It then checks that paging to 1 moves the same view and source
     * there, and that leaving the tab and coming back pauses and then resumes playback.
     */
    @Test
    public void feedLoadsAndPlaysPageZero() {
        openFeed();
        HomeChosenAdapter.VideoViewHolder first = page(0);
        assertEquals("逆袭人生", first.tikTokView.followButton.getText().toString());
        assertTrue(first.tikTokView.followButton.isShown());
        assertEquals(feed.episodes.get(0).resource, feed.videoView.getDataSource().getTracks().get(0).getUrl());
        assertSame(first.container, feed.videoView.getParent());
        // The avatar hides some time after the page binds, not at once, so its state is awaited
        // rather than asserted.
        await(() -> first.tikTokView.avatar.getVisibility() == View.GONE);
        feed.binding.pager.setCurrentItem(1);
        // Both conditions are needed because the view can be moved to page 1 before the player has
        // started the new source.
        await(() -> feed.videoView.getParent() == page(1).container && player().isPlaying());
        assertEquals(feed.episodes.get(1).resource, feed.videoView.getDataSource().getTracks().get(0).getUrl());
        // Tab 1 is the theater. Leaving the feed must stop the player, and selecting tab 0 again
        // must restart it.
        main.selectTab(1);
        await(() -> !player().isPlaying());
        main.selectTab(0);
        await(() -> player().isPlaying());
    }

    @Test
    public void drawAdFillsTheSlotTheServerMarks() {
        openFeed();
        // The check needs all three: an ad object on episode 3, a laid-out holder at position 3,
        // and the ad label inside that holder's view.
        feed.binding.pager.setCurrentItem(3);
        await(() -> feed.episodes.get(3).mGMDrawAd != null && feed.recyclerView.findViewHolderForLayoutPosition(3) != null
                && findText(feed.recyclerView.findViewHolderForLayoutPosition(3).itemView, "广告") != null);
    }

    @Test
    public void doubleTapLikesAndHeartUnlikes() {
        // Every test that logs in uses a phone number no other test here uses, so likes and
        // collects on the server start fresh for that user.
        logIn("13800005001");
        openFeed();
        long likes = feed.episodes.get(0).likeCount;
        doubleTap(page(0).itemView);
        // The tag text shows likeCount, so a like read as 12 must become "13" after the double
        // tap.
        await(() -> String.valueOf(likes + 1).contentEquals(page(0).tikTokView.tagText.getText()));
        // A likeStatus of 1 on the server shows that the double tap was sent. The heart click then
        // sends the reverse, and 0 is expected.
        assertEquals(1, serverEpisode().likeStatus);
        page(0).tikTokView.likeIcon.performClick();
        await(() -> String.valueOf(likes).contentEquals(page(0).tikTokView.tagText.getText()));
        assertEquals(0, serverEpisode().likeStatus);
    }

    @Test
    public void collectAndUncollectReachTheShelf() {
        logIn("13800005002");
        openFeed();
        // enjoyCount is what shareText shows, and the collect icon must raise it by one.
        long enjoys = feed.episodes.get(0).enjoyCount;
        page(0).tikTokView.collectIcon.performClick();
        await(() -> String.valueOf(enjoys + 1).contentEquals(page(0).tikTokView.shareText.getText()));
        assertEquals("收藏成功～可在底部菜单「收藏」中查看", ShadowToast.getTextOfLatestToast());
        // Tab 2 is the shelf, and the series title there shows that the collect reached the
        // server.
        main.selectTab(2);
        await(() -> findText(main.getWindow().getDecorView(), "逆袭人生") != null);
        main.selectTab(0);
        page(0).tikTokView.collectIcon.performClick();
        // A tap on an icon that is already collected asks for confirmation first. Nothing is
        // undone until 确定 is clicked.
        await(() -> findText(main.getWindow().getDecorView(), "确定要取消收藏吗？") != null);
        click(main, "确定");
        await(() -> String.valueOf(enjoys).contentEquals(page(0).tikTokView.shareText.getText()));
        assertFalse(onShelf("101"));
    }

    @Test
    public void finishedVideoOpensTheNextEpisode() {
        openFeed();
        // Advancing the looper by one full Player.DURATION runs the playing episode to its end.
        // The fragment must then start the episode list at the following episode, 101002 after
        // 101001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Player.DURATION));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // that follows still finds it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("movieId"));
        assertEquals("101002", intent.getStringExtra("episodeId"));
    }

    @Test
    public void cancellingTheDialogKeepsTheCollection() {
        logIn("13800005003");
        openFeed();
        long enjoys = feed.episodes.get(0).enjoyCount;
        page(0).tikTokView.collectIcon.performClick();
        await(() -> String.valueOf(enjoys + 1).contentEquals(page(0).tikTokView.shareText.getText()));
        page(0).tikTokView.collectIcon.performClick();
        await(() -> findText(main.getWindow().getDecorView(), "确定要取消收藏吗？") != null);
        click(main, "取消");
        // Waiting for the dialog to close means the shelf is read only after the cancel has been
        // handled.
        await(() -> findText(main.getWindow().getDecorView(), "确定要取消收藏吗？") == null);
        assertTrue(onShelf("101"));
        assertEquals(String.valueOf(enjoys + 1), page(0).tikTokView.shareText.getText().toString());
    }

    @Test
    public void guestLikeMeetsTheTokenDialogAndPauses() {
        // As a guest, the like is refused with the expired-login dialog; the player is paused and
        // the count stays the same.
        openFeed();
        long likes = feed.episodes.get(0).likeCount;
        page(0).tikTokView.likeIcon.performClick();
        await(() -> findText(main.getWindow().getDecorView(), "登录已过期，是否重新登录") != null);
        assertFalse(player().isPlaying());
        assertEquals(String.valueOf(likes), page(0).tikTokView.tagText.getText().toString());
        click(main, "取消");
    }

    @Test
    public void pullDownReloadsAfterANetworkFailure() {
        String base = AppConfig.baseUrl;
        try {
            // No server answers at this address, so the first feed request fails and the fragment
            // shows its network toast.
            AppConfig.baseUrl = "http://127.0.0.1:9/";
            ApiClient.instance = null;
            launchMain();
            await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConfig.baseUrl = base;
            ApiClient.instance = null;
        }
        // The failed load leaves the list empty. A pull-down refresh, now using the restored
        // client, must then load page 0 and play it.
        assertTrue(feed.episodes.isEmpty());
        feed.binding.refreshLayout.autoRefresh();
        await(() -> player() != null && player().isPlaying());
        assertEquals("逆袭人生", page(0).tikTokView.followButton.getText().toString());
    }

    @Test
    public void emptyFeedOffersTheTheater() throws Exception {
        String base = AppConfig.baseUrl;
        // feedServer changes the base URL itself, so the old value is saved before the call.
        HttpServer empty = feedServer("[]");
        try {
            launchMain();
            // With an empty list there are no pages, only the prompt that leads to the theater.
            await(() -> findText(main.getWindow().getDecorView(), "去剧场看看") != null);
        } finally {
            AppConfig.baseUrl = base;
            ApiClient.instance = null;
            empty.stop(0);
        }
        // The button sets both MainActivity's currentTab and the ViewPager2 to index 1.
        click(main, "去剧场看看");
        assertEquals(1, main.currentTab);
        assertEquals(1, main.binding.vp2.getCurrentItem());
    }

    @Test
    public void rebindsKeepOneListenerPerPage() {
        openFeed();
        int readers = dragReaders();
        // the clear-screen toggle rebinds every page; twice puts the screen back
        for (int i = 0; i < 2; i++) {
            page(0).tikTokView.muteIcon.performClick();
            // Idling after each click runs the posted rebinds before the next click, so the counts
            // afterwards reflect both rebinds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(readers, dragReaders());
        assertEquals(1, stopsSeen(feed.videoView::stopPlayback));
    }

    @Test
    public void deletingTheOnlySeriesEmptiesTheFeed() throws Exception {
        String base = AppConfig.baseUrl;
        // A feed of one episode of series 101, so deleting that series leaves nothing to show.
        HttpServer one = feedServer("[{\"movieId\":\"101\",\"episodeId\":\"101001\",\"name\":\"第1集\",\"status\":1,"
                + "\"totalEpisodeNum\":\"8\",\"resource\":\"video/101001.mp4\"}]");
        try {
            openFeed();
            // what the player posts when the server answers that the series is gone
            EventBus.getInstance().post(new EventMessage("episode_deleted_with_movie_id", "101"));
            // past the replay of the current page and the end of the episode that was playing
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Player.DURATION));
            // Once the only series is gone and playback has run out, the fragment's episode list
            // must be empty.
            assertTrue(feed.episodes.isEmpty());
        } finally {
            AppConfig.baseUrl = base;
            ApiClient.instance = null;
            one.stop(0);
        }
    }

    @Test
    public void reloadsStartAtPageZeroAndAnEmptyOneEndsTheFeed() throws Exception {
        openFeed();
        // Passing false turns off the smooth scroll, so the pager lands on page 2 at once.
        feed.binding.pager.setCurrentItem(2, false);
        // currentPosition is the fragment's own index, and it must have reached 2 before the
        // reload is posted.
        await(() -> feed.currentPosition == 2 && player().isPlaying());
        // a login or logout reloads the feed
        EventBus.getInstance().post(new EventMessage("login_or_logout_success", null));
        // The reload must reset the pager, the fragment's index and the player to page 0 together.
        await(() -> feed.binding.pager.getCurrentItem() == 0 && feed.currentPosition == 0 && player().isPlaying());
        assertEquals(feed.episodes.get(0).resource, player().getDataSource().getTracks().get(0).getUrl());

        String base = AppConfig.baseUrl;
        HttpServer empty = feedServer("[]");
        try {
            // The refresh now asks the empty server, and gets back an answer with no episodes.
            feed.binding.refreshLayout.autoRefresh();
            await(() -> findText(main.getWindow().getDecorView(), "去剧场看看") != null);
        } finally {
            AppConfig.baseUrl = base;
            ApiClient.instance = null;
            empty.stop(0);
        }
        // The refresh has to end in RefreshState.None even though the answer was empty.
        assertEquals(RefreshState.None, feed.binding.refreshLayout.getState());
        // the page that was playing runs out with nothing left to go on to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Player.DURATION));
        assertTrue(feed.episodes.isEmpty());
    }
}
