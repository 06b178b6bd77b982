/*
 * Loads one page of membership recharge records for a MemberPayRecordView, passing currPage and
 * pageSize straight to the API service without checking them. Progress opens only when showLoading
 * is true and is dismissed on both outcomes. A failure also switches the view to its empty-records
 * state.
 */
package app.member;

import app.rx.LifecycleTransformers;
import com.zenlenix.model.ResEntity;
import com.rensatia.skits.model.response.MemberPayRecordResponse;
import app.mvp.view.MemberPayRecordView;
import app.network.api.ApiClient;
import app.network.api.ResponseCallback;
import app.mvp.BasePresenter2;

/**
 * @description 会员记录
 */
@Deprecated
public class MemberRecordPresenter extends BasePresenter2<MemberPayRecordView> {

    public void loadMemberRecords(boolean showLoading, int currPage, int pageSize) {
        if (showLoading) {
            view.showProgress("");
        }
        ApiClient.getInstance().getApiService().getVipRechargeRecords(currPage, pageSize).compose(LifecycleTransformers.apply(view.bindToLifecycle()))
                .subscribe(new ResponseCallback<MemberPayRecordResponse>() {
                    @Override
                    public void onFailure(String resultCode, String resultMessage, String rtMsg) {
                        super.onFailure(resultCode, resultMessage, rtMsg);
                        // Progress closes before showEmptyRecords, so the empty state is the last
                        // thing the view receives on failure.
                        view.dismissLoading();
                        view.showEmptyRecords();
                    }

                    @Override
                    public void onSuccess(ResEntity<MemberPayRecordResponse> response) {
                        if (null != response.getBody()) {
                            view.showMemberPayRecords(response.getBody());
                        }
                        view.dismissLoading();
                    }
                });
    }

}
