// Compile-time placeholder: Glide 3.7.0 names this support-library class in its with(...)
// overloads. The app uses androidx and never passes one.
package android.support.v4.app;

/**
 * Empty here, while the support library's Fragment carries the whole fragment lifecycle.
 */
public class Fragment {
}
