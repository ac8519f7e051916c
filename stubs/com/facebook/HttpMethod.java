// Stand-in for the Facebook SDK's HttpMethod: the verb of a Graph request.
package com.facebook;

/**
 * The SDK also has GET and DELETE.
 */
public enum HttpMethod {
    POST
}
