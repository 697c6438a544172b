// Stand-in for the maker's common library.
package nl.raldarel.bics2.common.component.management;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** An event: calls on its publisher reach each subscribed listener through the dispatcher. */
public final class EventDefinition<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T publisher;

    private EventDefinition(final Class<T> type, final IDispatcher dispatcher) {
        publisher = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            for (final T listener : listeners) {
                dispatcher.dispatch(() -> {
                    try {
                        method.invoke(listener, args);
                    } catch (final ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            return null;
        }));
    }

    public static <T> EventDefinition<T> createEvent(final Class<T> type, final IDispatcher dispatcher) {
        return new EventDefinition<>(type, dispatcher);
    }

    public T publisher() {
        return publisher;
    }

    public EventDefinition<T> subscriber() {
        return this;
    }

    public void addListener(final Object owner, final T listener) {
        listeners.add(listener);
    }

    /** Runs the calls to listeners. */
    public interface IDispatcher {
        void dispatch(Runnable call);
    }
}
