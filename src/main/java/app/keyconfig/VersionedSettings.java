package app.keyconfig;

import m6.d1_2;
import m6.i_2;
import m6.q_2;
import m6.s0_2;
import m6.y0_2;
import m6.y_2;

public final class VersionedSettings
        extends y_2<VersionedSettings, VersionedSettings.Builder>
        implements s0_2 {

    public static final int VERSION_FIELD_NUMBER = 1;

    private int version_;

    public int getVersion() {
        return version_;
    }

    public static void setVersion(VersionedSettings settings, int value) {
        settings.version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;

    private SettingsParams params_;

    public SettingsParams getParams() {
        SettingsParams result = params_;
        return result == null ? SettingsParams.getDefaultInstance() : result;
    }

    public static void setParams(VersionedSettings settings, SettingsParams value) {
        value.getClass();
        settings.params_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.n();
    }

    public static VersionedSettings parseFrom(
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
                return new VersionedSettings();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                y0_2<VersionedSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedSettings.class) {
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

    private static final VersionedSettings DEFAULT_INSTANCE = new VersionedSettings();

    static {
        y_2.v(
                VersionedSettings.class,
                DEFAULT_INSTANCE);
    }

    public static VersionedSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
            extends y_2.a<VersionedSettings, Builder>
            implements s0_2 {

        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static volatile y0_2<VersionedSettings> PARSER;
}
