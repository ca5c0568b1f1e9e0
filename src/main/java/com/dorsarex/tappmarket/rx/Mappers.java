/*
 * Public factory giving typed Func1 views of the package-private ToStringFunc and NotBlankFunc
 * singletons.
 */
package com.dorsarex.tappmarket.rx;

import rx.functions.Func1;

public class Mappers {

    public static <T> Func1<T, String> toStringFunc() {
        return ToStringFunc.get();
    }

    public static Func1<String, Boolean> notBlankFunc() {
        return NotBlankFunc.get();
    }
}
