/*
 * Receives a list of coin payment records to display, or a separate signal when there are none.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.CoinPayRecordResponse;

import java.util.List;

import mvp.MvpView;

public interface CoinPayRecordView extends MvpView {
    void showCoinPayRecords(List<CoinPayRecordResponse> records);
    void showEmptyRecords();
}
