package app.rx;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and answer on the main thread, until the lifecycle ends.
 */
public final class LifecycleTransformers {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleProvider<?> provider) {
        return apply(provider.bindToLifecycle());
    }

    public static <T> ObservableTransformer<T, T> apply(LifecycleTransformer<T> lifecycle) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle);
    }
}
