/*
 * Tests the collect tab of MainActivity under Robolectric. Static helpers log in a new user and
 * collect or watch series straight through the API, then read a shelf back as a list of ids. The
 * tests open the tab by tapping its label, find and tap views by their text, and check the grid,
 * the activities it starts and what the server keeps. One test swaps getUserMovieShelf for page(),
 * which serves a paged answer whose first request for page 2 fails, to check that load-more asks
 * for that page again.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.response.CollectListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.rensatia.skits.ui.activity.WatchHistoryActivity;
import com.zenlenix.model.ResEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;

/**
 * The 收藏 tab of MainActivity against the backend stand-in, as a logged-in user.
 */
public class HomeCollectFragmentTest extends AppTestBase {
    /**
     * Static, so the count runs across every test in the JVM; each login takes the next value and
     * no two logins share a phone.
     */
    private static int users;

    /** Logs a new user in through the backend and keeps the real token, as the login screen does. */
    public static void login() {
        // %04d pads the counter, so the third login uses the prefix followed by 0003.
        String phone = "1397007" + String.format("%04d", ++users);
        logIn(phone);
    }

    public static void collect(String... movieIds) {
        for (String id : movieIds) {
            CollectSkitsRequest r = new CollectSkitsRequest();
            r.movieId = id;
            // blockingFirst waits for each collect to finish, so all of them are on the server
            // before the tab opens.
            api().enjoy(r).blockingFirst();
        }
    }

    /** Watches an episode, which the backend records as the series' recent read. */
    public static void watch(String episodeId) {
        PlaySingleEpisodeRequest r = new PlaySingleEpisodeRequest();
        r.episodeId = episodeId;
        // Waits for the server's answer, so the watched episode is recorded before any shelf is
        // read.
        api().loadSingleEpisode(r).blockingFirst();
    }

    public static List<String> shelf(boolean collects) {
        CommonSplitPageRequest page = new CommonSplitPageRequest();
        // true reads the collect shelf and false the recent-read shelf, both with a default page
        // request.
        CollectListResponse body = (collects ? api().getUserMovieShelf(page) : api().getRecentReadShelf(page)).blockingFirst().getBody();
        List<String> ids = new ArrayList<>();
        // Only the ids are kept, in the server's order, so callers compare the result with
        // List.of(...).
        body.responselist.forEach(m -> ids.add(m.movieId));
        return ids;
    }

    /**
     * Page pageNum of 16 copies of row, 15 a page, as body wraps them; the first call for page 2
     * fails as with no network. asked keeps each page number called for.
     */
    public static <T> Object page(List<Integer> asked, int pageNum, T row, Function<List<T>, Object> body) {
        // failed is worked out before asked is updated, so it is true only if page 2 was asked for
        // earlier; the first request for page 2 errors and any later one succeeds.
        boolean failed = asked.contains(2);
        asked.add(pageNum);
        if (pageNum == 2 && !failed) {
            return Observable.error(new IOException("no network"));
        }
        ResEntity<Object> ok = new ResEntity<>();
        ok.code = "200";
        // Page 1 gets 15 rows, page 2 gets 1 and any other page gets 0, which makes 16 in all.
        // nCopies returns an immutable list, so it is copied before body sees it.
        ok.body = body.apply(new ArrayList<>(Collections.nCopies(pageNum == 1 ? 15 : pageNum == 2 ? 1 : 0, row)));
        return Observable.just(ok);
    }

