/*
 * Joins g_2 and l_2, and through k exposes a nested a_2 that joins e_2 with l_2.
 */
package f7;

import b7.l_2;

public interface f_2<T, V> extends g_2<V>, l_2<T, V> {
    a_2<T, V>     k();
    interface  a_2<T, V> extends e_2 ,l_2<T, V> {

    }

}
