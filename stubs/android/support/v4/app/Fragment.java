package android.support.v4.app;

/**
 * Stands in for the old support library's Fragment (not in this build, which uses AndroidX): only
 * so that javac can tell apart the overloads of Facebook's LoginManager that name it.
 */
public class Fragment {
}
