/*
 * Contract for a collection screen: it displays a collection list or an empty state, shows or
 * hides loading, and accepts a request object for submitting a collect action.
 */
package app.mvp.view;

import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.CollectListResponse;

import mvp.MvpView;

public interface CollectView extends MvpView {
    void showCollectList(CollectListResponse response);
    void submitCollect(CollectSkitsRequest request);
    void showEmptyCollect();
    void showLoading();
    void hideLoading();
}
