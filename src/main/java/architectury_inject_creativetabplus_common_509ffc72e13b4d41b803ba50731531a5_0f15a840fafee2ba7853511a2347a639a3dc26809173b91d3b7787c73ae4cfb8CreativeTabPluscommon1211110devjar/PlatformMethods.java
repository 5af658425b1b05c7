/*
 * Reports the platform this build targets: getCurrentTarget always returns the fixed string
 * fabric.
 */
package architectury_inject_creativetabplus_common_509ffc72e13b4d41b803ba50731531a5_0f15a840fafee2ba7853511a2347a639a3dc26809173b91d3b7787c73ae4cfb8CreativeTabPluscommon1211110devjar;

public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "fabric";
    }
}
