package com.dorsarex.tappmarket.errors;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * An exception associated with an API request.
 * <p/>
 * This may be an HTTP response error, a network error when making the request or an unknown
 * error that occurred before or after the request.
 */
public class ApiException extends RuntimeException {

    /**
     * Exactly one kind is set per instance by the factory used to create it.
     */
    private enum ErrorKind {
        HTTP, NETWORK, UNKNOWN
    }

    private final String url;
    private final Response response;
    private final Retrofit retrofit;
    private ErrorKind kind;

    private ApiException(String message, String url, Response response, Throwable exception,
                         Retrofit retrofit, ErrorKind kind) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.retrofit = retrofit;
        this.kind = kind;
    }


    /**
     * Network error communicating with the service
     */
    public static ApiException fromIOException(IOException exception) {

        // Network errors keep the IOException as the cause, with no url, response or Retrofit.
        return new ApiException(
                exception == null ? null : exception.getMessage(),
                null,
                null,
                exception,
                null,
                ErrorKind.NETWORK
        );
    }

    /**
     * The response received by the API endpoint call
     */
    public static ApiException fromHttpResponse(String url, Response response, Retrofit retrofit) {
        // A null response still yields an HTTP kind. Because the status-code checks need a
        // response, every isXxx status check returns false for it.
        return (response == null)
                ? new ApiException(null, url, null, null, retrofit, ErrorKind.HTTP)
                : new ApiException(response.code() + " " + response.message(), url, response, null,
                retrofit, ErrorKind.HTTP);
    }

    /**
     * An unknown error occurring when making the request
     * <p/>
     * This could happen due to anything in the RxJava stream between the caller and the end of the
     * error handler.
     */
    public static ApiException fromThrowable(Throwable throwable) {
        return new ApiException(throwable == null ? null : throwable.getMessage(), null, null,
                throwable, null, ErrorKind.UNKNOWN);
    }

    /*
     * True if the response received had the given HTTP status
     */
    private boolean hasStatusCode(int code) {
        // Guards against the response-less HTTP case built by fromHttpResponse.
        return this.response != null && this.response.code() == code;
    }

    /*
     * True if the error was a HTTP error and matches the provided status code
     */
    private boolean matchesHttpStatus(int code) {
        // The kind is checked as well as the code, so only HTTP-kind exceptions match.
        return kind == ErrorKind.HTTP && hasStatusCode(code);
    }

    /**
     * Attempt to parse the body of the error response body as a particular type.
     *
     * @param type type of the error response to attempt to parse
     * @param <T>  expected class of the parsed response body
     * @return the parsed response body or {@code null} if parsing fails
     */
    public <T> T parseErrorBody(Class<T> type) {
        // Without both a Retrofit and a response, no converter or error body is available, so
        // parsing is skipped.
        if (this.retrofit == null || this.response == null) {
            return null;
        }

        Converter<ResponseBody, T> errorConverter = this.retrofit.responseBodyConverter(
                type, new Annotation[0]);
        try {
            // Only an IOException from conversion becomes null; any other failure still
            // propagates.
            return errorConverter.convert(this.response.errorBody());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * True if this exception is due to a network error
     *
     * @see #fromIOException(IOException)
     */
    public boolean isNetworkError() {
        return this.kind == ErrorKind.NETWORK;
    }

    /**
     * True if this exception is due to a HTTP error
     *
     * @see #fromHttpResponse(String, Response, Retrofit)
     */
    public boolean isHttpError() {
        return this.kind == ErrorKind.HTTP;
    }

    public boolean isUnauthorized() {
        return matchesHttpStatus(401);
    }

    public boolean isForbidden() {
        return matchesHttpStatus(403);
    }

    public boolean isNotFound() {
        return matchesHttpStatus(404);
    }

    public boolean isBadRequest() {
        return matchesHttpStatus(400);
    }

    public boolean isConflict() {
        return matchesHttpStatus(409);
    }

    public Response getResponse() {
        return response;
    }

    public int getNewPrice() {
        // Returned when the error body cannot be parsed.
        final int DEF = 0;
        JsonObject errorResponse = parseErrorBody(JsonObject.class);
        return errorResponse != null ?
               errorResponse.getAsJsonObject("error-details").get("new-price").getAsInt() : DEF;
    }
}
