package location;

/**
 * Answer of a location request.
 */
public interface LocationCallback<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
