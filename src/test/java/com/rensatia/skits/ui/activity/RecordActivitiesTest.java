/*
 * Robolectric tests for the record screens. Each test logs in under its own phone number and
 * builds history through the API service with buy and unlock, then opens a record screen and
 * checks its rows. The first two tests also page the list. They use failNext to make the next page
 * request fail, then check that the same page is asked for again and still arrives. Shared helpers
 * come from PayCenterActivityTest and AppTestBase.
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
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.network.api.ApiClient;

/**
 * The record screens the me tab opens (coin recharges, consumption by month, award detail), each
 * over what the user really bought and spent on the backend stand-in.
 */
public class RecordActivitiesTest extends AppTestBase {

    /**
     * Launches the activity with an explicit intent that names the class itself.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static void scrollTo(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).scrollToPosition(position);
        // Waits on a condition that is already true, so the caller's next shown check passes
        // through await after the scroll.
        await(() -> true);
    }

    /** Unlocks episodes first..last of series 106 (12 coins each). */
    private static void unlock(int first, int last) {
        // The loop is inclusive of both ends, so unlock(5, 20) unlocks 16 episodes.
        for (int seq = first; seq <= last; seq++) {
            PlaySingleEpisodeRequest req = new PlaySingleEpisodeRequest();
            req.movieId = "106";
            // Pads the sequence to three digits after the series id, so seq 5 gives "106005".
            req.episodeId = String.format("106%03d", seq);
            // Each unlock must answer code "200", so a refused unlock stops the test before any
            // screen opens.
            assertEquals("200", ApiClient.getInstance().getApiService().unlockMovie(req).blockingFirst().getCode());
        }
    }

    @Test
    public void coinRechargesLoadAndPage() {
        login("13800020001");
        // One buy of "12" and ten of "11" leave 11 recharge records, one more than the 10 rows of
        // the first page.
        buy("2", "12");
        for (int i = 0; i < 10; i++) {
            buy("2", "11");
        }
        CoinPayRecordActivity activity = open(CoinPayRecordActivity.class);
        await(() -> rows(activity, R.id.rv_list) == 10);
        assertTrue(shown(activity, "充值记录") && shown(activity, "充值60看点") && shown(activity, "6元"));
        // The next getRechargeHistory call fails, so the load-more started by the following line
        // gets no rows.
        failNext("getRechargeHistory");
        assertTrue(loadMore(activity, R.id.smart));
        // asked again once the failed one has finished
        await(() -> loadMore(activity, R.id.smart));
        await(() -> rows(activity, R.id.rv_list) == 11);
        scrollTo(activity, R.id.rv_list, 10);
        assertTrue(shown(activity, "充值300看点+赠送30看点"));
        // With all 11 records listed, loadMore is expected to report false.
        assertFalse(loadMore(activity, R.id.smart));
    }

    @Test
    public void consumptionOfTheMonthLoadsAndPages() {
        login("13800020002");
        buy("2", "12");
        // 16 unlocks leave one more row than the first page's 15. The newest, 第20集, is on page one
        // and 第5集 is left for the second page.
        unlock(5, 20);
        ConsumerRecordActivity activity = open(ConsumerRecordActivity.class);
        await(() -> rows(activity, R.id.filterList) == 15);
        // Cuts today's date to its first seven characters, "yyyy-MM", replaces the dash with 年 and
        // appends 月. So "YYYY-03-15" becomes "YYYY年03月".
        String month = LocalDate.now().toString().substring(0, 7).replace("-", "年") + "月";
        assertTrue(shown(activity, month));
        assertTrue(shown(activity, "江湖夜雨-第20集") && shown(activity, "-12看点"));
        // Fails the next getConsumeShelf call, so the first page-two request brings nothing.
        failNext("getConsumeShelf");
        assertTrue(loadMore(activity, R.id.refreshLayout));
        // asked again once the failed one has finished
        await(() -> loadMore(activity, R.id.refreshLayout));
        await(() -> rows(activity, R.id.filterList) == 16);
        scrollTo(activity, R.id.filterList, 15);
        assertTrue(shown(activity, "江湖夜雨-第5集"));
        assertFalse(loadMore(activity, R.id.refreshLayout));
    }

    @Test
    public void awardDetailShowsUsedAndUnusedAwards() {
        login("13800020003");
        buy("2", "12");
        buy("2", "13");
        unlock(5, 7);
        AccountDetailActivity activity = open(AccountDetailActivity.class);
        // The screen fills in asynchronously, so the test waits for "1474" before making the
        // checks that run at once.
        await(() -> shown(activity, "1474"));
        assertTrue(shown(activity, "194"));
        assertEquals(1, rows(activity, R.id.recordList));
        assertEquals(1, rows(activity, R.id.detailList));
        assertTrue(shown(activity, "200") && shown(activity, "30"));
        assertFalse(shown(activity, "暂无记录"));
    }
}
