/*
 * Tests the main screen's theater tab under Robolectric. openTheater launches MainActivity, opens
 * the tab and waits for two column pages, with rows in the first. row() scrolls a column's
 * RecyclerView to a position and returns that row so its texts can be checked. Other tests cover
 * collecting from the rows and the banner, load-more after a failure, retry after a network error,
 * rebuilding the view, and style views bound directly, including to a fake express ad. logOut
 * clears the user after each test.
 */
package com.rensatia.skits.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.EpisodeListActivity;
import com.rensatia.skits.ui.activity.SearchActivity;
import com.rensatia.skits.ui.view.TheaterStyle2View;
import com.rensatia.skits.ui.view.TheaterStyle5View;
import com.zenlenix.model.UserModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import config.AppConfig;

/**
 * Tab 1 of the main screen against the backend stand-in: columns, their rows, opening a series,
 * collecting from a row and paging.
 */
public class HomeTheaterFragmentTest extends AppTestBase {
    /**
     * Static, so each logIn() across the run takes a new phone number.
     */
    private static int phones;

    @After
    public void logOut() {
        // Clearing the user after each test keeps a login from carrying into the next one, which
        // guest tests depend on.
        UserModel.getInstance().clearAll();
    }

    @Test
    public void columnsShowTheirRowsByStyle() {
        MainActivity main = openTheater();
        View tabs = theater(main).binding.mIndicator;
        TextView first = findText(tabs, "推荐"), second = findText(tabs, "新剧");
        // The selected column's label is larger and bold. After the switch, the order of the sizes
        // flips.
        assertTrue(first.getTextSize() > second.getTextSize() && first.getPaint().isFakeBoldText());
        theater(main).binding.searchEdit.performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TheaterChildFragment column = column(main, 0);
        shows(row(column, 0), "逆袭人生", "落魄青年一朝翻身，步步逆袭。");
        shows(row(column, 1), "必看好剧", "换一换", "逆袭人生", "神医归来", "总裁的秘密");
        // Taps 换一换 at most 30 times until 时光旅人 appears; the shows check after the loop fails if it
        // never did.
        for (int i = 0; i < 30 && findText(row(column, 1), "时光旅人") == null; i++) {
            ((View) findText(row(column, 1), "换一换").getParent()).performClick();
            await(() -> true);
        }
        shows(row(column, 1), "时光旅人");
        shows(row(column, 2), "热播推荐", "立即播放", "时光旅人");
        shows(row(column, 3), "排行榜", "江湖夜雨", "神医归来");
        // Position 4 is an ad row with no ad, so its container is gone; row() still reaches it by
        // bringing it to the top.
        assertEquals(View.GONE, row(column, 4).findViewById(R.id.ad_container).getVisibility());
        shows(row(column, 5), "猜你喜欢", "时光旅人", "家有萌宝");
        // Row 7 lists every series with its own collect button, and the collect tests press that
        // button.
        shows(row(column, 7), "全部短剧", "逆袭人生", "江湖夜雨", "收藏");

        second.performClick();
        // Tapping the label switches the pager to column 1, which loads its own rows.
        await(() -> column(main, 1).adapter != null && findText(column(main, 1).binding.rvContent, "新剧上线") != null);
        assertEquals(1, theater(main).binding.pager.getCurrentItem());
        assertTrue(second.getTextSize() > first.getTextSize());
    }

    @Test
    public void tappingAMovieOpensItsSeries() {
        MainActivity main = openTheater();
        // The click is sent to the list item that holds the text, not to the text view.
        itemOf(findText(row(column(main, 0), 3), "江湖夜雨")).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("106", intent.getStringExtra("movieId"));
        assertEquals("106001", intent.getStringExtra("episodeId"));

        // both banners (精选推荐 and 专题) turn their series on one page; a tap opens the one shown
        itemOf(row(column(main, 0), 0).findViewById(R.id.cover)).performClick();
        assertTrue(Arrays.asList("101", "102", "103").contains(shadowOf(main).getNextStartedActivity().getStringExtra("movieId")));
        ImageView special = row(column(main, 0), 6).findViewById(R.id.cover);
        // The tap on the 专题 banner waits for its cover to have a drawable.
        await(() -> special.getDrawable() != null);
        itemOf(special).performClick();
        assertTrue(Arrays.asList("105", "106").contains(shadowOf(main).getNextStartedActivity().getStringExtra("movieId")));
    }

