/*
 * Display contract for app configuration: it toggles a loading indicator and receives the common
 * configuration and the update information, each as a whole response object.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.AppCommonConfigResponse;
import com.rensatia.skits.model.response.AppUpdateResponse;

import mvp.MvpView;

public interface AppConfigView extends MvpView {
    void showLoading();
    void hideLoading();
    void showCommonConfig(AppCommonConfigResponse response);
    void showUpdate(AppUpdateResponse response);
}
