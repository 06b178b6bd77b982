package base;

import mvp.MvpView;

/**
 * Holds the view between attach and detach.
 */
public abstract class BasePresenter {
    public abstract void attach(MvpView view);

    public abstract void detach();
}
