package app.keyconfig;

import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;
import protobuf.RawMessageInfo;

public final class KeySizeConfig extends GeneratedMessageLite<KeySizeConfig, KeySizeConfig.Builder> implements MessageLiteOrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeySizeConfig DEFAULT_INSTANCE;
    private static volatile Parser<KeySizeConfig> PARSER = null;
    private int keySize_;
    private KeyParams params_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeySizeConfig, Builder> implements MessageLiteOrBuilder {
        public Builder(Void unused) {
            super(KeySizeConfig.getDefaultInstance());
        }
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
                Object[] fieldNames = {"keySize_", "params_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new KeySizeConfig();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KeySizeConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeConfig.class) {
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

    public static KeySizeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeySizeConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public int getKeySize() {
        return this.keySize_;
    }

    public KeyParams getParams() {
        KeyParams params = this.params_;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    static {
        KeySizeConfig keySizeConfig = new KeySizeConfig();
        DEFAULT_INSTANCE = keySizeConfig;
        GeneratedMessageLite.registerDefaultInstance(KeySizeConfig.class, keySizeConfig);
    }
}
