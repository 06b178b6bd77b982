package app.mvp.view;

import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;

import mvp.MvpView;

/**
 * Photos and news are shown separately, with an error state and control of the refresh indicator.
 */
public interface GroundView extends MvpView {
    void showPhotos(GroundPhotosResponse data);
    void showNews(GroundNewsResponse data);
    void showError();
    void hideRefresh();
}
