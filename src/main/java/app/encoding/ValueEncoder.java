/*
 * Fixes ObjectEncoder's context to ValueEncoderContext, for encoders that write single unnamed
 * values.
 */
package app.encoding;

public interface ValueEncoder<T> extends ObjectEncoder<T, ValueEncoderContext> {}
