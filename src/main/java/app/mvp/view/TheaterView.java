/*
 * Shows a theater movie list response and shows or hides a loading indicator.
 */
package app.mvp.view;

import com.rensatia.skits.model.response.TheaterMovieListResponse;

import mvp.MvpView;

public interface TheaterView extends MvpView {
    void showMovies(TheaterMovieListResponse response);
    void showLoading();
    void hideLoading();
}
