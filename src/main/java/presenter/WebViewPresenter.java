package presenter;

import app.mvp.BasePresenter2;
import mvp.MvpView;

/**
 * The web pages' presenter: they make no requests of their own.
 */
public class WebViewPresenter extends BasePresenter2<MvpView> {
}
