/*
 * Robolectric tests that drive SearchActivity's edit box, search button and result rows against
 * the backend's six series. search types a keyword, taps the button and waits for an expected
 * text. inRow climbs from a shown text to its RecyclerView row. shelf reads the user's collected
 * series through the API. History is checked across fresh instances of the activity, so what one
 * instance saves must be visible to the next.
 */
package com.rensatia.skits.ui.activity;

import static com.rensatia.skits.ui.activity.PayCenterActivityTest.loadMore;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.login;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.rows;
import static com.rensatia.skits.ui.activity.PayCenterActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.CommonSplitPageRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.api.ApiClient;
import bus.EventBus;
import bus.EventMessage;
import io.reactivex.disposables.Disposable;

/**
 * Search against the backend stand-in's six series: results, history, collect from a row, open a row.
 */
public class SearchActivityTest extends AppTestBase {

    /**
     * Launches the activity with an explicit intent that names SearchActivity.
     */
    private static SearchActivity open() {
        return launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** Types the keyword and taps 搜索; waits for the answer. */
    private static void search(SearchActivity activity, String keyword, String expected) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
        // Results arrive asynchronously, so the helper waits until the expected text is shown.
        activity.findViewById(R.id.search_text_view).performClick();
        await(() -> shown(activity, expected));
    }

    /** The shown view with this id in the row showing this text. */
    private static View inRow(Activity activity, String text, int id) {
        // The text must lie inside a RecyclerView row. Otherwise the climb runs past the top of
        // the view tree and fails with a NullPointerException.
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // An id of 0 returns the row's item view itself, which lets a caller click the whole row.
        return id == 0 ? view : view.findViewById(id);
    }

    private static List<String> shelf() {
        List<String> ids = new ArrayList<>();
        // Sends a default page request and keeps the movie ids in the order the server returns
        // them.
        ApiClient.getInstance().getApiService().getUserMovieShelf(new CommonSplitPageRequest()).blockingFirst()
                .getBody().responselist.forEach(row -> ids.add(row.movieId));
        return ids;
    }

    @Test
    public void keywordFindsSeriesAndNoMatchShowsEmpty() {
        SearchActivity activity = open();
        // Tapping search with an empty box only shows a toast.
        activity.findViewById(R.id.search_text_view).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search(activity, "神医", "神医归来");
        assertTrue(shown(activity, "古装") && shown(activity, "收藏"));
        // "神医" matches exactly one series, and no second page can be loaded.
        assertEquals(1, rows(activity, R.id.rv));
        assertFalse(loadMore(activity, R.id.smart));

        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText("没有这部剧");
        // The keyboard's search action runs a search just as the button does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shown(activity, "暂无搜索结果"));
        assertFalse(shown(activity, "神医归来"));
    }

    @Test
    public void historyIsKeptReusedAndCleared() {
        SearchActivity first = open();
        search(first, "神医", "神医归来");
        search(first, "逆袭", "逆袭人生");

        // A new instance must show both keywords saved by the first instance.
        SearchActivity again = open();
        assertTrue(shown(again, "搜索历史") && shown(again, "逆袭") && shown(again, "神医"));
        // Tapping a history entry copies it into the box and searches for it.
        click(again, "神医");
        await(() -> shown(again, "神医归来"));
        assertEquals("神医", ((EditText) again.findViewById(R.id.search_edit)).getText().toString());

        SearchActivity third = open();
        // Clearing asks for confirmation first. After 清空, neither this instance nor a newly opened
        // one shows the old keywords.
        third.findViewById(R.id.clear_history).performClick();
        await(() -> shown(third, "确认清空全部搜索历史？"));
        click(third, "清空");
        assertFalse(shown(third, "神医"));
        assertFalse(shown(open(), "逆袭"));
    }

    @Test
    public void collectAndUncollectFromARow() {
        login("13800040001");
        SearchActivity activity = open();
        search(activity, "时光", "时光旅人");
        List<EventMessage> bus = new ArrayList<>();
        // Subscribes before tapping so the bus message posted by the collect call is captured. The
        // latest message is the one checked.
        Disposable listening = EventBus.getInstance().subscribe(bus::add);
        try {
            inRow(activity, "时光旅人", R.id.collect).performClick();
            await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> shown(activity, "已收藏"));
            // The server-side shelf, not just the label, must now hold series 104.
            assertEquals(List.of("104"), shelf());
            // The like message carries a CollectSkitsRequest with 104 in both movieId and
            // movieIds.
            CollectSkitsRequest liked = (CollectSkitsRequest) bus.get(bus.size() - 1).getData();
            assertEquals("update_like_status_to_like", bus.get(bus.size() - 1).getTag());
            assertEquals("104", liked.movieId);
            assertEquals(List.of("104"), liked.movieIds);

            // A second tap on an already collected row opens a confirm dialog instead of
            // uncollecting at once.
            inRow(activity, "时光旅人", R.id.collect).performClick();
            await(() -> shown(activity, "确认是否取消收藏"));
            click(activity, "取消收藏");
            await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
            await(() -> shown(activity, "收藏"));
            assertTrue(shelf().isEmpty());
            CollectSkitsRequest unliked = (CollectSkitsRequest) bus.get(bus.size() - 1).getData();
            assertEquals("update_like_status_to_unlike", bus.get(bus.size() - 1).getTag());
            assertEquals("104", unliked.movieId);
            assertEquals(List.of("104"), unliked.movieIds);
        } finally {
            // Disposed in finally so the subscription does not outlive the test when an assertion
            // fails.
            listening.dispose();
        }
    }

    @Test
    public void rowOpensItsSeries() {
        SearchActivity activity = open();
        search(activity, "家有", "家有萌宝");
        inRow(activity, "家有萌宝", 0).performClick();
        // Tapping the row starts exactly one activity: EpisodeListActivity for series 105, opened
        // at its first episode, 105001.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("105", intent.getStringExtra("movieId"));
        assertEquals("105001", intent.getStringExtra("episodeId"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
