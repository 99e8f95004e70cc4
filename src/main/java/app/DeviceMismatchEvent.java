package app;

/** Posted on the EventBus when a reply's "macid" is not this device's id. */
public class DeviceMismatchEvent {
}
