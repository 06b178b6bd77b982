package app.mvp;

import base.BasePresenter;
import mvp.MvpView;

/**
 * Presenters reach the attached view through either field; both hold it.
 */
public class BasePresenter2<V> extends BasePresenter {
    public V mvpView;
    public V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attach(MvpView attached) {
        mvpView = (V) attached;
        view = mvpView;
    }

    @Override
    public void detach() {
        mvpView = null;
        view = null;
    }
}
