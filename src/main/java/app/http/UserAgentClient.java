/*
 * Declares a final Apache HttpClient with a factory that takes a user-agent string, but every
 * method here, the factory included, throws RuntimeException at once. No request is ever sent and
 * no response is produced.
 */
package app.http;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public final class UserAgentClient implements HttpClient {

    public static UserAgentClient create(String userAgent) {
        // userAgent is never read; the throw happens before any instance exists.
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpParams getParams() {
        // Code that reads the params or the connection manager before executing fails here first.
        throw new RuntimeException("Stub!");
    }

    @Override
    public ClientConnectionManager getConnectionManager() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpUriRequest request) {
        // All four response-returning execute overloads throw the same way, with or without a
        // target host or context.
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpUriRequest request, HttpContext context) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) {
        // The handler-based overloads throw before responseHandler is called, so the handler never
        // sees a response.
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler,
            HttpContext context) {
        throw new RuntimeException("Stub!");
    }
}
