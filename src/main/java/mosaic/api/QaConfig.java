/*
 * Singleton environment mapping that passes two base URLs and an encoded string to
 * EnvironmentMapping.
 */
package mosaic.api;

public final class QaConfig extends EnvironmentMapping {
    public static final QaConfig INSTANCE;

    public QaConfig() {
        // The third argument is identical to DevConfig's, while both URLs differ from DevConfig's.
        super("https://api.qa.transit.example/", "https://id.qa.transit.example/", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2y8tKt2j9QpTSMCFjafxaorufVlA0wJbtiK823uI5TyBEg8DBElFFfvR6jxKtdn9g9bdoxcfi1z+0R0ufm4TPUktKimuZoAGihnp6s8DihTfFBHuCVR+gSsU0MWGjqWkMT9F2LJR99U+7YRPV22PXj/J5yi7mW08k6gIjRxGTQCBxNwCB5RHmYBIBwkvnpT67LhcRr7Zy6Q54cbXXj++lYP0KLNs+WVyYyAjhyPJ8uccRZZMDb90+KEwGFJ00zFcIjsMitRzQhK5HS07Pi68fb6al18ktwxxVXpSx5owfbforbkCWqkR9oK+rqPXqLAyGhhTt31G+cu626ayuJIEHwIDAQAB");
    }

    static {
        // Created once, when the class is initialized.
        QaConfig config = new QaConfig();
        INSTANCE = config;
    }
}
