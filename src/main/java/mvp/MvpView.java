package mvp;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.zenlenix.mvp.BaseActivity;

/**
 * What a presenter may call on its view. BaseActivity and BaseFragment implement it; showProgress
 * and dismissLoading drive the loading dialog, while hideLoading is free for views to take over.
 */
public interface MvpView {
    void showLoading(String message);

    void hideLoading();

    default void showProgress(String message) {
        showLoading(message);
    }

    void dismissLoading();

    BaseActivity getHostActivity();

    default LifecycleProvider<?> getLifecycleProvider() {
        return (LifecycleProvider<?>) this;
    }

    <T> LifecycleTransformer<T> bindToLifecycle();
}
