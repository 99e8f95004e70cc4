package app.crypto.chacha;

import com.google.errorprone.annotations.Immutable;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import mac.MacPrimitive;
import prf.PseudoRandomFunction;
import util.Utils;

/**
 * MAC whose tag is the first {@code tagSize} bytes produced by a pseudorandom function
 * over the message. Tags must be at least 10 bytes long.
 */
@Immutable
public class TruncatedMac implements MacPrimitive {
  public final PseudoRandomFunction cipher;
  public final int tagSize;

  public TruncatedMac(PseudoRandomFunction cipher, int tagSize) throws InvalidAlgorithmParameterException,
          InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
          IllegalBlockSizeException, NoSuchPaddingException {
    this.cipher = cipher;
    this.tagSize = tagSize;

    if (tagSize < 10) {
      throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }
    // Computes one tag up front so an unusable tag size fails here.
    cipher.compute(new byte[0], tagSize);
  }

  @Override
  public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
    final byte[] computed = cipher.compute(data, this.tagSize);
    if (!Utils.bytesEqual(computed, tag)) {
      throw new GeneralSecurityException("invalid MAC");
    }
  }

  @Override
  public byte[] computeMac(byte[] data) throws InvalidAlgorithmParameterException,
          InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
          IllegalBlockSizeException, NoSuchPaddingException {
    return cipher.compute(data, this.tagSize);
  }
}
