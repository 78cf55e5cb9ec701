/*
 * Adds boolean queries for external, infix, inline, operator and suspend flags.
 */
package f7;

public interface e_2<R> extends b_2<R>, r6.a_2<R> {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    @Override
    boolean isSuspend();
}