    @Test
    public void collectFromSingleListReachesTheShelf() {
        logIn();
        MainActivity main = openTheater();
        TheaterChildFragment column = column(main, 0);
        ((View) findText(row(column, 7), "收藏").getParent()).performClick();
        await(() -> findText(row(column, 7), "已收藏") != null);
        assertEquals("收藏成功～可在底部菜单「收藏」中查看", ShadowToast.getTextOfLatestToast());
        // The shelf fragment is fetched before ll_ground switches to its tab, and is then checked
        // for the one collected series.
        HomeCollectFragment shelf = fragment(main, HomeCollectFragment.class);
        main.findViewById(R.id.ll_ground).performClick();
        await(() -> findText(shelf.getView(), "共1部") != null && findText(shelf.getView(), "逆袭人生") != null);

        main.findViewById(R.id.ll_jvchang).performClick();
        ((View) findText(row(column, 7), "已收藏").getParent()).performClick();
        await(() -> findText(main.getWindow().getDecorView(), "确认是否取消收藏") != null);
        click(main, "取消收藏");
        await(() -> findText(row(column, 7), "已收藏") == null);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_ground).performClick();
        // The refresh makes the shelf read the server again, which now holds nothing for this
        // user.
        shelf.binding.refreshLayout.autoRefresh();
        await(() -> findText(shelf.getView(), "共0部") != null);
    }

    @Test
    public void bannerCollectUpdatesTheColumnsRows() {
        logIn();
        MainActivity main = openTheater();
        TheaterChildFragment column = column(main, 0);
        // The banner's like control collects its series, and row 7 in the same column must then
        // show it as collected.
        row(column, 0).findViewById(R.id.like_lin).performClick();
        await(() -> findText(row(column, 7), "已收藏") != null);
        assertEquals("收藏成功～可在底部菜单「收藏」中查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        MainActivity main = openTheater();
        findText(theater(main).binding.mIndicator, "新剧").performClick();
        TheaterChildFragment column = column(main, 1);
        // Page 1 of the second column holds 15 rows.
        await(() -> column.adapter != null && column.adapter.getItemCount() == 15);
        // failNext makes the next getUserColumn call fail, so the first load-more gets an error.
        failNext("getUserColumn");
        await(column.binding.srContent::autoLoadMore);
        // asked again once the failed one has finished
        await(column.binding.srContent::autoLoadMore);
        await(() -> column.adapter.getItemCount() == 16);
        // Row 15 is the single row of page 2.
        shows(row(column, 15), "新剧榜16", "家有萌宝");
    }

    @Test
    public void guestCollectIsRefusedAndAsksToLogIn() {
        MainActivity main = openTheater();
        ((View) findText(row(column(main, 0), 7), "收藏").getParent()).performClick();
        await(() -> findText(main.getWindow().getDecorView(), "登录已过期，是否重新登录") != null);
        assertNull(findText(row(column(main, 0), 7), "已收藏"));
        click(main, "取消");
    }

    @Test
    public void logoutReloadsTheRowsAsAGuest() {
        logIn();
        CollectSkitsRequest collect = new CollectSkitsRequest();
        collect.movieId = "101";
        // 101 is collected through the API before the tab opens, so row 7 starts out as collected.
        ApiClient.getInstance().getApiService().enjoy(collect).blockingFirst();
        MainActivity main = openTheater();
        TheaterChildFragment column = column(main, 0);
        await(() -> findText(row(column, 7), "已收藏") != null);
        // The settings entry is reached from the main activity while the theater tab is showing.
        main.findViewById(R.id.layout_settings).performClick();
        Activity settings = next(main);
        click(settings, "退出登录");
        await(() -> findText(settings.getWindow().getDecorView(), "确定") != null);
        click(settings, "确定");
        // After logout the rows reload as a guest; the series is still listed but no longer
        // collected.
        await(() -> findText(row(column, 7), "已收藏") == null && findText(row(column, 7), "逆袭人生") != null);
    }

    @Test
    public void networkErrorOffersRetry() {
        ApiClient client = ApiClient.getInstance();
        // The client's current service is saved so that it can be put back once the error screen
        // has appeared.
        ApiService real = client.apiService;
        String url = AppConfig.baseUrl;
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        // Only this new service is built while the URL points at an address with no server; the
        // URL is restored on the next line.
        client.apiService = client.createRetrofit(client.client).create(ApiService.class);
        AppConfig.baseUrl = url;
        MainActivity main;
        try {
            main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            main.findViewById(R.id.ll_jvchang).performClick();
            await(() -> findText(theater(main).getView(), "重新加载") != null);
        } finally {
            client.apiService = real;
        }
        findText(theater(main).getView(), "重新加载").performClick();
        // After the retry with the saved service, the column labels and the first column's 8 rows
        // must load.
        await(() -> findText(theater(main).binding.mIndicator, "新剧") != null && column(main, 0).adapter != null
                && column(main, 0).adapter.getItemCount() == 8);
    }

    @Test
    public void viewMadeAgainKeepsOnePagePerColumn() {
        MainActivity main = openTheater();
        HomeTheaterFragment theater = theater(main);
        // as a pager does with a page beyond its offscreen limit
        main.getSupportFragmentManager().beginTransaction().detach(theater).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(theater).commitNow();
        await(() -> findText(theater.binding.mIndicator, "新剧") != null);
        // The pager must still hold two pages after the view is rebuilt.
        assertEquals(2, theater.binding.pager.getAdapter().getCount());
    }

    @Test
    public void rowsWithoutTheirMoviesOrWithAnAdStillRendering() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // seeAll is clicked before any data and again after an empty list; neither click may start
        // an activity.
        TheaterStyle2View hot = new TheaterStyle2View(main);
        hot.binding.seeAll.performClick();
        TheaterMovieListResponse.ColumnTwoListDTO empty = new TheaterMovieListResponse.ColumnTwoListDTO();
        empty.list = new ArrayList<>();
        hot.setData(empty);
        hot.binding.seeAll.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        TheaterStyle5View single = new TheaterStyle5View(main);
        // shown gets its render answer and rendering never does, so binding a row to the second
        // must leave its view unattached.
        Ad shown = new Ad(main), rendering = new Ad(main);
        adRow(single, shown);
        shown.listener.onRenderSuccess(shown.view, 0, 0, true);
        adRow(single, rendering);
        assertNull(rendering.view.getParent());
        // a row bound again to an ad that has rendered shows it at once
        assertEquals(adRow(single, shown).findView(R.id.csj_view), shown.view.getParent());
    }

    /**
     * Each call creates a new holder of view type 2 and binds the item at position 0; item type 2
     * is what marks it as an ad row.
     */
    private static QuickViewHolder adRow(TheaterStyle5View view, TTFeedAd ad) {
        TheaterMovieListResponse.ColumnTwoListDTO.ListDTO item = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
        item.type = 2;
        item.ad = ad;
        QuickViewHolder row = view.adapter.onCreateViewHolder(view.getContext(), view.binding.recyclerView, 2);
        view.adapter.onBindViewHolder(row, 0, item);
        return row;
    }

    /** An express feed ad whose render answers only when the test calls its listener. */
    private static final class Ad implements TTFeedAd {
        /**
         * Returned by getAdView, so the test can check which container the row put it in.
         */
        final TextView view;
        /**
         * Set by the row through setExpressRenderListener, and null until a row has bound this ad.
         */
        MediationExpressRenderListener listener;

        Ad(Context context) {
            view = new TextView(context);
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return () -> true;
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            this.listener = listener;
        }

        /**
         * render does nothing, so the ad counts as rendered only once the test calls
         * onRenderSuccess on the listener.
         */
        @Override
        public void render() {
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }

        @Override
        public void destroy() {
        }
    }

    private static MainActivity openTheater() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.ll_jvchang).performClick();
        // Waits for both column pages and for rows in the first column, so a test can read row 0
        // as soon as this returns.
        await(() -> theater(main).pageFragments.size() == 2 && column(main, 0).adapter != null
                && column(main, 0).adapter.getItemCount() > 0);
        return main;
    }

    private static HomeTheaterFragment theater(MainActivity main) {
        return fragment(main, HomeTheaterFragment.class);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of the type; the AssertionError fails the test if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static TheaterChildFragment column(MainActivity main, int index) {
        return (TheaterChildFragment) theater(main).pageFragments.get(index);
    }

    /**
     * Scrolls the column's list until the row is at its top and returns the row once laid out; at
     * the top, a row of no height (a hidden ad) stays laid out when the list lays out again.
     */
    private static View row(TheaterChildFragment column, int position) {
        RecyclerView rv = column.binding.rvContent;
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // Offset 0 puts the row at the top. The row is awaited because it exists only after the
        // next layout pass.
        await(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void shows(View row, String... texts) {
        for (String text : texts) {
            assertNotNull(text, findText(row, text));
        }
    }

    /** The list item that holds the view. */
    private static View itemOf(View view) {
        // Climbs until the direct child of a RecyclerView, so the view must sit inside a list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void logIn() {
        // The prefix differs from the numbers the feed, collect and me tests log in with, so these
        // users never meet theirs on the server.
        String phone = "1380006" + String.format("%04d", ++phones);
        logIn(phone);
    }
}
