/*
 * Lists four visibility levels: public, protected, internal and private.
 */
package f7;

public enum i_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
}
