/*
 * Singleton environment mapping that passes two base URLs and an encoded string to
 * EnvironmentMapping.
 */
package mosaic.api;

public final class LiveConfig extends EnvironmentMapping {
    public static final LiveConfig INSTANCE;

    public LiveConfig() {
        // The third argument differs from those used by DevConfig, QaConfig and TestConfig.
        super("https://api.transit.example/", "https://id.transit.example/", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqjnAqGyQdzCCAo2POtNG7k5vyPcX9fXQnNcaWglVKJMeCW9J+V+UQuZ5Fw6FoCOFalcTyhM8XuqETy+2fASZaQ1AGpPaBGheYTM5sZfKELY1t0YL9C7NrB2vj1sl8iDddC6ptJg3oUKhydN2naUyjEQhnBGE3oTcPUrgmvsV5k1kk1dZfYSTk74NyK+Ga5RKDIp2aFc8ZBcaipwtNFT/jchE9Z7JxxUBsBwwKILyEkeVpESZhU33XuXinDt1ANakWWyEG6rIVQMFnqOt4BH0yhgLavaTkqJX6+zotE4esvhi752XUVDTgsYWwqXzzUOVMUkR3aTw5lkyAY2oy8tMmQIDAQAB");
    }

    static {
        // Created once, when the class is initialized.
        LiveConfig config = new LiveConfig();
        INSTANCE = config;
    }
}
