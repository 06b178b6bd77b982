/*
 * Every method is a default that forwards its data, together with this view, to the matching
 * GroundHelper method. Implementers need not override any of them, and overriding one bypasses the
 * helper for that call.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;

import mvp.MvpView;

public interface GroundView extends MvpView {
    default void showPhotos(GroundPhotosResponse data) { GroundHelper.showGroundPhotos(this, data); }
    default void showNews(GroundNewsResponse data) { GroundHelper.showGroundNews(this, data); }
    default void showError() { GroundHelper.showError(this); }
    default void hideRefresh() { GroundHelper.hideRefresh(this); }
}
