// Stand-in for a utility library's text helper (obfuscated as a.a.a.a.o.h).
package a.a.a.a.o;

public class h {

    /** True for null or empty text. */
    public static boolean a(String text) {
        return text == null || text.isEmpty();
    }
}
