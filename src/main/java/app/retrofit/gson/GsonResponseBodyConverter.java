/*
 * Turns a response body into a T. It wraps the body's character reader in a JSON reader, copies
 * gson.h onto the reader's k field, and hands the reader to the adapter.
 */
package app.retrofit.gson;

import a8.z_2;

import aa.i_2;

import ga.e_2;

import java.io.Reader;
import java.nio.charset.Charset;

import l9.c0_2;
import l9.l0_2;

public final class GsonResponseBodyConverter<T> implements e_2 {
  public final a8.e_2 gson;
  public final z_2<T> adapter;

  public GsonResponseBodyConverter(a8.e_2 gson, z_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object input) {
    l0_2 value = (l0_2) input;
    // reader is created once per body, using the content type's charset or UTF-8
    Reader reader = value.j;
    if (reader == null) {
      i_2 source = value.j();
      c0_2 contentType = value.c();
      Charset charset;
      // When there is no content type, or it yields no charset, k9.a.a is used.
      if (contentType == null || (charset = contentType.a(k9.a.a)) == null) {
        charset = k9.a.a;
      }
      reader = new l0_2.a(source, charset);
      value.j = reader;
    }
    g8.a jsonReader = new g8.a(reader);
    jsonReader.k = gson.h;
    try {
      return adapter.a(jsonReader);
    } finally {
      // The body is closed in finally, so it is released both after a successful read and when the
      // adapter throws.
      value.close();
    }
  }
}
