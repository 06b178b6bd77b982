/*
 * Backs the consumption screen with two independent requests. loadTags fetches the list of month
 * strings, and loadConsumer fetches the records described by a ConsumerRequest. Both follow the
 * same flow: an optional loading dialog, a call through the shared ApiClient and the transformer
 * built from the view's lifecycle provider. The callback then forwards a non-null body and hides
 * the dialog on every outcome. Failures are reported through onLoadFailed after the base callback
 * runs, and because both failure paths use that one view method, the view cannot tell which
 * request failed.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.request.ConsumerRequest;
import com.rensatia.skits.model.response.ConsumerResponse;

import java.util.List;

import app.mvp.BasePresenter2;
import app.mvp.view.ConsumerView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

public class ConsumerPresenter extends BasePresenter2<ConsumerView> {

    /**
     * Sends getConsumeMonths with no arguments, and a successful result reaches showConsumerItems
     * as a list of strings.
     */
    public void loadTags(boolean isShowDialog, int page, int size) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getConsumeMonths()
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<List<String>>() {
                    @Override
                    public void onSuccess(ResEntity<List<String>> t) {
                        if (t.getBody() != null) {
                            mvpView.showConsumerItems(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.hideLoading();
                        mvpView.onLoadFailed();
                    }
                });
    }

    /**
     * Results go to showConsumer, while a null body on success only hides the dialog.
     */
    public void loadConsumer(boolean isShowDialog, ConsumerRequest consumerRequest) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getConsumeShelf(consumerRequest)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<ConsumerResponse>() {
                    @Override
                    public void onSuccess(ResEntity<ConsumerResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showConsumer(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.hideLoading();
                        mvpView.onLoadFailed();
                    }
                });
    }
}
