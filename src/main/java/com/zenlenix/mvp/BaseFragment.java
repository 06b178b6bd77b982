/*
 * Gives fragments the same presenter, binding, loading dialog and event bus setup as the activity
 * base, fitted to the fragment view lifecycle. onCreateView makes the presenter and binding,
 * onViewCreated attaches the presenter and builds views, and onDestroyView releases the binding,
 * dialog and subscription. initData runs from onResume. A lazy-visibility scheme, driven by
 * setUserVisibleHint and onViewCreated, calls onFirstVisible, onVisibleAgain and onInvisible.
 */
package com.zenlenix.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bus.EventBus;
import bus.EventMessage;

import com.trello.rxlifecycle3.components.support.RxFragment;

import dialog.LoadingDialogs;

import io.reactivex.disposables.Disposable;

import base.BasePresenter;
import mvp.MvpView;

public abstract class BaseFragment<T extends BasePresenter, V extends ViewBinding> extends RxFragment implements MvpView {
    public T presenter;
    public V binding;
    public Dialog loadingDialog;
    public Disposable busSubscription;
    /**
     * Set after the first onResume and never reset, so by default initData does not rerun even
     * when the view is recreated.
     */
    public boolean firstResumeDone = false;
    /**
     * Set in onViewCreated; until then dispatchVisibility ignores visibility changes.
     */
    public boolean viewReady = false;
    /**
     * Records whether onFirstVisible has run, which decides between onVisibleAgain and
     * onInvisible.
     */
    public boolean lazyLoaded = false;
    public boolean tokenPaused = false;

    @Override
    public BaseActivity getHostActivity() {
        // Returns null when the host is not a BaseActivity, so getHostContext is null in that case
        // too.
        if (getActivity() instanceof BaseActivity) {
            return (BaseActivity) getActivity();
        } else {
            return null;
        }
    }

    public Context getHostContext() {
        return getHostActivity();
    }

    public abstract T createPresenter();

    public abstract V createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    // 统一的 Loading
    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create(getHostActivity(), "正在加载");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the activity base, a null presenter is allowed here; it is then never attached or
        // detached.
        presenter = createPresenter();
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * 视图初始化
     */
    public void initViews(View rootView) {
    }

    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // The dialog is tied to the view's lifetime and is cleared only if it was still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // onViewCreated subscribes again for the next view.
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always runs initData; later resumes rerun it only when initDataOnlyOnce
        // returns false.
        if (!firstResumeDone) {
            initData();
            firstResumeDone = true;
        } else {
            if (!initDataOnlyOnce()) {
                initData();
            }
        }
    }

    /**
     * 默认返回 true，只在首次 resume 时调用 initData()。
     * 子类重写返回 false 时，每次 resume 都会重新调用 initData()。
     */
    public boolean initDataOnlyOnce() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Attached before initViews so view setup can already reach the presenter.
        if (presenter != null) {
            presenter.attach(this);
        }
        super.onViewCreated(view, savedInstanceState);
        initViews(null == view ? getView() : view);

        // 标记视图已准备好
        viewReady = true;

        // 订阅事件总线
        busSubscription = EventBus.getInstance().subscribe(this::onBusEvent);
        // loadData runs once per created view, before the first visibility dispatch.
        loadData();
        dispatchVisibility();
    }

    // 统一的可见性分发入口
    public final void dispatchVisibility() {
        // 视图还没创建好，先不处理
        if (!viewReady) {
            return;
        }

        // Traced: a true hint with lazyLoaded false calls onFirstVisible and sets the flag, and a
        // true hint after that calls onVisibleAgain. A false hint after the first visit calls
        // onInvisible, while a false hint before any first visit does nothing.
        if (getUserVisibleHint()) {
            // 当前 Fragment 变得可见
            if (!lazyLoaded) {
                // 第一次可见
                onFirstVisible();
                lazyLoaded = true;
            } else {
                // 再次可见
                onVisibleAgain();
            }
        } else {
            // 当前 Fragment 变得不可见
            if (lazyLoaded) {
                onInvisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; the viewReady guard defers it, and
        // onViewCreated dispatches the current hint afterwards.
        dispatchVisibility();
    }

    public void loadData() {
    }

    public void onFirstVisible() {
    }

    public void onVisibleAgain() {
    }

    public void onInvisible() {
    }

    private void onBusEvent(EventMessage message) {
        if ("pause_play_when_show_token_dialog".equals(message.getTag())) {
            hideLoading();
        }
    }

}
