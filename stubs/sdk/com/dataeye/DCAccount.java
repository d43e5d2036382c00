/* Stand-in for the DataEye analytics SDK's account reports (see DCAgent). */
package com.dataeye;

public class DCAccount {
    public static void setAccountType(int type) {
        DCAgent.report("account.type", type);
    }

    public static void login(String accountId) {
        DCAgent.report("account.login", accountId);
    }

    public static void logout() {
        DCAgent.report("account.logout");
    }

    public static void setLevel(int level) {
        DCAgent.report("account.level", level);
    }
}
