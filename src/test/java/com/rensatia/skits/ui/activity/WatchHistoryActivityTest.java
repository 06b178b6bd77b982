/*
 * Robolectric tests for WatchHistoryActivity built on HomeCollectFragmentTest helpers. watch
 * records an episode as watched. shelf(false) reads the history ids, newest first, and shelf(true)
 * reads the collected ids. The tests cover deleting one checked record, deleting all records after
 * select-all, and collecting from a row while MainActivity's 收藏 tab follows over the bus. They
 * also cover the empty state, which finishes the screen and returns to tab 0.
 */
package com.rensatia.skits.ui.activity;

import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.lastText;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.login;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.shelf;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.tap;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.watch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.ui.fragment.HomeCollectFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 历史记录 against the backend stand-in: the recently watched series, deleted after confirming.
 */
public class WatchHistoryActivityTest extends AppTestBase {

    @Test
    public void deletesTheCheckedRecord() {
        login();
        watch("101001");
        watch("102001");
        watch("103001");
        WatchHistoryActivity history = launch(WatchHistoryActivity.class, new Intent());
        View root = history.getWindow().getDecorView();
        // Waits for both the title and its progress line, since the rows load asynchronously.
        await(() -> findText(root, "逆袭人生") != null && findText(root, "观看至第1集") != null);
        // In edit mode the button reads 完成, and tapping a title then checks that row.
        tap(root, "编辑");
        assertNotNull(findText(root, "完成"));
        tap(root, "神医归来");
        tap(root, "删除");
        await(() -> findText(root, "确认是否删除记录") != null);
        // lastText picks the later of the views reading 确认删除, so the tap hits that one.
        tap(lastText(root, "确认删除"));
        await(() -> findText(root, "神医归来") == null && findText(root, "逆袭人生") != null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Watched 101, 102 and 103, and 神医归来 was removed, so newest first leaves 103 then 101.
        assertEquals(List.of("103", "101"), shelf(false));
        // The screen leaves edit mode after deleting, so 编辑 is back.
        assertNotNull(findText(root, "编辑"));
    }

    @Test
    public void everyRecordSelectedDeletesThemAll() {
        login();
        watch("105001");
        watch("106001");
        WatchHistoryActivity history = launch(WatchHistoryActivity.class, new Intent());
        View root = history.getWindow().getDecorView();
        await(() -> findText(root, "家有萌宝") != null);
        tap(root, "编辑");
        tap(root, "全选");
        tap(root, "删除");
        await(() -> findText(root, "确认是否删除记录") != null);
        tap(lastText(root, "确认删除"));
        await(() -> findText(root, "暂无观看记录") != null);
        // Select-all sends the listed ids newest first, followed by a "-1" entry.
        assertEquals(List.of("106", "105", "-1"), history.deleteRequest.movieIds);
        assertEquals(List.of(), shelf(false));
        // With no records left there is nothing to edit, so 编辑 is hidden.
        assertNull(findText(root, "编辑"));
    }

    /** A row's collect control, and the 收藏 tab following it over the bus. */
    @Test
    public void rowCollectsAndUncollectsAndTheTabFollows() {
        login();
        watch("104001");
        // The 收藏 tab is opened and found empty before collecting, so its later contents must
        // arrive over the bus rather than from its first load.
        MainActivity main = launch(MainActivity.class, new Intent());
        View tab = main.getWindow().getDecorView();
        tap(tab, "收藏");
        await(() -> findText(tab, "还没有收藏的短剧") != null);
        WatchHistoryActivity history = launch(WatchHistoryActivity.class, new Intent());
        View root = history.getWindow().getDecorView();
        await(() -> findText(root, "时光旅人") != null);
        tap(root, "收藏");
        await(() -> findText(root, "已收藏") != null);
        assertEquals(List.of("104"), shelf(true));
        View grid = collectTab(main).getView();
        // The tab counts one series and shows its title.
        await(() -> findText(grid, "共1部") != null && findText(grid, "时光旅人") != null);
        tap(root, "已收藏");
        await(() -> findText(root, "确认是否取消收藏") != null);
        tap(lastText(root, "取消收藏"));
        await(() -> findText(root, "收藏") != null);
        assertEquals(List.of(), shelf(true));
        // Uncollecting from history also removes the title from the tab's grid.
        await(() -> findText(grid, "时光旅人") == null);
    }

    /**
     * Scans MainActivity's fragments for the 收藏 tab. If none is attached it throws an
     * AssertionError.
     */
    private static HomeCollectFragment collectTab(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeCollectFragment) {
                return (HomeCollectFragment) f;
            }
        }
        throw new AssertionError("no 收藏 tab");
    }

    @Test
    public void emptyCollectionAndHistoryLeadBackToTheFeed() {
        login();
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main.getWindow().getDecorView(), "收藏");
        await(() -> findText(main.getWindow().getDecorView(), "还没有收藏的短剧") != null);
        tap(main.getWindow().getDecorView(), "观看历史");
        // next returns the activity started by tapping 观看历史.
        WatchHistoryActivity history = (WatchHistoryActivity) next(main);
        View root = history.getWindow().getDecorView();
        await(() -> findText(root, "暂无观看记录") != null);
        assertNull(findText(root, "编辑"));
        tap(root, "去首页看看");
        // 去首页看看 finishes the history screen and leaves MainActivity on tab 0.
        assertTrue(history.isFinishing());
        assertEquals(0, main.currentTab);
    }
}
