package app.events;

/**
 * Callback interface which receives type-safe notification about published events.
 */
public interface EventListener<T> {
  /**
   * Called with an event of the subscribed type.
   */
  void onEvent(Event<T> event);
}
