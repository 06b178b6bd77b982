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

/**
 * Player actions: collect, like, unlock, play, episode list and balance.
 */
public class SkitsPresenter extends BasePresenter2<PlayerView> {

    /**
     * Never shows or hides a loading dialog; the view hears only the result or onCollectFailed.
     */
    public void collectSkits(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .collectSkits(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        // A null Boolean body means the view gets no result at all.
                        if (t.getBody() != null) {
                            mvpView.onCollectResult(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        mvpView.onCollectFailed();
                    }
                });
    }

    /**
     * Shows loading only when asked, but always hides it when the call ends.
     */
    public void unlockEpisode(boolean isShowDialog, PlaySingleEpisodeRequest playSingleEpisodeRequest) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance()
                .getApiService()
                .unlockEpisode(playSingleEpisodeRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<UnlockEpisodeResponse>() {
                    @Override
                    public void onSuccess(ResEntity<UnlockEpisodeResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.onEpisodeUnlocked(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        // Here the view hears of the failure before loading is hidden, the reverse
                        // of most presenters.
                        mvpView.onEpisodeRequestFailed();
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * On failure only base handling runs; the view gets no callback.
     */
    public void cancelCollectSkits(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .cancelCollectSkits(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            // A null body leaves the view without any result.
                            mvpView.onCancelCollectResult(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                    }
                });
    }

    /**
     * Like collectSkits: no loading dialog, result or onLikeFailed only.
     */
    public void likeSkits(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .likeSkits(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.onLikeResult(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        mvpView.onLikeFailed();
                    }
                });
    }

    /**
     * On failure only base handling runs; the view gets no callback.
     */
    public void cancelLikeSkits(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .cancelLikeSkits(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.onCancelLikeResult(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                    }
                });
    }

    /**
     * Fetches the episode list; no loading dialog is shown or hidden.
     */
    public void loadHomeChosenVideos(boolean isShowDialog, EpisodeListRequest episodeListRequest) {
        ApiClient.getInstance()
                .getApiService()
                .getEpisodeList(episodeListRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
                    @Override
                    public void onSuccess(ResEntity<HomeChosenVideoResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.onEpisodeListLoaded(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        // Shares onEpisodeRequestFailed with unlock and play, so the view cannot
                        // tell which request failed.
                        mvpView.onEpisodeRequestFailed();
                    }
                });
    }

    /**
     * Never shows a dialog itself; the flag is handed to the view with the balance.
     */
    public void loadBalance(boolean isShowLoading) {
        ApiClient.getInstance()
                .getApiService()
                .getBalance()
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<BalanceResponse>() {
                    @Override
                    public void onSuccess(ResEntity<BalanceResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.onBalanceLoaded(t.getBody(), isShowLoading);
                        }

                        // Hides loading on success even when the body is null.
                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        // The view gets no failure callback, only the hidden loading.
                        mvpView.hideLoading();
                    }
                });
    }

    /**
     * Shows loading only when asked; both outcomes hide it.
     */
    public void playSingleEpisode(boolean isShowDialog, PlaySingleEpisodeRequest playSingleEpisodeRequest) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance()
                .getApiService()
                .playSingleEpisode(playSingleEpisodeRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<PlaySingleEpisodeResponse>() {
                    @Override
                    public void onSuccess(ResEntity<PlaySingleEpisodeResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.onSingleEpisodeLoaded(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg, String errMessage) {
                        super.onFailure(code, msg, errMessage);
                        // View is told of the failure before loading is hidden.
                        mvpView.onEpisodeRequestFailed();
                        mvpView.hideLoading();
                    }
                });
    }
}
