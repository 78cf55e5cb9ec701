// Stand-in for the pull-to-refresh library's layout interface (obfuscated name), the type its
// listeners receive; SmartRefreshLayout implements it.
package j4;

public interface i_2 {
}
