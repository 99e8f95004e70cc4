/*
 * Declares one operation that turns an input byte array and an operation mode into an output
 * array, with key, parameter, algorithm and padding failures passed to the caller as checked JCE
 * exceptions; the Error Prone @Immutable annotation marks implementations as immutable.
 */
package app.crypto;

import com.google.errorprone.annotations.Immutable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/** Transforms a byte array with a cipher; implementations may throw JCE exceptions. */
@Immutable
public interface BlockCipher {
    public byte[] transform(byte[] input, int operationMode)
        throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
