// Stand-in for a consent type, with its bundle key.
package u2;

public enum C0_2 {
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage"), AD_USER_DATA("ad_user_data");

    public final String a;

    C0_2(String a) { this.a = a; }
}
