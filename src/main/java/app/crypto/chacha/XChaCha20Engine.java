package app.crypto.chacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

public class XChaCha20Engine extends ChaCha20Engine {
  public XChaCha20Engine(byte[] key, int counter)
          throws InvalidKeyException {
    super(key, counter);
  }

  @Override
  public int getNonceSize() {
    return 24;
  }

  @Override
  public int[] initBlock(int[] nonceWords, int counter) {
    if (nonceWords.length != 6) {
      throw new IllegalArgumentException(String.format(
              "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonceWords.length * 32));
    }

    int[] block = new int[16];

    int[] d = new int[16];
    int[] state = key;

    // Derive a subkey from the key and the first four nonce words.
    setSigmaAndKey(d, state);

    d[12] = nonceWords[0];
    d[13] = nonceWords[1];
    d[14] = nonceWords[2];
    d[15] = nonceWords[3];

    shuffleState(d);

    d[4] = d[12];
    d[5] = d[13];
    d[6] = d[14];
    d[7] = d[15];

    setSigmaAndKey(block, Arrays.copyOf(d, 8));

    block[12] = counter;
    block[13] = 0;
    block[14] = nonceWords[4];
    block[15] = nonceWords[5];

    return block;
  }
}
