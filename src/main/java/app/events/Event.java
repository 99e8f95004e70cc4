/*
 * An event handed to an EventListener (app.events.EventListener.onEvent); it carries no members of
 * its own, as nothing reads any.
 */
package app.events;

public class Event<T> {
}
