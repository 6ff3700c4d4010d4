package android.os;

/**
 * Test-only copy for the system class loader. RxJava 1 reads Build.VERSION.SDK_INT through that loader,
 * where the plain Android API jar's Build cannot initialise (it needs the device's native runtime).
 * Robolectric's sandbox, where the app runs, loads its own Build.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = Integer.parseInt("0");
    }
}
