package com.dorsarex.tappmarket.errors;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Maps Throwables thrown by Retrofit endpoint calls to ApiExceptions.
 */
public class ApiExceptionMapper {

    /**
     * Maps the throwable thrown by the API call to an ApiException, handling response with respect
     * to the provided Retrofit instance
     *
     * @param throwable a throwable from RX
     * @return the mapped exception
     */
    public static ApiException toApiException(Retrofit retrofit, Throwable throwable) {
        final ApiException ex;
        // HTTP failures keep the response and the Retrofit instance so the error body can be
        // parsed later.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();
            ex = ApiException.fromHttpResponse(extractRequestUrl(response), response, retrofit);
        } else {
            // IOException is checked before the generic fallback so network failures get the
            // NETWORK kind.
            if (throwable instanceof IOException) {
                ex = ApiException.fromIOException((IOException) throwable);
            } else {
                // Anything else, including null, becomes UNKNOWN.
                ex = ApiException.fromThrowable(throwable);
            }
        }
        return ex;
    }

    /**
     * Try to extract the url of the original request of a Retrofit Response
     *
     * @param httpResponse response object sourced from a request
     * @return url of the original request
     */
    private static String extractRequestUrl(Response httpResponse) {
        String url = null;

        if (httpResponse != null) {
            // Any missing link in the raw-to-request-to-url chain leaves the url null instead of
            // failing the mapping.
            try {
                url = httpResponse.raw().request().url().toString();
            } catch (NullPointerException ignored) { }
        }

        return url;
    }
}