    /** The last shown view with the text: a dialog's view lies above the screen's. */
    public static TextView lastText(View root, String text) {
        TextView found = null;
        // Only views that are shown count, so a hidden view with the same text is passed over.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = lastText(((ViewGroup) root).getChildAt(i), text);
                // A match in a later child replaces any earlier one, and a child's match replaces
                // the group's, so the result is the last match in depth-first order.
                found = t == null ? found : t;
            }
        }
        return found;
    }

    /** A user's tap on the text: it reaches the nearest clickable view holding it. */
    public static void tap(View view) {
        // Walks up to the nearest clickable ancestor, so the view must have one somewhere above
        // it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, so the next lookup sees its result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void tap(View root, String text) {
        TextView view = findText(root, text);
        // Fails with the missing text in the message rather than with a null passed to tap.
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    private MainActivity collectTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        // The tab is reached by tapping its label, the way a user reaches it.
        tap(main.getWindow().getDecorView(), "收藏");
        return main;
    }

    /** The 收藏 tab's own view: the other tabs are laid out beside it. */
    private static View root(MainActivity main) {
        // Returns the first fragment of that type; the AssertionError fails the test if the
        // activity has none.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeCollectFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 收藏 tab");
    }

    @Test
    public void gridListsCollectsAndOpensEpisodesAndHistory() {
        login();
        // Watching 101002 before the collects makes the tile show the episode reached, and opening
        // the series starts at that episode.
        watch("101002");
        collect("101", "102");
        MainActivity main = collectTab();
        await(() -> findText(root(main), "共2部") != null);
        await(() -> findText(root(main), "逆袭人生") != null && findText(root(main), "观看至：第2集") != null);
        assertNotNull(findText(root(main), "神医归来"));
        // Tapping a tile starts the episode list with the series' movieId and the episode last
        // watched.
        tap(root(main), "逆袭人生");
        Intent episodes = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), episodes.getComponent().getClassName());
        assertEquals("101", episodes.getStringExtra("movieId"));
        assertEquals("101002", episodes.getStringExtra("episodeId"));
        tap(root(main), "观看历史");
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingTwoLeavesTheThird() {
        login();
        collect("101", "102", "103");
        MainActivity main = collectTab();
        await(() -> findText(root(main), "共3部") != null && findText(root(main), "逆袭人生") != null);
        // Edit mode changes the button to 完成, and taps on tiles then select them instead of
        // opening them.
        tap(root(main), "编辑");
        assertNotNull(findText(root(main), "完成"));
        tap(root(main), "逆袭人生");
        tap(root(main), "神医归来");
        tap(root(main), "取消收藏");
        View decor = main.getWindow().getDecorView();
        await(() -> findText(decor, "确认是否取消收藏") != null);
        // Once the dialog is up, two shown views read 取消收藏; lastText takes the later one in the
        // tree, which is the dialog's.
        tap(lastText(decor, "取消收藏"));
        await(() -> findText(root(main), "共1部") != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only 103 is left on the server, and the 编辑 label shows that edit mode has ended.
        assertEquals(List.of("103"), shelf(true));
        assertNotNull(findText(root(main), "编辑"));
    }

    @Test
    public void leavingEditModeDropsTheSelection() {
        login();
        collect("104");
        MainActivity main = collectTab();
        await(() -> findText(root(main), "时光旅人") != null);
        tap(root(main), "编辑");
        tap(root(main), "时光旅人");
        // Leaving edit mode drops the selection, so after re-entering, the remove button finds
        // nothing selected; it shows a toast and opens no dialog.
        tap(root(main), "完成");
        tap(root(main), "编辑");
        tap(root(main), "取消收藏");
        assertEquals("请选择取消收藏的剧集", ShadowToast.getTextOfLatestToast());
        assertEquals(null, findText(main.getWindow().getDecorView(), "确认是否取消收藏"));
        assertEquals(List.of("104"), shelf(true));
    }

    @Test
    public void emptyCollectionOffersTheFeedTab() {
        login();
        MainActivity main = collectTab();
        // Index 2 is the collect tab, and the empty-state button must switch to tab 0.
        assertEquals(2, main.currentTab);
        await(() -> findText(root(main), "还没有收藏的短剧") != null);
        tap(root(main), "去首页看看");
        assertEquals(0, main.currentTab);
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() {
        CollectListResponse.ResponselistDTO movie = new CollectListResponse.ResponselistDTO();
        movie.movieId = "101";
        movie.movieName = "逆袭人生";
        List<Integer> asked = new ArrayList<>();
        // answer routes getUserMovieShelf to page(), which reads pageNum from the request, and
        // wraps the rows in a body whose sum is "16".
        answer("getUserMovieShelf", args -> page(asked, ((CommonSplitPageRequest) args[0]).pageNum, movie, rows -> {
            CollectListResponse body = new CollectListResponse();
            body.responselist = rows;
            body.sum = "16";
            return body;
        }));
        MainActivity main = collectTab();
        HomeCollectFragment shelf = (HomeCollectFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeCollectFragment).findFirst().get();
        // 15 series and the 观看历史 tile
        await(() -> shelf.adapter != null && shelf.adapter.getItemCount() == 16);
        // The first load-more asks for page 2 and fails. The second is awaited separately, because
        // it must ask for page 2 again.
        await(shelf.binding.refreshLayout::autoLoadMore);
        await(shelf.binding.refreshLayout::autoLoadMore);
        await(() -> asked.size() == 3);
        // 1, 2, 2 shows that page 2 was asked for again after the failure and not skipped for page
        // 3. Its one row then makes 17 items.
        assertEquals(List.of(1, 2, 2), asked);
        await(() -> shelf.adapter.getItemCount() == 17);
    }
}
