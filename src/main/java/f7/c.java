/*
 * Declares no members of its own; only joins the d and a_2 interfaces.
 */
package f7;

public interface c<T> extends d, a_2 {

}
