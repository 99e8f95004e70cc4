/*
 * Turns stored 32-byte symmetric key records into XChaCha20Poly1305 AEAD primitives and creates
 * new such records. parseKey reads a serialized VersionedKeyValue, validateKey accepts only
 * version 0 with a 32-byte value, and the primitive factory given to the superclass wraps that
 * value in XChaCha20Factory. keyFactory takes an empty format message and builds a record with
 * version 0 and 32 random bytes, so every generated key passes validateKey.
 */
package keys.xchacha;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import app.keyconfig.EmptyMessage;
import app.keyconfig.KeyData;
import app.keyconfig.VersionedKeyValue;

import app.crypto.chacha.SecureRandomBytes;
import app.crypto.chacha.KeyVersionValidator;
import app.crypto.chacha.XChaCha20Factory;

import cryptocore.Aead;
import cryptocore.KeyTypeManager;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.MessageLite;

/**
 * Key manager that produces {@code XChaCha20Factory} AEAD primitives from XChaCha20-Poly1305 keys.
 */
public class XChaCha20Poly1305KeyManager extends KeyTypeManager {

    public XChaCha20Poly1305KeyManager () {
        super(
                VersionedKeyValue.class,
                new PrimitiveFactory<Aead, VersionedKeyValue>(Aead.class) {
                    @Override
                    public Aead a(VersionedKeyValue keyProto)
                            throws InvalidKeyException {
                        // The key bytes are handed over as stored; this method checks no length
                        // itself, since that rule lives in validateKey.
                        return new XChaCha20Factory(keyProto.getKeyValue().w());
                    }
                });
    }
    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // Keys are raw secret bytes used by both sides of the exchange.
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public MessageLite parseKey(ByteString byteString) {
        return VersionedKeyValue.parseFrom(byteString, ExtensionRegistryLite.a());
    }

    @Override
    public void validateKey(MessageLite keyProto) throws GeneralSecurityException {
        VersionedKeyValue key = (VersionedKeyValue) keyProto;
        // The record's version is checked against 0, the only version keyFactory writes.
        KeyVersionValidator.validateVersion(key.getVersion(), 0);
        // Check the key length.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public KeyFactory<EmptyMessage, VersionedKeyValue> keyFactory() {
        return new KeyFactory<EmptyMessage, VersionedKeyValue>(EmptyMessage.class) {
            @Override
            public void c(EmptyMessage keyFormat) {
                // Nothing to validate.
            }

            @Override
            public EmptyMessage b(ByteString byteString) {
                return EmptyMessage.parseFrom(byteString, ExtensionRegistryLite.a());
            }

            @Override
            public VersionedKeyValue a(EmptyMessage keyFormat) {
                GeneratedMessageLite.Builder keyBuilder = VersionedKeyValue.newBuilder();
                keyBuilder.n();
                // Version 0 matches what validateKey accepts.
                VersionedKeyValue.setVersion((VersionedKeyValue) keyBuilder.k, 0);
                // Fresh random bytes of exactly the length validateKey demands.
                byte[] keyValue = SecureRandomBytes.randomBytes(32);
                keyBuilder.n();
                VersionedKeyValue.setKeyValue((VersionedKeyValue) keyBuilder.k, ByteString.i(keyValue, 0, keyValue.length));
                return (VersionedKeyValue) keyBuilder.l();
            }
        };
    }
}
