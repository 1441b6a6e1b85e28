package app.playerutil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's listeners: each event goes to every listener added, in the order they were added.
 */
public final class ListenerRegistry {
    /** One event, handed to each listener in turn. */
    public interface Event {
        void invoke(Object listener);
    }

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /** Adds the listener once; adding it again changes nothing. */
    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    /**
     * Hands event to every listener. eventFlag is the player's number for the event (for example
     * 21 for the audio session id, 25 for the video size); every listener gets every event.
     */
    public void sendEvent(int eventFlag, Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
