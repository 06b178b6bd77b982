/*
 * Search screen contract: it shows a result response or an empty state, toggles loading and
 * refresh indicators, and accepts a collect request object.
 */
package app.mvp.view;

import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.SearchListResponse;

import mvp.MvpView;

public interface SearchView extends MvpView {
    void showSearchResults(SearchListResponse response);
    void showEmpty();
    void submitCollect(CollectSkitsRequest request);
    void showLoading();
    void hideLoading();
    void setRefreshing(boolean refreshing);
}
