package app.crypto.chacha;

import java.security.SecureRandom;

public final class SecureRandomBytes {
  public static final ThreadLocal<SecureRandom> threadRandom = new ThreadLocal<SecureRandom>() {
    @Override
    public SecureRandom initialValue() {
      final SecureRandom random = new SecureRandom();
      random.nextLong(); // force seeding
      return random;
    }
  };

  public static byte[] randomBytes(int size) {
    byte[] bytes = new byte[size];
    threadRandom.get().nextBytes(bytes);
    return bytes;
  }
}
