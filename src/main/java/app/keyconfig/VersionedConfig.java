package app.keyconfig;

import m6.d1_2;
import m6.i_2;
import m6.q_2;
import m6.s0_2;
import m6.y0_2;
import m6.y_2;

public final class VersionedConfig
        extends y_2<VersionedConfig, VersionedConfig.Builder>
        implements s0_2 {

    public static final int VERSION_FIELD_NUMBER = 1;

    private int version_;

    public int getVersion() {
        return version_;
    }

    public static void setVersion(VersionedConfig config, int value) {
        config.version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;

    private ConfigParams params_;

    public ConfigParams getParams() {
        ConfigParams result = params_;
        return result == null ? ConfigParams.getDefaultInstance() : result;
    }

    public static void setParams(VersionedConfig config, ConfigParams value) {
        value.getClass();
        config.params_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.n();
    }

    public static VersionedConfig parseFrom(
            i_2 content,
            q_2 extensionRegistry) {
        return y_2.s(DEFAULT_INSTANCE, content, extensionRegistry);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object o(
            y_2.f_2 method,
            Object arg1,
            Object arg2) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "version_",
                        "params_",
                };
                return new d1_2(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new VersionedConfig();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                y0_2<VersionedConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final VersionedConfig DEFAULT_INSTANCE = new VersionedConfig();

    static {
        y_2.v(
                VersionedConfig.class,
                DEFAULT_INSTANCE);
    }

    public static VersionedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
            extends y_2.a<VersionedConfig, Builder>
            implements s0_2 {

        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile y0_2<VersionedConfig> PARSER;
}
