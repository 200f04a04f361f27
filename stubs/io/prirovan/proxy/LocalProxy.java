/* Stand-in for the prirovan runtime, which is not part of this project. */
package io.prirovan.proxy;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.prirovan.dispatcher.rpc.annotation.PrirovanRpcCallback;
import io.prirovan.dispatcher.rpc.annotation.PrirovanRpcParam;
import io.prirovan.exceptions.ModeledErrorException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Builds the proxy of an asynchronous interface. Each call goes to a Provider, which plays the
 * provider of the remote interface in this process, with its parameters in wire form under their
 * wire names. The reply resolves the call's callback and Future, off the caller's thread.
 */
public final class LocalProxy {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Answers a call with its outputs in order (none: an empty array), or throws. */
    public interface Provider {
        Object[] call(String methodName, Map<String, Object> params) throws Exception;
    }

    private LocalProxy() {
    }

    public static <T> T create(Class<T> interfaceClass, Provider provider) {
        return interfaceClass.cast(Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                                                          new Class<?>[]{ interfaceClass },
                                                          (proxy, method, args) -> send(provider, method, args)));
    }

    @SuppressWarnings("unchecked")
    private static Future<Object> send(Provider provider, Method method, Object[] args) throws ReflectiveOperationException {
        ICallback callback = null;
        Class<?>[] datatypes = null;
        Map<String, Object> params = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof PrirovanRpcCallback) {
                    callback = (ICallback) args[i];
                    datatypes = new Class<?>[]{ ((PrirovanRpcCallback) annotation).deserializationType() };
                } else if (annotation instanceof PrirovanRpcParam) {
                    params.put(((PrirovanRpcParam) annotation).value(), MAPPER.convertValue(args[i], Object.class));
                }
            }
        }
        Class<?> futureClass = method.getReturnType();
        Future<Object> future = (Future<Object>) futureClass.getDeclaredConstructor().newInstance();
        if (futureClass != Future.class) {
            datatypes = (Class<?>[]) futureClass.getMethod("getDatatypes").invoke(null);
        }
        ICallback replyCallback = callback;
        Class<?>[] replyDatatypes = datatypes;
        CompletableFuture.runAsync(() -> reply(provider, method.getName(), params, replyDatatypes, replyCallback, future));
        return future;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void reply(Provider provider,
                              String methodName,
                              Map<String, Object> params,
                              Class<?>[] datatypes,
                              ICallback callback,
                              Future<Object> future) {
        Object[] outputs;
        try {
            Object[] reply = provider.call(methodName, params);
            outputs = new Object[reply.length];
            for (int i = 0; i < reply.length; i++) {
                outputs[i] = i < datatypes.length ? MAPPER.convertValue(reply[i], datatypes[i]) : reply[i];
            }
        } catch (Exception error) {
            if (error instanceof ModeledErrorException && callback instanceof CallbackWithModeledError) {
                ((CallbackWithModeledError) callback).onFailure((Enum) ((ModeledErrorException) error).getError());
            } else {
                callback.onFailure(error);
            }
            future.onFailure(error);
            return;
        }
        callback.resolve(outputs);
        try {
            future.resolve(outputs);
        } catch (RuntimeException error) {
            // a reply too short for the Future's Returned class
            future.onFailure(error);
        }
    }
}
