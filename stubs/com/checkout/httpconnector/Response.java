// Stand-in for the Checkout.com Android kit's Response: the model, or hasError.
package com.checkout.httpconnector;

public class Response<T> {

    public final T model;
    public final boolean hasError;

    public Response(T model, boolean hasError) {
        this.model = model;
        this.hasError = hasError;
    }
}
