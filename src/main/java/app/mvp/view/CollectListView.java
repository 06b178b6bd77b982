/*
 * Contract for a paged collection list: it shows a page response or an empty state, toggles
 * loading and pull-to-refresh indicators, switches edit mode, and exposes refresh and load-more
 * triggers.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.CollectListResponse;

import mvp.MvpView;

public interface CollectListView extends MvpView {
    void showCollectList(CollectListResponse response);
    void showLoading();
    void hideLoading();
    void setRefreshing(boolean refreshing);
    void setEditable(boolean editable);
    void showEmpty();
    void onLoadMore();
    void onRefresh();
}
