package com.rensatia.skits.ui.fragment;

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
import com.rensatia.skits.ui.activity.GroundNewsDetailActivity;
import com.zenlenix.mvp.BaseActivity;

import org.junit.Test;

import presenter.WebViewPresenter;

/**
 * GroundFragment, which no screen hosts, in a plain BaseActivity (its getHostActivity() must be
 * one), against the backend stand-in.
 */
public class GroundFragmentTest extends AppTestBase {

    public static class Host extends BaseActivity<WebViewPresenter, ViewBinding> {
        @Override
        public WebViewPresenter createPresenter() {
            return new WebViewPresenter();
        }

        @Override
        public ViewBinding createBinding() {
            FrameLayout frame = new FrameLayout(this);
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
        GroundNewsDetailActivity detail = (GroundNewsDetailActivity) next(host);
        assertEquals("资讯详情", detail.titleText.getText().toString());
        assertEquals("会员限时优惠", detail.binding.titleText.getText().toString());
        assertEquals("月卡会员限时特价。", detail.binding.contentText.getText().toString());
        await(() -> detail.binding.coverImage.getDrawable() != null);
    }

    @Test
    public void photosTabListsThePhotos() {
        Host host = launch(Host.class, new Intent());
        await(() -> findText(root(host), "剧照") != null);
        tap(root(host), "剧照");
        await(() -> {
            GroundPhotosFragment photos = (GroundPhotosFragment) ((GroundFragment) host.getSupportFragmentManager().getFragments().get(0)).fragments.get(1);
            RecyclerView list = photos.binding == null ? null : photos.binding.recyclerView;
            return list != null && list.isShown() && list.getChildCount() == 4
                    && ((ImageView) list.getChildAt(3).findViewById(R.id.photo)).getDrawable() != null;
        });
    }
}
