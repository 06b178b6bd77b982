/*
 * Loads the member's award records for the account-detail screen and hands them to the view.
 * loadAccountDetail always asks for page 1 with a size of 100 and can show a loading dialog first,
 * which it hides on both success and failure. A success with a null body hides the dialog but
 * leaves the view's content untouched. A failure runs the base callback's own handling and then
 * also calls onLoadFailed.
 */
package app.member;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.response.AccountDetailResponse;

import app.mvp.BasePresenter2;
import app.mvp.view.AccountDetailView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.rx.LifecycleTransformers;

public class AccountDetailPresenter extends BasePresenter2<AccountDetailView> {

    public void loadAccountDetail(boolean isShowDialog) {
        if (isShowDialog) {
            mvpView.showLoading("");
        }

        ApiClient.getInstance().getApiService()
                .getAwardRecords(1, 100)
                .compose(LifecycleTransformers.bindToLifecycle(mvpView.getLifecycleProvider()))
                .subscribe(new ResponseCallback<AccountDetailResponse>() {
                    @Override
                    public void onSuccess(ResEntity<AccountDetailResponse> t) {
                        if (t.getBody() != null) {
                            mvpView.showAccountDetail(t.getBody());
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
