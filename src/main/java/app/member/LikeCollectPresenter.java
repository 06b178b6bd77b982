/*
 * Sends like, collect and their cancel requests for the home video view, and loads the recommended
 * videos for the home page. Each method builds one request through the shared ApiClient, passes it
 * through the view's lifecycle transformer and subscribes, and none of them shows or hides a
 * loading dialog. A success with a non-null body goes to the matching view method, and a null body
 * is dropped without a call. Failure handling differs by method: collect and cancelCollect report
 * to the view, like and cancelLike stop at the base callback, and the recommendation load picks
 * one of two view states by code.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.CollectSkitsRequest;
import com.rensatia.skits.model.response.HomeChosenVideoResponse;

import app.mvp.BasePresenter2;
import app.mvp.view.HomeVideoView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

public class LikeCollectPresenter extends BasePresenter2<HomeVideoView> {

    /**
     * Adds a collect (enjoy); result goes to setFavorite, failures to onLikeFailed.
     */
    public void collect(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        // All four toggle calls take the same CollectSkitsRequest type, so only the endpoint
        // chosen decides the action.
        ApiClient.getInstance()
                .getApiService()
                .enjoy(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            // The Boolean body is passed through unchanged, so a false result
                            // still reaches setFavorite rather than the failure path.
                            mvpView.setFavorite(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.onLikeFailed();
                    }
                });
    }

    /**
     * A success goes to setFollowed, while a failure runs only the base ResponseCallback handling
     * and tells the view nothing.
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
                            mvpView.setFollowed(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }

    /**
     * Results go to showChosenVideos; unlike the other methods in this class, every failure
     * reaches the view as one of two states.
     */
    public void loadHomeChosenVideos(boolean isShowDialog) {
        ApiClient.getInstance()
                .getApiService()
                .getHomepageRecommend()
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
                    @Override
                    public void onSuccess(ResEntity<HomeChosenVideoResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showChosenVideos(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        // Only a code equal to this exact literal, leading space included, maps to
                        // showNoNetwork; every other code, null included, falls through to
                        // showLoadFailed.
                        if (" -2".equals(code)) {
                            mvpView.showNoNetwork();
                        } else {
                            mvpView.showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Removes a collect (cancelEnjoy); result goes to setUnfavorite, failures to onCollectFailed.
     */
    public void cancelCollect(boolean isShowDialog, CollectSkitsRequest collectSkitsRequest) {
        ApiClient.getInstance()
                .getApiService()
                .cancelEnjoy(collectSkitsRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(ResEntity<Boolean> t) {
                        if (t.getBody() != null) {
                            mvpView.setUnfavorite(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        // Reports through onCollectFailed, a different view method from the
                        // onLikeFailed that collect uses.
                        mvpView.onCollectFailed();
                    }
                });
    }

    /**
     * A success goes to setUnfollowed, while a failure runs only the base handling.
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
                            mvpView.setUnfollowed(t.getBody());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                    }
                });
    }
}
