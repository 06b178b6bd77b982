/*
 * Robolectric tests for GroundFragment, mounted by Host into a FrameLayout root. They check the
 * news list, opening a news detail and the photos tab. The last test replaces getInfoList and
 * getPhotoList with page, which records each page number asked for. On both tabs, page 2 is asked
 * for twice before a sixteenth row appears.
 */
package com.rensatia.skits.ui.fragment;

import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.page;
import static com.rensatia.skits.ui.fragment.HomeCollectFragmentTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;
import com.rensatia.skits.ui.activity.GroundNewsDetailActivity;
import com.zenlenix.mvp.BaseActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import presenter.WebViewPresenter;

/**
 * GroundFragment, which no screen hosts, in a plain BaseActivity (its getHostActivity() must be
 * one), against the backend stand-in.
 */
public class GroundFragmentTest extends AppTestBase {

    /**
     * A minimal BaseActivity whose root is a bare FrameLayout. initData adds one GroundFragment
     * into it, so that fragment is always first in the fragment manager.
     */
    public static class Host extends BaseActivity<WebViewPresenter, ViewBinding> {
        @Override
        public WebViewPresenter createPresenter() {
            return new WebViewPresenter();
        }

        @Override
        public ViewBinding createBinding() {
            FrameLayout frame = new FrameLayout(this);
            // The fragment transaction adds by container id, so the frame needs a real id.
            frame.setId(View.generateViewId());
            return () -> frame;
        }

        @Override
        public boolean hasTitleBar() {
            return false;
        }

        @Override
        public void initViews(View rootView) {
        }

        @Override
        public void initData() {
            getSupportFragmentManager().beginTransaction().add(binding.getRoot().getId(), new GroundFragment()).commit();
        }
    }

    private static View root(Host host) {
        return host.getWindow().getDecorView();
    }

    @Test
    public void newsListComesFromTheServer() {
        Host host = launch(Host.class, new Intent());
        await(() -> findText(root(host), "短剧资讯") != null && findText(root(host), "新剧《江湖夜雨》今日上线") != null);
        await(() -> findText(root(host), "月卡会员限时特价。") != null && findText(root(host), "《家有萌宝》持续更新") != null);
    }

    @Test
    public void tappedNewsOpensItsDetail() {
        Host host = launch(Host.class, new Intent());
        await(() -> findText(root(host), "会员限时优惠") != null);
        tap(root(host), "会员限时优惠");
        // next returns the detail activity the tap started.
        GroundNewsDetailActivity detail = (GroundNewsDetailActivity) next(host);
        assertEquals("资讯详情", detail.titleText.getText().toString());
        assertEquals("会员限时优惠", detail.binding.titleText.getText().toString());
        assertEquals("月卡会员限时特价。", detail.binding.contentText.getText().toString());
        // The cover image loads asynchronously, so the test waits for its drawable.
        await(() -> detail.binding.coverImage.getDrawable() != null);
    }

    @Test
    public void photosTabListsThePhotos() {
        Host host = launch(Host.class, new Intent());
        await(() -> findText(root(host), "剧照") != null);
        tap(root(host), "剧照");
        await(() -> {
            // The photos page's binding stays null until its view exists, so it is checked before
            // use.
            GroundPhotosFragment photos = (GroundPhotosFragment) ((GroundFragment) host.getSupportFragmentManager().getFragments().get(0)).fragments.get(1);
            RecyclerView list = photos.binding == null ? null : photos.binding.recyclerView;
            // Waits for all four photo rows and for the fourth row's image to have loaded.
            return list != null && list.isShown() && list.getChildCount() == 4
                    && ((ImageView) list.getChildAt(3).findViewById(R.id.photo)).getDrawable() != null;
        });
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() {
        GroundNewsResponse.RecordsDTO news = new GroundNewsResponse.RecordsDTO();
        news.heading = "会员限时优惠";
        List<Integer> newsAsked = new ArrayList<>(), photosAsked = new ArrayList<>();
        // args[0] is the page number. page records it in newsAsked and builds the response through
        // the lambda given.
        answer("getInfoList", args -> page(newsAsked, (int) args[0], news, rows -> {
            GroundNewsResponse body = new GroundNewsResponse();
            body.records = rows;
            return body;
        }));
        answer("getPhotoList", args -> page(photosAsked, (int) args[0], new GroundPhotosResponse.RecordsDTO(), rows -> {
            GroundPhotosResponse body = new GroundPhotosResponse();
            body.records = rows;
            return body;
        }));
        Host host = launch(Host.class, new Intent());
        GroundFragment ground = (GroundFragment) host.getSupportFragmentManager().getFragments().get(0);
        GroundNewsFragment newsList = (GroundNewsFragment) ground.fragments.get(0);
        await(() -> newsList.adapter != null && newsList.adapter.getItemCount() == 15);
        // Two load-more triggers give three requests in all, counting the first page.
        await(newsList.binding.refreshLayout::autoLoadMore);
        await(newsList.binding.refreshLayout::autoLoadMore);
        await(() -> newsAsked.size() == 3);
        // Page 2 appears twice, so the failed page was asked for again rather than skipped.
        assertEquals(List.of(1, 2, 2), newsAsked);
        await(() -> newsList.adapter.getItemCount() == 16);

        tap(root(host), "剧照");
        GroundPhotosFragment photos = (GroundPhotosFragment) ground.fragments.get(1);
        // firstResumeDone is checked first, since the adapter is filled only after the page's
        // first resume.
        await(() -> photos.firstResumeDone && photos.adapter.getItemCount() == 15);
        await(photos.binding.refreshLayout::autoLoadMore);
        await(photos.binding.refreshLayout::autoLoadMore);
        await(() -> photosAsked.size() == 3);
        assertEquals(List.of(1, 2, 2), photosAsked);
        await(() -> photos.adapter.getItemCount() == 16);
    }
}
