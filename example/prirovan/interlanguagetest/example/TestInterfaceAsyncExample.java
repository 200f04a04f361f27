/*
 * Runs four calls of TestInterfaceAsync against a provider lambda and blocks on each returned
 * future, so the printed lines come out in call order. The lambda receives a method name and a map
 * of params keyed by wire name, and returns the outputs as an Object array. Setters copy their
 * param into attributes, getters read it back, and the two named methods either compute a reply or
 * throw one. The setter must run before the getter, or the getter finds nothing and yields null.
 * Callbacks print what they receive, and main also prints what the futures of the last two calls
 * give.
 */
package prirovan.interlanguagetest.example;

import io.prirovan.exceptions.ModeledErrorException;
import io.prirovan.proxy.Callback;
import io.prirovan.proxy.CallbackWithModeledError;
import io.prirovan.proxy.LocalProxy;

import java.util.HashMap;
import java.util.Map;

import prirovan.interlanguagetest.TestInterface;
import prirovan.interlanguagetest.TestInterfaceAsync;
import prirovan.interlanguagetest.TestInterfaceSync;

/**
 * Calls TestInterfaceAsync through the stand-in runtime's LocalProxy. The provider here plays the
 * other program's part: it keeps attributes by wire name and computes each reply from its inputs.
 */
public class TestInterfaceAsyncExample {

    public static void main(String[] args) throws Exception {
        // Shared by the setter and getter branches; its keys are wire names such as
        // attributeDouble.
        Map<String, Object> attributes = new HashMap<>();
        TestInterfaceAsync testInterface = LocalProxy.create(TestInterfaceAsync.class, (methodName, params) -> {
            // Any setAttribute name stores its single param under that param's own name and
            // replies with no outputs.
            if (methodName.startsWith("setAttribute")) {
                attributes.putAll(params);
                return new Object[0];
            }
            if (methodName.startsWith("getAttribute")) {
                // Rebuilds the wire name from the method name: getAttributeDouble loses the four
                // characters getA and gains a lowercase a, giving attributeDouble. An attribute
                // never set yields null.
                return new Object[]{ attributes.get("a" + methodName.substring("getA".length())) };
            }
            switch (methodName) {
            case "methodWithMultiplePrimitiveParameters":
                // 1.25f widens exactly to 1.25, and 42 and true are joined as "42 true".
                return new Object[]{ ((Number) params.get("floatArg")).doubleValue(),
                        params.get("int32Arg") + " " + params.get("booleanArg") };
            case "methodWithAnonymousErrorEnum":
                // Turns the wanted name into the enum constant and throws it as a modeled error;
                // here that constant is ERROR_B.
                throw new ModeledErrorException(TestInterface.MethodWithAnonymousErrorEnumErrorEnum.valueOf((String) params.get("wantedExceptionArg")));
            default:
                // Any other method fails with its own name.
                throw new UnsupportedOperationException(methodName);
            }
        });

        // Each get blocks until the reply arrives, so the set finishes before the get below reads
        // attributeDouble.
        testInterface.setAttributeDouble(new Printer<>("setAttributeDouble"), 2.5).get();
        testInterface.getAttributeDouble(new Printer<>("getAttributeDouble")).get();

        TestInterfaceAsync.MethodWithMultiplePrimitiveParametersFuture future =
                testInterface.methodWithMultiplePrimitiveParameters(new TestInterfaceAsync.MethodWithMultiplePrimitiveParametersCallback() {
                    @Override
                    public void onSuccess(Double doubleArgOut, String stringArgOut) {
                        System.out.println("methodWithMultiplePrimitiveParameters callback: " + doubleArgOut + ", " + stringArgOut);
                    }

                    @Override
                    public void onFailure(Exception error) {
                        System.out.println("methodWithMultiplePrimitiveParameters failed: " + error);
                    }
                }, 42, 1.25f, true);
        // get gives the two outputs bundled in a Returned object, and the next line reads them by
        // field.
        TestInterfaceSync.MethodWithMultiplePrimitiveParametersReturned returned = future.get();
        System.out.println("methodWithMultiplePrimitiveParameters future: " + returned.doubleArgOut + ", "
                + returned.stringArgOut);

        // get rethrows the modeled error as ModeledErrorException, and getError yields the enum
        // constant, ERROR_B.
        try {
            testInterface.methodWithAnonymousErrorEnum(new CallbackWithModeledError<Void, TestInterface.MethodWithAnonymousErrorEnumErrorEnum>() {
                @Override
                public void onSuccess(Void result) {
                    System.out.println("methodWithAnonymousErrorEnum succeeded");
                }

                @Override
                public void onFailure(TestInterface.MethodWithAnonymousErrorEnumErrorEnum modeledError) {
                    System.out.println("methodWithAnonymousErrorEnum modeled error: " + modeledError);
                }

                @Override
                public void onFailure(Exception error) {
                    System.out.println("methodWithAnonymousErrorEnum failed: " + error);
                }
            }, "ERROR_B").get();
        } catch (ModeledErrorException e) {
            System.out.println("methodWithAnonymousErrorEnum future threw: " + e.getError());
        }
    }

    /** Prints what a one-output call hands its callback. */
    private static class Printer<T> extends Callback<T> {
        /**
         * Printed at the start of every message, so lines from different calls can be told apart.
         */
        private final String call;

        Printer(String call) {
            this.call = call;
        }

        @Override
        public void onSuccess(T result) {
            System.out.println(call + " callback: " + result);
        }

        @Override
        public void onFailure(Exception error) {
            System.out.println(call + " failed: " + error);
        }
    }
}
