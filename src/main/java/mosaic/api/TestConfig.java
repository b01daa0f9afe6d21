/*
 * Singleton environment mapping that passes two base URLs and an encoded string to
 * EnvironmentMapping.
 */
package mosaic.api;

public final class TestConfig extends EnvironmentMapping {
    public static final TestConfig INSTANCE;

    public TestConfig() {
        // Uses the same two URLs as DevConfig but a third argument different from DevConfig's.
        super("https://api.dev.transit.example/", "https://id.dev.transit.example/", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtT5MCohRv7BIINLl4APVgQ1ZTCuP06w3JuiPVJw8AzrjmYXrTLCFmczU12Fn+svLMgSWF1etqiKRljuD5f9R7ts/67Hld/2EUbgYd0Qhf1PfySAqqRSQS+U5gjYsUS4ZiunO9oaNFkErZvVM9xPvPZJcxMp1ykjD9r+zG1JwuYbeRXN4oa0psjmJwR1sOZQKLW7yX/hV2l/VpiCZXw/f6L6FFI0po3SoNVAqVJ5H4Wfb5vW/CYbheUu7zomXIMaMkBb8nt4iwSWm7li26HYkTeZXIs73XsmiiKTDHpXOxC9irZn0SEf5IEy3JakWpvNfR40YJdeNlmwiasY7w8zW+QIDAQAB");
    }

    static {
        // Created once, when the class is initialized.
        TestConfig config = new TestConfig();
        INSTANCE = config;
    }
}
