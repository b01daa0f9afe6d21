/*
 * Singleton environment mapping that passes two base URLs and an encoded string to
 * EnvironmentMapping.
 */
package mosaic.api;

public final class DevConfig extends EnvironmentMapping {
    public static final DevConfig INSTANCE;

    public DevConfig() {
        // The third argument matches QaConfig's, and the two URLs match TestConfig's.
        super("https://api.dev.transit.example/", "https://id.dev.transit.example/", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2y8tKt2j9QpTSMCFjafxaorufVlA0wJbtiK823uI5TyBEg8DBElFFfvR6jxKtdn9g9bdoxcfi1z+0R0ufm4TPUktKimuZoAGihnp6s8DihTfFBHuCVR+gSsU0MWGjqWkMT9F2LJR99U+7YRPV22PXj/J5yi7mW08k6gIjRxGTQCBxNwCB5RHmYBIBwkvnpT67LhcRr7Zy6Q54cbXXj++lYP0KLNs+WVyYyAjhyPJ8uccRZZMDb90+KEwGFJ00zFcIjsMitRzQhK5HS07Pi68fb6al18ktwxxVXpSx5owfbforbkCWqkR9oK+rqPXqLAyGhhTt31G+cu626ayuJIEHwIDAQAB");
    }

    static {
        // Created once, when the class is initialized.
        DevConfig config = new DevConfig();
        INSTANCE = config;
    }
}
