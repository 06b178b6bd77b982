/*
 * Shows a consumer response or a list of consumer item strings, or reports a load failure.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.ConsumerResponse;

import java.util.List;

import mvp.MvpView;

public interface ConsumerView extends MvpView {
    void showConsumer(ConsumerResponse response);
    void showConsumerItems(List<String> items);
    void onLoadFailed();
}
