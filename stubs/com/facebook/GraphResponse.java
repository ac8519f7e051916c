// Stand-in for the Facebook SDK's GraphResponse: the answer to a Graph request; here always the error
// that no Graph server was reached.
package com.facebook;

public class GraphResponse {
    private final String error;

    GraphResponse(String error) {
        this.error = error;
    }

    /**
     * The SDK's getError gives a FacebookRequestError, which is null on success.
     */
    public String getError() {
        return error;
    }
}
