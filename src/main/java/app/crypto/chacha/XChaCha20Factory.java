package app.crypto.chacha;

import java.security.InvalidKeyException;

public final class XChaCha20Factory extends ChaCha20Factory {
  public XChaCha20Factory(byte[] key) throws InvalidKeyException {
    super(key);
  }

  @Override
  public ChaCha20Engine createCipher(byte[] key, int counter) throws InvalidKeyException {
    return new XChaCha20Engine(key, counter);
  }
}
