/*
 * Drives the player screen's network calls: unlocking and playing a single episode, loading the
 * episode list and the recharge balance, and toggling like and collect. Every method issues one
 * request through the shared ApiClient singleton and applies the view's lifecycle transformer. A
 * non-null body goes to a matching PlayerView method, and a null body is dropped. Only
 * unlockEpisode and playSingleEpisode may open a loading dialog, and they close it on both
 * outcomes; loadBalance closes it too without ever opening one. The three episode-related failures
 * all end in showEmptyPlayer, while failures of the like and collect toggles reach only the base
 * callback.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.request.EpisodeListRequest;
import com.rensatia.skits.model.request.PlaySingleEpisodeRequest;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;
import com.rensatia.skits.model.response.PlaySingleEpisodeResponse;
import com.rensatia.skits.model.response.UnlockEpisodeResponse;

import app.mvp.BasePresenter2;
import app.mvp.view.PlayerView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

public class SkitsPresenter extends BasePresenter2<PlayerView> {

    /**
     * Never shows or hides a loading dialog; the view hears only the result.
     */
    public void cancelCollect(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        // Uses the same cancelEnjoy endpoint as LikeCollectPresenter.cancelCollect, but delivers
        // the result to setFavoriteRemoved, and on failure it calls no view method.
        ApiClient.getInstance()
                .getApiService()
                .cancelEnjoy(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            // The Boolean body is forwarded unchanged, so false still reaches
                            // setFavoriteRemoved.
                            mvpView.setFavoriteRemoved(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }

    /**
     * With isShowDialog true the dialog opens before the request and is closed on both success and
     * failure.
     */
    public void unlockEpisode(boolean isShowDialog, PlaySingleEpisodeRequest playSingleEpisodeRequest) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance()
                .getApiService()
                .unlockMovie(playSingleEpisodeRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<UnlockEpisodeResponse>() {
                    @Override
                    public void onSuccess(ResEntity<UnlockEpisodeResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showUnlockEpisode(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        // On failure the empty-player state is shown before the dialog is hidden;
                        // on success hideLoading follows showUnlockEpisode.
                        mvpView.showEmptyPlayer();
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * A success goes to setLikeRemoved, while a failure stops at the base callback.
     */
    public void cancelLike(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .cancelLike(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.setLikeRemoved(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }

    /**
     * Like cancelCollect: no loading dialog, result only.
     */
    public void collect(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .enjoy(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.setFavorite(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }

    /**
     * A success goes to setLiked whether the body is true or false, while failures reach only the
     * base callback.
     */
    public void like(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .like(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.setLiked(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }

    /**
     * Loads the episode list as a HomeChosenVideoResponse and hands it to showChosenVideo, with no
     * loading dialog involved.
     */
    public void loadEpisodeList(boolean isShowDialog, EpisodeListRequest episodeListRequest) {
        ApiClient.getInstance()
                .getApiService()
                .getEpisodeList(episodeListRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
                    @Override
                    public void onSuccess(ResEntity<HomeChosenVideoResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showChosenVideo(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        // Shares showEmptyPlayer with unlock and play, so the view cannot
                        // tell which request failed.
                        mvpView.showEmptyPlayer();
                    }
                });
    }

    /**
     * isShowLoading does not open a dialog here; it is handed to showBalanceAndState together with
     * the balance.
     */
    public void loadBalance(boolean isShowLoading) {
        ApiClient.getInstance()
                .getApiService()
                .getRechargeBalance()
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<BalanceResponse>() {
                    @Override
                    public void onSuccess(ResEntity<BalanceResponse> t) {
                        if (t.getBody() != null) {
                            // The flag is read inside the callback, so the view receives the value
                            // that was captured when loadBalance was called.
                            mvpView.showBalanceAndState(t.getBody(), isShowLoading);
                        }

                        // hideLoading runs on both paths even though this method never calls
                        // showLoading, so a dialog left open on the same view by another call,
                        // such as unlockEpisode, is closed when the balance returns.
                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        // A failed balance load closes the dialog and calls no other view method.
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * Follows the shape of unlockEpisode: an optional dialog, the result to showSingleEpisode on
     * success, and showEmptyPlayer then hideLoading on failure.
     */
    public void playSingleEpisode(boolean isShowDialog, PlaySingleEpisodeRequest playSingleEpisodeRequest) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance()
                .getApiService()
                .loadSingleEpisode(playSingleEpisodeRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<PlaySingleEpisodeResponse>() {
                    @Override
                    public void onSuccess(ResEntity<PlaySingleEpisodeResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showSingleEpisode(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.showEmptyPlayer();
                        mvpView.hideLoading();
                    }
                });
    }
}
