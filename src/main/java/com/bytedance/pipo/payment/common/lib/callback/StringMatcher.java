/*
 * Predicate that reports whether a given string matches.
 */
package com.bytedance.pipo.payment.common.lib.callback;

public interface StringMatcher {
    boolean matches(String str);
}
