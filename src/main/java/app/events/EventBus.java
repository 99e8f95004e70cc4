package app.events;

import java.util.concurrent.Executor;

/**
 * Lets listeners subscribe to events of a given type.
 */
public interface EventBus {
  /**
   * Registers a listener for events of the provided type.
   *
   * @param type A class that tells the listener what type of events it wants to consume.
   * @param handler Listener consuming events.
   */
  <T> void subscribe(Class<T> type, EventListener<? super T> handler);

  /**
   * Registers a listener for events of the provided type together with the given executor.
   *
   * @param type A class that tells the listener what type of events it wants to consume.
   * @param executor An executor for the listener.
   * @param handler Listener consuming events.
   */
  <T> void subscribeOn(Class<T> type, Executor executor, EventListener<? super T> handler);
}
