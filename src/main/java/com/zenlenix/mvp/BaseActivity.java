/*
 * Gives every screen activity a shared setup in onCreate. It creates the presenter and view
 * binding, attaches the presenter, sets the binding root as content and lets the subclass build
 * its views. It then wires the optional title bar and subscribes to the event bus, and only after
 * that calls initData. Subclasses supply the four abstract hooks and may override hasTitleBar and
 * getHeaderTitle, and onDestroy undoes the setup by detaching the presenter, dismissing the
 * loading dialog and disposing the bus subscription.
 */
package com.zenlenix.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import bus.EventBus;
import bus.EventMessage;

import com.zenlenix.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import dialog.LoadingDialogs;

import io.reactivex.disposables.Disposable;

import base.BasePresenter;
import mvp.MvpView;

/**
 * @Desc：业务Activity基类，负责创建Presenter与ViewBinding、初始化标题栏以及统一的加载框
 */
public abstract class BaseActivity<T extends BasePresenter, V extends ViewBinding> extends RxAppCompatActivity implements MvpView {

    public T presenter;
    //标题栏
    public View titleLayout;
    public TextView titleText;

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public ImageView backIv;
    public ImageView rightIv;

    public Dialog loadingDialog;

    /**
     * True between onResume and onPause, so callers can tell whether the activity is in the
     * foreground.
     */
    public boolean resumed;

    public V binding;

    public Disposable busSubscription;

    /**
     * Lets the view apply the default insets, then returns a copy whose top system inset is 0 so
     * content lays out under the status bar. For insets left 0, top 63, right 0, bottom 126 the
     * result is 0, 0, 0, 126.
     */
    public static WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
        return defaultInsets.replaceSystemWindowInsets(
                defaultInsets.getSystemWindowInsetLeft(),
                0,
                defaultInsets.getSystemWindowInsetRight(),
                defaultInsets.getSystemWindowInsetBottom()
        );
    }

    /**
     * 设置状态栏透明
     */
    public void applyTransparentStatusBar() {
        View topView = getWindow().getDecorView();
        // The listener zeroes the top inset on the decor view, and requestApplyInsets forces a new
        // inset pass so the change takes effect right away.
        topView.setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(v, insets));
        ViewCompat.requestApplyInsets(topView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    //设置标题
    public void setTitleText(String title) {
        this.titleText.setText(title);
    }

    // 在 BaseActivity（和 BaseFragment 里）实现的 showLoading / hideLoading
    @Override
    public void showLoading(String message) {
        // The dialog is built on first use and then reused; the isShowing check keeps repeated
        // calls from showing it again.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null presenter throws before setContentView, so every subclass must return one from
        // createPresenter.
        presenter = createPresenter();
        binding = createBinding();
        if (presenter != null) {//将自己传入presenter中
            presenter.attach(this);
        } else {
            throw new IllegalArgumentException("You must return presenter and not empty");
        }
        setContentView(binding.getRoot());
        // Runs after setContentView so the decor view already holds the bound layout.
        initViews(getWindow().getDecorView());
        // With a title bar the layout must contain title_layout and its child views, or these
        // lookups fail; subclasses without one override hasTitleBar to return false.
        if (hasTitleBar()) {
            titleLayout = findViewById(R.id.title_layout);
            titleText = titleLayout.findViewById(R.id.title);
            titleText.setText(getHeaderTitle());
            rightLayout = titleLayout.findViewById(R.id.right_layout);
            rightIv = titleLayout.findViewById(R.id.right_iv);
            leftLayout = titleLayout.findViewById(R.id.left);
            backIv = titleLayout.findViewById(R.id.back_iv);
            leftLayout.setOnClickListener(v -> onBackClicked(v));

        }
        // Subscribes before initData runs; onDestroy disposes this subscription.
        busSubscription = EventBus.getInstance().subscribe(this::onBusEvent);
        initData();
    }

    private void onBackClicked(View v) {
        finish();
    }

    public boolean hasTitleBar() {
        return true;
    }

    public String getHeaderTitle() {
        return "";
    }

    public abstract T createPresenter();

    public abstract V createBinding();


    public abstract void initViews(View rootView);

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }

        // The dialog reference is cleared only when the dialog was still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (busSubscription != null) {
            busSubscription.dispose();
        }
    }

    private void onBusEvent(EventMessage message) {
        // 收到暂停播放事件时关闭加载框
        if ("pause_play_when_show_token_dialog".equals(message.getTag())) {
            hideLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }

    public BaseActivity getContext() {
        return this;
    }

}
