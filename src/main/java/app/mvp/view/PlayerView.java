package app.mvp.view;

import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;

import mvp.MvpView;

/**
 * Callbacks for the episode player. setFavorite, setLiked and setLikeRemoved receive the target state
 * rather than a toggle. showBalanceAndState takes a flag choosing whether the balance update is
 * animated.
 */
public interface PlayerView extends MvpView {
    void showSingleEpisode(PlaySingleEpisodeResponse response);
    void showUnlockEpisode(UnlockEpisodeResponse response);
    void showChosenVideo(HomeChosenVideoResponse response);
    void showEmptyPlayer();
    void showLoading();
    default void setRefreshing(boolean refreshing) {}
    void stopRefresh();
    void setFavorite(boolean favorite);
    void setFavoriteRemoved(boolean removed);
    void setLiked(boolean liked);
    void showBalanceAndState(BalanceResponse response, boolean animate);
    void setLikeRemoved(boolean removed);
}
