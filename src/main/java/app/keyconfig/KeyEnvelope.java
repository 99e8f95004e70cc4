package app.keyconfig;

import java.util.Objects;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;
import protobuf.RawMessageInfo;

public final class KeyEnvelope extends GeneratedMessageLite<KeyEnvelope, KeyEnvelope.Builder> implements MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static final KeyEnvelope DEFAULT_INSTANCE;
    private static volatile Parser<KeyEnvelope> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_ = ByteString.EMPTY;
    private KeyParams params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyEnvelope, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(KeyEnvelope.getDefaultInstance());
        }

        public Builder(Void unused) {
            super(KeyEnvelope.getDefaultInstance());
        }
    }

    public static void setVersion(KeyEnvelope envelope, int version) {
        envelope.version_ = version;
    }

    public static void setKeyValue(KeyEnvelope envelope, ByteString keyValue) {
        Objects.requireNonNull(envelope);
        keyValue.getClass();
        envelope.keyValue_ = keyValue;
    }

    public static void setParams(KeyEnvelope envelope, KeyParams params) {
        Objects.requireNonNull(envelope);
        params.getClass();
        envelope.params_ = params;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Dispatches on the ordinal of the requested operation.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"version_", "keyValue_", "params_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new KeyEnvelope();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KeyEnvelope> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams params = this.params_;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public int getVersion() {
        return this.version_;
    }

    static {
        KeyEnvelope keyEnvelope = new KeyEnvelope();
        DEFAULT_INSTANCE = keyEnvelope;
        GeneratedMessageLite.registerDefaultInstance(KeyEnvelope.class, keyEnvelope);
    }
}
