/*
 * Func0 that resolves its captured RequestSpec through RequestResolver on each call. Both variants
 * do the same thing, so the variant does not change the result.
 */
package app.render;

import functions.Func0;

import request.RequestSpec;

import resolving.RequestResolver;

public final class ValueProvider implements Func0 {
    public final int variant;
    public final RequestSpec request;

    public ValueProvider(RequestSpec requestSpec, int i) {
        this.variant = i;
        this.request = requestSpec;
    }

    @Override // functions.Func0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Resolution runs again on every invoke; nothing is cached here.
                return RequestResolver.resolve(this.request);
            default:
                return RequestResolver.resolve(this.request);
        }
    }
}
