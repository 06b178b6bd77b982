/*
 * Shows a member payment record response, or an empty state when there are no records.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.MemberPayRecordResponse;

import mvp.MvpView;

public interface MemberPayRecordView extends MvpView {
    void showMemberPayRecords(MemberPayRecordResponse response);
    void showEmptyRecords();
}
