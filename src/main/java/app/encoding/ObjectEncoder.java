package app.encoding;

import java.io.IOException;

/** An encoder for an instance of {@link TValue} in to the {@link TContext}. */
public interface ObjectEncoder<TValue, TContext> {
  void encode(TValue value, TContext context) throws IOException;
}
