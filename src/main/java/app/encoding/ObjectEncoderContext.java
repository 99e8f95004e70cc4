/*
 * Receives named boolean, long, int or nested object fields keyed by FieldDescriptor; each add
 * returns a context, so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
  ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
