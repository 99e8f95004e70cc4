/*
 * Serializes an object to JSON in an in-memory buffer, using the adapter and the gson instance's
 * settings. It then wraps the buffered bytes as a body with a fixed UTF-8 JSON media type.
 */
package app.retrofit.gson;

import a8.z_2;

import aa.f_2;
import aa.g_2;

import ga.e_2;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import l9.c0_2;
import l9.h0_2;

public final class GsonRequestBodyConverter<T> implements e_2 {
  public static final c0_2 MEDIA_TYPE = c0_2.b("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final a8.e_2 gson;
  public final z_2<T> adapter;

  public GsonRequestBodyConverter(a8.e_2 gson, z_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object input) {
    try {
      f_2 buffer = new f_2();
      Writer writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
      // non-executable prefix
      if (gson.f) {
        writer.write(")]}'\n");
      }
      g8.c_2 jsonWriter = new g8.c_2(writer);
      // pretty printing: indent and name separator
      if (gson.g) {
        jsonWriter.m = "  ";
        jsonWriter.n = ": ";
      }
      jsonWriter.q = gson.e;
      adapter.b(jsonWriter, (T) input);
      // The JSON writer is closed before buffer.Y() is read, so that characters still held by the
      // OutputStreamWriter reach the buffer first.
      jsonWriter.close();

      return new h0_2(buffer.Y(), MEDIA_TYPE);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows the exception unchanged, checked or not
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is erased at runtime, so no ClassCastException occurs here; the
    // RuntimeException return type only lets callers write throw.
    throw (E) thrown;
  }
}
