package app.keyconfig;

import java.util.Objects;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class KeyValueRecord
        extends GeneratedMessageLite<KeyValueRecord, KeyValueRecord.KeyValueRecordBuilder>
        implements MessageLiteOrBuilder {

    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static final KeyValueRecord DEFAULT_INSTANCE = new KeyValueRecord();
    private static volatile Parser<KeyValueRecord> PARSER;
    private int version_;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueRecord.class, DEFAULT_INSTANCE);
    }

    public static void setVersion(KeyValueRecord msg, int value) {
        msg.version_ = value;
    }

    public static void setKeyValue(KeyValueRecord msg, ByteString value) {
        Objects.requireNonNull(msg);
        value.getClass();
        msg.keyValue_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names, matched to the fields by name
                Object[] objs = {"version_", "keyValue_"};
                KeyValueRecord client = DEFAULT_INSTANCE;
                return new RawMessageInfo(client, "", objs);
            case 3:
                return new KeyValueRecord();
            case 4:
                return new KeyValueRecord.KeyValueRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<KeyValueRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueRecord.class) {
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

    public static KeyValueRecord.KeyValueRecordBuilder newBuilder() {
        return (KeyValueRecord.KeyValueRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueRecord parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static KeyValueRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return version_;
    }

    public ByteString getKeyValue() {
        return keyValue_;
    }

    public static final class KeyValueRecordBuilder
            extends GeneratedMessageLite.Builder<KeyValueRecord, KeyValueRecord.KeyValueRecordBuilder>
            implements MessageLiteOrBuilder {
        public KeyValueRecordBuilder() {
            super(KeyValueRecord.getDefaultInstance());
        }
    }
}
