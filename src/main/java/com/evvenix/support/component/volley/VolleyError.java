/*
 * Checked request failure, built from a message such as an HTTP status or wrapping a cause.
 */
package com.evvenix.support.component.volley;

/**
 * 功能描述：请求失败
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
