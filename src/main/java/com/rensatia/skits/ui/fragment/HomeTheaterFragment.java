/*
 * Shows the theater tab: it loads a column list, builds one TheaterChildFragment per column in a
 * ViewPager, and adds a MagicIndicator tab strip bound to that pager. initData creates the pager
 * adapter over pageFragments. loadData and the retry button both call TheaterPresenter with the
 * same listRequest. showMovies fills pageFragments, attaches the adapter and builds the tabs, or
 * shows the empty state. showLoading shows an error layout with retry only while no columns are
 * held.
 */
package com.rensatia.skits.ui.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenlenix.mvp.BaseFragment;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.FragmentTheaterBinding;
import com.rensatia.skits.model.request.TheaterMovieListRequest;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import com.rensatia.skits.ui.activity.SearchActivity;
import com.rensatia.skits.ui.adapter.ViewPagerAdapter;
import com.rensatia.skits.ui.view.ColorAndSizeTransitionPagerTitleView;
import com.rensatia.skits.ui.view.PicturePagerIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.view.TheaterView;

import java.util.ArrayList;
import java.util.List;

import app.member.TheaterPresenter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HomeTheaterFragment extends BaseFragment<TheaterPresenter, FragmentTheaterBinding> implements TheaterView {
    /**
     * Created in initData but attached to the pager only in showMovies, so initData must run
     * before the first showMovies.
     */
    public ViewPagerAdapter pagerAdapter;
    /**
     * The same list object is handed to the adapter in initData; showMovies clears and refills it.
     */
    public final List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Starts as an empty response. showMovies replaces it only with a non-empty column list, so
     * once filled it never returns to empty.
     */
    public TheaterMovieListResponse columnData = new TheaterMovieListResponse();
    /**
     * Reused unchanged by loadData and the retry button.
     */
    public final TheaterMovieListRequest listRequest = new TheaterMovieListRequest();

    public static Fragment newInstance() {
        return new HomeTheaterFragment();
    }

    @Override
    public TheaterPresenter createPresenter() {
        return new TheaterPresenter();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public FragmentTheaterBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTheaterBinding.inflate(getLayoutInflater());
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        SearchActivity.start(getHostContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the tab strip for the given columns. The adapter makes the titles and the indicator,
     * and ViewPagerHelper.bind links the strip to the pager.
     */
    public final void setupIndicator(List<TheaterMovieListResponse.ColumnOneListDTO> columns) {
        CommonNavigator navigator = new CommonNavigator(getHostContext());

        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per column, matching the one page per column that showMovies builds.
                return columns.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorAndSizeTransitionPagerTitleView pagerTitleView = new ColorAndSizeTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(Color.parseColor("#333333"));
                pagerTitleView.setSelectedColor(Color.BLACK);
                pagerTitleView.setTextSizes(19, 17);
                pagerTitleView.setText(columns.get(index).name);
                // Tapping a title jumps the pager to that title's index, and the bound indicator
                // follows.
                pagerTitleView.setOnClickListener(v -> {
                    binding.pager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PicturePagerIndicator indicator = new PicturePagerIndicator(context);
                // Decodes ic_indicator again each time the navigator asks for an indicator.
                indicator.setBitmap(BitmapFactory.decodeResource(HomeTheaterFragment.this.getResources(), R.drawable.ic_indicator));
                return indicator;
            }
        });

        binding.mIndicator.setNavigator(navigator);
        binding.mIndicator.setNavigator(navigator);
        // Binding after the navigator is set lets page scrolls move the indicator and the title
        // selection.
        ViewPagerHelper.bind(binding.mIndicator, binding.pager);
    }


    @Override
    public void showLoading() {
        // Shows the error layout only while no columns are held. If columns loaded earlier, the
        // existing pages stay and nothing changes.
        if ((columnData.columnOneList == null || columnData.columnOneList.isEmpty())) {
            binding.loadLayout.showError();
            binding.loadLayout.setRetryClickListener(this::onReloadClick);
        }
    }

    @SensorsDataInstrumented
    private void onGoHomeClick(View view) {
        ((MainActivity) getActivity()).selectTab(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        // Retries with the same arguments loadData uses.
        presenter.loadTheaterMovies(true, listRequest);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showMovies(TheaterMovieListResponse movieList) {
        // A null column list and an empty one both lead to the empty state.
        if (movieList.columnOneList != null && !movieList.columnOneList.isEmpty()) {
            columnData = movieList;
            // 构建分页Fragment. The pages are built anew, as when the view is created again and
            // loads the columns once more, so the pager keeps one page per tab.
            pageFragments.clear();
            for (TheaterMovieListResponse.ColumnOneListDTO column : movieList.columnOneList) {
                pageFragments.add(TheaterChildFragment.newInstance(column.id));
            }

            // 初始化ViewPager
            binding.pager.setAdapter(pagerAdapter);
            // A limit equal to the column count keeps every page alive. For example, 4 columns
            // give a limit of 4, more than the 3 neighbours any page can have.
            binding.pager.setOffscreenPageLimit(movieList.columnOneList.size());

            // 设置指示器
            setupIndicator(movieList.columnOneList);
            // Reached after setupIndicator has built the tabs from the same list as the pages, so
            // the tab count equals the page count.
            binding.loadLayout.showContent();
        } else {
            // 显示空状态
            binding.loadLayout.showEmpty();
            // The empty-state button leads to onGoHomeClick.
            binding.loadLayout.emptyGotoClickListener = this::onGoHomeClick;
        }
    }

    @Override
    public void initData() {
        // 创建ViewPager适配器
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), pageFragments);
        binding.searchEdit.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void loadData() {
        presenter.loadTheaterMovies(true, listRequest);
    }
}
