package base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A request that fails before an answer arrives reaches onFailure with the code " -2".
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(" -2", String.valueOf(e.getMessage()), "");
    }

    @Override
    public void onComplete() {
    }

    public void onFailure(String code, String message, String rawBody) {
    }
}
