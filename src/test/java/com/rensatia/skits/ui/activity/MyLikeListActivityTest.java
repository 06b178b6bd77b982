/*
 * Opens MyLikeListActivity on its own after collecting series 105 and 106 with
 * HomeCollectFragmentTest's helpers, switches it to edit mode through rightLayout, checks one
 * series and deletes it once the confirm dialog is accepted. The screen drops the row and toasts
 * success, and the server's shelf then holds only "106".
 */
package com.rensatia.skits.ui.activity;

import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.collect;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.login;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.shelf;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.rensatia.skits.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 我的收藏 (MyLikeListActivity), started on its own: the collected series, removed after confirming.
 */
public class MyLikeListActivityTest extends AppTestBase {

    @Test
    public void removesTheCheckedSeries() {
        login();
        collect("105", "106");
        MyLikeListActivity likes = launch(MyLikeListActivity.class, new Intent());
        View root = likes.getWindow().getDecorView();
        await(() -> findText(root, "我的收藏") != null && findText(root, "家有萌宝") != null);
        tap(likes.rightLayout);
        tap(root, "家有萌宝");
        tap(root, "删除");
        await(() -> findText(root, "确定要删除吗") != null);
        tap(root, "确定");
        // The row leaves the list only after the confirmation, before the success toast is
        // checked.
        await(() -> findText(root, "家有萌宝") == null);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("106"), shelf(true));
    }
}
