/*
 * Fixes ObjectEncoder's context to ObjectEncoderContext, for encoders that write named fields.
 */
package app.encoding;

public interface DataEncoder<T> extends ObjectEncoder<T, ObjectEncoderContext> {}
