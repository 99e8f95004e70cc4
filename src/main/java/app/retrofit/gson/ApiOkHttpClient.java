/*
 * Builds JSON body converters from one shared gson instance. For any Type, an adapter is taken
 * from gson.b and wrapped in GsonRequestBodyConverter by method a, or in GsonResponseBodyConverter
 * by method b. Requests and responses therefore use the same gson settings.
 */
package app.retrofit.gson;

import a8.z_2;

import ga.e_2;
import ga.o_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l9.j0_2;
import l9.l0_2;

public final class ApiOkHttpClient extends e_2.a {
  public final a8.e_2 gson;

  public ApiOkHttpClient(a8.e_2 gson) {
    this.gson = gson;
  }

  @Override public e_2<?, j0_2> a(
      Type type,
      Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations,
      o_2 retrofit
  ) {
    z_2<?> adapter = gson.b(new f8.a<>(type));

    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public e_2<l0_2, ?> b(
      Type type, Annotation[] annotations, o_2 retrofit) {
    z_2<?> adapter = gson.b(new f8.a<>(type));

    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
