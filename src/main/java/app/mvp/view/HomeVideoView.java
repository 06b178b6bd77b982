package app.mvp.view;

import com.rensatia.skits.model.response.HomeChosenVideoResponse;

import mvp.MvpView;

/**
 * Home feed callbacks. The set methods receive the target state rather than a toggle.
 */
public interface HomeVideoView extends MvpView {
    void showChosenVideos(HomeChosenVideoResponse response);
    void showLoading();
    void showNoNetwork();
    void setRefreshing(boolean refreshing);
    void stopRefresh();
    void setFavorite(boolean favorite);
    void setLiked(boolean liked);
    void setFollowed(boolean followed);
    void onLoadMore();
}
