// Stand-in for Luban 1.1.x (top.zibin.luban), written for this project: only the members the app
// calls.
package top.zibin.luban;

/** Decides per path whether an image is compressed (true) or passed through unchanged (false). */
public interface CompressionPredicate {

    boolean apply(String path);
}
