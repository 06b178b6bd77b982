/*
 * Routes EventMessage objects through one serialized PublishSubject. post pushes into it, and
 * subscribe hands back a Disposable that the caller must pass to unsubscribe or dispose itself.
 */
package bus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The one process-wide bus. A message reaches every subscriber on the posting thread.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();
    /**
     * toSerialized lets several threads post safely; as a PublishSubject it gives late subscribers
     * none of the earlier messages.
     */
    private final Subject<EventMessage> subject = PublishSubject.<EventMessage>create().toSerialized();

    public static EventBus getInstance() {
        return instance;
    }

    public void post(EventMessage message) {
        subject.onNext(message);
    }

    public Disposable subscribe(Consumer<EventMessage> listener) {
        return subject.subscribe(listener);
    }

    public void unsubscribe(Disposable subscription) {
        subscription.dispose();
    }

    /**
     * Lets a listener implement onEvent and still be passed to subscribe as a Consumer.
     */
    public interface EventListener extends Consumer<EventMessage> {
        void onEvent(EventMessage message);

        @Override
        default void accept(EventMessage message) {
            onEvent(message);
        }
    }
}
