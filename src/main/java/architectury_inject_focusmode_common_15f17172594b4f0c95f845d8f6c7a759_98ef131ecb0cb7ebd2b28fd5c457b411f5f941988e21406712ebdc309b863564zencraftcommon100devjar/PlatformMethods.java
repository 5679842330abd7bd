/*
 * Reports the loader target as the fixed string "neoforge"; nothing is detected at runtime.
 */
package architectury_inject_focusmode_common_15f17172594b4f0c95f845d8f6c7a759_98ef131ecb0cb7ebd2b28fd5c457b411f5f941988e21406712ebdc309b863564zencraftcommon100devjar;

public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "neoforge";
    }
}
