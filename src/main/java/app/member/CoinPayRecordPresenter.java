/*
 * Fetches one page of recharge history for the view, passing the page and size through exactly as
 * given. The optional loading dialog is hidden on every outcome. A failure is shown through
 * showEmptyRecords rather than an error callback. A success whose body is null hides the dialog
 * without calling any other view method.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.response.CoinPayRecordResponse;

import java.util.List;

import app.mvp.BasePresenter2;
import app.mvp.view.CoinPayRecordView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

public class CoinPayRecordPresenter extends BasePresenter2<CoinPayRecordView> {

    public void loadCoinPayRecords(boolean isShowDialog, int page, int size) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getRechargeHistory(page, size)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<List<CoinPayRecordResponse>>() {
                    @Override
                    public void onSuccess(ResEntity<List<CoinPayRecordResponse>> t) {
                        if (t.getBody() != null) {
                            mvpView.showCoinPayRecords(t.getBody());
                        }

                        mvpView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String message, String rawBody) {
                        super.onFailure(code, message, rawBody);
                        mvpView.hideLoading();
                        // On failure the view is moved to its empty-records state, not to an error
                        // state.
                        mvpView.showEmptyRecords();
                    }
                });
    }
}
