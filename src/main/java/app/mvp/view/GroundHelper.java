/*
 * Static targets for GroundView's default methods: the news, photos, error and refresh-stop calls
 * arrive here with the calling view, and each body takes no action.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.GroundNewsResponse;
import com.rensatia.skits.model.response.GroundPhotosResponse;

public final class GroundHelper {
    public static void hideRefresh(GroundView view) {}

    public static void showGroundNews(GroundView view, GroundNewsResponse data) {}

    public static void showError(GroundView view) {}

    public static void showGroundPhotos(GroundView view, GroundPhotosResponse data) {}
}
