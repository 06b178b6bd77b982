/*
 * Loads the movie list for a theater column into a TheaterView, sending the given
 * TheaterMovieListRequest through getUserColumn. Progress opens only when showLoading is true and
 * is dismissed after either outcome. A non-null body goes to showMovies.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.TheaterMovieListRequest;
import com.rensatia.skits.model.response.TheaterMovieListResponse;
import app.mvp.view.TheaterView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 剧场相关
 */
public class TheaterPresenter extends BasePresenter2<TheaterView> {

    public void loadTheaterMovies(boolean showLoading, TheaterMovieListRequest request) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getUserColumn(request).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<TheaterMovieListResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        // One exact result-code string selects showLoading, and every other code
                        // selects hideLoading. dismissLoading then runs in both cases, after the
                        // branch.
                        if (" -2".equals(resultCode)) {
                            view.showLoading();
                        } else {
                            view.hideLoading();
                        }
                        view.dismissLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<TheaterMovieListResponse> response) {
                        // A null body sends no movies to the view but still closes progress.
                        if (null != response.getBody()) {
                            view.showMovies(response.getBody());
                        }
                        view.dismissLoading();
                    }
                });
    }


}
