package com.dorsarex.tappmarket.errors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Converts Retrofit service errors to custom exceptions.
 *
 * Wraps a {@link RxJavaCallAdapterFactory} and supplies CallAdapters whose Observables
 * emit every error as an ApiException.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * The wrapped factory subscribes calls on the io scheduler, so requests run off the main
     * thread.
     */
    private final RxJavaCallAdapterFactory rxAdapterFactory = RxJavaCallAdapterFactory
            .createWithScheduler(Schedulers.io());

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered factory for non-Observable return
        // types.
        if (getRawType(returnType) != Observable.class) {
            // Not an observable response type, we can't handle in any case
            return null;
        }

        // Since we checked above this must be Observable<X>.
        CallAdapter<?, ?> callAdapter = rxAdapterFactory.get(returnType, annotations, retrofit);
        // Each adapter keeps the Retrofit instance so mapped HTTP errors can later convert their
        // error bodies.
        return new ErrorHandlingCallAdapter(retrofit, callAdapter);
    }

    static class ErrorHandlingCallAdapter implements CallAdapter {
        private final Retrofit retrofit;
        private final CallAdapter<?, ?> delegate;

        public ErrorHandlingCallAdapter(Retrofit retrofit, CallAdapter<?, ?> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        /**
         * Converts the Observable's thrown Throwable to an ApiException.
         * @param throwable the Throwable to convert
         * @return an observable emitting the converted {@link ApiException}
         */
        Object toError(Object throwable) {
            return Observable.error(ApiExceptionMapper.toApiException(retrofit, (Throwable) throwable));
        }

        /**
         * Converts an Observable response to an Observable with the
         * Throwable caught by the stream converted to an ApiException
         * @param call an Observable receiving API responses
         * @param <R> The response type
         * @return The input response, but catching downstream errors as API exceptions
         */
        public <R> Observable<?> adaptCall(Call<R> call) {
            // Errors from the delegate's Observable are replaced with an error Observable carrying
            // the mapped ApiException, so subscribers only ever see ApiException errors.
            return ((Observable) ((CallAdapter) delegate).adapt(call))
                    .onErrorResumeNext(ErrorMappingFunc.create(this));
        }

        @Override
        public Object adapt(Call call) {
            return adaptCall(call);
        }

        @Override
        public Type responseType() {
            // The response type comes from the delegate, so body conversion is unchanged by the
            // wrapping.
            return delegate.responseType();
        }
    }
}
