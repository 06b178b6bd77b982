/*
 * Contract for the home chosen-video feed: it shows the video response and the loading, no-network
 * and failure states, and it receives favorite, like and follow results. Refresh, load-more, like
 * and the failure hooks have empty defaults, so an implementer must supply only the remaining
 * methods.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.HomeChosenVideoResponse;

import mvp.MvpView;

public interface HomeVideoView extends MvpView {
    void showChosenVideos(HomeChosenVideoResponse response);
    void showLoading();
    void showNoNetwork();
    void showLoadFailed();
    default void setRefreshing(boolean refreshing) {}
    default void stopRefresh() {}
    void setFavorite(boolean favorite);
    void setUnfavorite(boolean success);
    default void setLiked(boolean liked) {}
    void setFollowed(boolean followed);
    void setUnfollowed(boolean success);
    default void onLoadMore() {}
    default void onLikeFailed() {}
    default void onCollectFailed() {}
}
