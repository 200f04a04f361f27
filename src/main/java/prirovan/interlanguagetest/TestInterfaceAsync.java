/*
 * Declares the asynchronous, callback-plus-Future form of every attribute accessor and method of
 * TestInterface. Calls with one result return a Future<T> and take a Callback<T>, whose annotation
 * names the class the reply is read as. Calls with several outputs use nested abstract Callback
 * classes and Future subclasses. Both get the outputs as an Object array: the callback unpacks
 * them by position into a typed onSuccess, and the future wraps the whole array in the matching
 * TestInterfaceSync Returned holder. Methods with modeled error enums take a
 * CallbackWithModeledError typed by that enum.
 */
package prirovan.interlanguagetest;

import io.prirovan.dispatcher.rpc.PrirovanAsyncInterface;
import io.prirovan.dispatcher.rpc.annotation.PrirovanRpcCallback;
import io.prirovan.dispatcher.rpc.annotation.PrirovanRpcParam;
import io.prirovan.exceptions.DiscoveryException;
import io.prirovan.proxy.Callback;
import io.prirovan.proxy.CallbackWithModeledError;
import io.prirovan.proxy.Future;
import io.prirovan.proxy.ICallback;

import prirovan.interlanguagetest.namedTypeCollection1.StructWithStringArray;
import prirovan.interlanguagetest.namedTypeCollection2.BaseStructWithoutElements;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedBaseStruct;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedEnumerationWithPartlyDefinedValues;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedErrorEnumTc;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedExtendedBaseStruct;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedExtendedEnumeration;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedInterfaceEnumerationInTypeCollection;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedStructOfPrimitives;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedTypeCollectionEnumerationInTypeCollection;
import prirovan.interlanguagetest.namedTypeCollection2.MapStringString;

/**
 * Asynchronous view of TestInterface. Every call takes a callback as its first argument and also
 * returns a Future for the same result. The name sent for each parameter is the PrirovanRpcParam
 * value, not the Java parameter name. Those strings therefore decide the wire name even where they
 * differ from the Java name, for example "enumArrayArg" for extendedEnumArrayArgIn.
 */
public interface TestInterfaceAsync extends TestInterface, PrirovanAsyncInterface {

    /**
     * Getters take only the callback; the attribute value reaches the caller through both the
     * callback and the returned Future, typed Byte by deserializationType.
     */
    Future<Byte> getAttributeUInt8(@PrirovanRpcCallback(deserializationType = Byte.class) Callback<Byte> callback);

    /**
     * Setters use a Void callback because no value comes back, and send the new value under the
     * annotation name "attributeUInt8". Setters declare the checked DiscoveryException and getters
     * do not, so a setter call site must handle it; if it is thrown, the call returns no Future.
     */
    Future<Void> setAttributeUInt8(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                   @PrirovanRpcParam(value = "attributeUInt8",
                                                  deserializationType = Byte.class) Byte inputAttributeUInt8)
                                                                                                             throws DiscoveryException;

    /**
     * Same getter and setter pairing as the UInt8 attribute, with Double as both the sent and the
     * returned type.
     */
    Future<Double> getAttributeDouble(@PrirovanRpcCallback(deserializationType = Double.class) Callback<Double> callback);

    Future<Void> setAttributeDouble(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                    @PrirovanRpcParam(value = "attributeDouble",
                                                   deserializationType = Double.class) Double inputAttributeDouble)
                                                                                                                 throws DiscoveryException;

    /**
     * Only a getter is declared for this attribute, so the asynchronous view offers no way to
     * write it.
     */
    Future<Boolean>
            getAttributeBooleanReadonly(@PrirovanRpcCallback(deserializationType = Boolean.class) Callback<Boolean> callback);

    Future<String>
            getAttributeStringNoSubscriptions(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback);

    /**
     * The value sent is whatever String reference is passed; the name on the wire is the
     * annotation value, not the Java parameter name.
     */
    Future<Void> setAttributeStringNoSubscriptions(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                                   @PrirovanRpcParam(value = "attributeStringNoSubscriptions",
                                                                  deserializationType = String.class) String inputAttributeStringNoSubscriptions)
                                                                                                                                                 throws DiscoveryException;

    /**
     * Only a getter is declared here; the Byte result type matches the UInt8 attribute above.
     */
    Future<Byte> getAttributeInt8readonlyNoSubscriptions(@PrirovanRpcCallback(deserializationType = Byte.class) Callback<Byte> callback);

    /**
     * deserializationType is the array class String[].class, so the reply is typed as a whole
     * String array rather than as single elements.
     */
    Future<String[]>
            getAttributeArrayOfStringImplicit(@PrirovanRpcCallback(deserializationType = String[].class) Callback<String[]> callback);

    /**
     * The array is passed as one parameter named "attributeArrayOfStringImplicit", and the
     * String[].class deserializationType fixes its element type.
     */
    Future<Void>
            setAttributeArrayOfStringImplicit(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                              @PrirovanRpcParam(value = "attributeArrayOfStringImplicit",
                                                             deserializationType = String[].class) String[] inputAttributeArrayOfStringImplicit)
                                                                                                                                              throws DiscoveryException;

    /**
     * Enumeration is neither imported nor qualified, so it resolves to a type in this package or
     * one inherited from a superinterface; it cannot be java.util.Enumeration, which is not
     * imported.
     */
    Future<Enumeration> getAttributeEnumeration(@PrirovanRpcCallback(deserializationType = Enumeration.class) Callback<Enumeration> callback);

    Future<Void> setAttributeEnumeration(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                         @PrirovanRpcParam(value = "attributeEnumeration",
                                                        deserializationType = Enumeration.class) Enumeration inputAttributeEnumeration)
                                                                                                                                     throws DiscoveryException;

    /**
     * Read-only, like the Boolean attribute: no setter is declared for this extended enumeration.
     */
    Future<ExtendedEnumerationWithPartlyDefinedValues>
            getAttributeExtendedEnumerationReadonly(@PrirovanRpcCallback(deserializationType = ExtendedEnumerationWithPartlyDefinedValues.class) Callback<ExtendedEnumerationWithPartlyDefinedValues> callback);

    /**
     * BaseStruct is written fully qualified at every use in this file, so each use names the
     * namedTypeCollection2 type without needing an import.
     */
    Future<prirovan.interlanguagetest.namedTypeCollection2.BaseStruct> getAttributeBaseStruct(@PrirovanRpcCallback(deserializationType = prirovan.interlanguagetest.namedTypeCollection2.BaseStruct.class) Callback<prirovan.interlanguagetest.namedTypeCollection2.BaseStruct> callback);

    /**
     * The fully qualified class is given both as the Java parameter type and as
     * deserializationType, so the two stay the same type.
     */
    Future<Void> setAttributeBaseStruct(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                        @PrirovanRpcParam(value = "attributeBaseStruct",
                                                       deserializationType = prirovan.interlanguagetest.namedTypeCollection2.BaseStruct.class) prirovan.interlanguagetest.namedTypeCollection2.BaseStruct inputAttributeBaseStruct)
                                                                                                                                                                                                                     throws DiscoveryException;

    /**
     * Getter for the twice-extended struct; the reply is typed ExtendedExtendedBaseStruct
     * directly, not as one of its base structs.
     */
    Future<ExtendedExtendedBaseStruct>
            getAttributeExtendedExtendedBaseStruct(@PrirovanRpcCallback(deserializationType = ExtendedExtendedBaseStruct.class) Callback<ExtendedExtendedBaseStruct> callback);

    /**
     * Setter counterpart; like the other setters it declares DiscoveryException and returns
     * Future<Void>.
     */
    Future<Void> setAttributeExtendedExtendedBaseStruct(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                                        @PrirovanRpcParam(value = "attributeExtendedExtendedBaseStruct",
                                                                       deserializationType = ExtendedExtendedBaseStruct.class) ExtendedExtendedBaseStruct inputAttributeExtendedExtendedBaseStruct)
                                                                                                                                                                                                  throws DiscoveryException;

    /**
     * The map attribute uses the generated MapStringString type rather than a java.util.Map, and
     * the same class serves as deserializationType.
     */
    Future<MapStringString>
            getAttributeMapStringString(@PrirovanRpcCallback(deserializationType = MapStringString.class) Callback<MapStringString> callback);

    /**
     * Sends the map under "attributeMapStringString"; the callback receives no value, only
     * completion.
     */
    Future<Void>
            setAttributeMapStringString(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                        @PrirovanRpcParam(value = "attributeMapStringString",
                                                       deserializationType = MapStringString.class) MapStringString inputAttributeMapStringString)
                                                                                                                                                 throws DiscoveryException;

    /**
     * This attribute uses a plain Callback<Boolean>, not CallbackWithModeledError, so no modeled
     * error enum is attached to its getter or setter.
     */
    Future<Boolean>
            getAttributeWithException(@PrirovanRpcCallback(deserializationType = Boolean.class) Callback<Boolean> callback);

    /**
     * Setter for the same attribute, with the same Void callback and DiscoveryException shape as
     * the other setters.
     */
    Future<Void> setAttributeWithException(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                           @PrirovanRpcParam(value = "attributeWithException",
                                                          deserializationType = Boolean.class) Boolean inputAttributeWithException)
                                                                                                                                 throws DiscoveryException;

    /**
     * For methods, PrirovanRpcParam gives only the name "mapArg", with no deserializationType,
     * unlike the attribute setters; the reply is typed MapStringString.
     */
    Future<MapStringString>
            methodWithSingleMapParameters(@PrirovanRpcCallback(deserializationType = MapStringString.class) Callback<MapStringString> callback,
                                          @PrirovanRpcParam("mapArg") MapStringString mapStringStringIn);

    /**
     * Neither input nor output: the Void callback and Future only report completion.
     */
    Future<Void> methodWithoutParameters(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * No input parameters; the only output is a Boolean delivered through the callback and the
     * Future.
     */
    Future<Boolean>
            methodWithoutInputParameter(@PrirovanRpcCallback(deserializationType = Boolean.class) Callback<Boolean> callback);

    /**
     * No output, so the callback is Void; the Boolean is sent under "booleanArg".
     */
    Future<Void> methodWithoutOutputParameter(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                              @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * The uInt16Arg value is carried in a Java Short, whose range is -32768 to 32767; the single
     * result is a String.
     */
    Future<String>
            methodWithSinglePrimitiveParameters(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback,
                                                @PrirovanRpcParam("uInt16Arg") Short uInt16ArgIn);

    /**
     * Callback for the two-output method: the caller subclasses it and implements onSuccess, and
     * resolve turns the raw output array into that typed call.
     */
    abstract class MethodWithMultiplePrimitiveParametersCallback implements ICallback {
        /**
         * Parameter order matches output position: index 0 is the Double and index 1 is the
         * String.
         */
        public abstract void onSuccess(Double doubleArgOut, String stringArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // A reply with fewer than two outputs gives onSuccess(null, null); a one-element reply
            // drops that element. Elements after index 1 are ignored.
            if (methodOutput.length < 2) {
                onSuccess(null, null);
            } else {
                // The casts throw ClassCastException if an element is not a Double or a String;
                // null elements pass through as null.
                onSuccess((Double) methodOutput[0], (String) methodOutput[1]);
            }
        }

    }

    /**
     * Future for the same method: its value is the TestInterfaceSync Returned holder, not the
     * separate outputs.
     */
    class MethodWithMultiplePrimitiveParametersFuture
                                                      extends
                                                      Future<TestInterfaceSync.MethodWithMultiplePrimitiveParametersReturned> {
        @Override
        public void resolve(Object... methodOutput) {
            // Only an empty array yields a null result. Any non-empty array, even one of length 1,
            // goes to the Returned constructor as it is, unlike the callback's check for at least
            // two outputs.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.MethodWithMultiplePrimitiveParametersReturned(methodOutput));
            }
        }

        /**
         * Static, so the output types can be read without an instance; it delegates to the
         * Returned class so both views share one list.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.MethodWithMultiplePrimitiveParametersReturned.getDatatypes();
        }
    }

    /**
     * The callback annotation gives no deserializationType, and the return type is the nested
     * Future subclass, so outputs arrive through the two resolve methods above. The three inputs
     * are sent as "int32Arg", "floatArg" and "booleanArg".
     */
    MethodWithMultiplePrimitiveParametersFuture
            methodWithMultiplePrimitiveParameters(@PrirovanRpcCallback MethodWithMultiplePrimitiveParametersCallback callback,
                                                  @PrirovanRpcParam("int32Arg") Integer int32ArgIn,
                                                  @PrirovanRpcParam("floatArg") Float floatArgIn,
                                                  @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * Input and output element types differ: a Double array is sent and a String array comes back.
     */
    Future<String[]>
            methodWithSingleArrayParameters(@PrirovanRpcCallback(deserializationType = String[].class) Callback<String[]> callback,
                                            @PrirovanRpcParam("doubleArrayArg") Double[] doubleArrayArgIn);

    /**
     * Callback for the two array outputs; the caller implements onSuccess, and resolve unpacks the
     * reply array.
     */
    abstract class MethodWithMultipleArrayParametersCallback implements ICallback {
        public abstract void onSuccess(Long[] longArrayArgOut, StructWithStringArray[] structWithStringArrayArrayArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // With fewer than two outputs both arrays are null, so onSuccess must handle null
            // arrays, not just empty ones.
            if (methodOutput.length < 2) {
                onSuccess(null, null);
            } else {
                // Casts to wrapper arrays: a primitive long[] at index 0 would fail the cast to
                // Long[] with ClassCastException.
                onSuccess((Long[]) methodOutput[0], (StructWithStringArray[]) methodOutput[1]);
            }
        }

    }

    /**
     * Future view of the same call, whose value is the MethodWithMultipleArrayParametersReturned
     * holder.
     */
    class MethodWithMultipleArrayParametersFuture
                                                  extends
                                                  Future<TestInterfaceSync.MethodWithMultipleArrayParametersReturned> {
        @Override
        public void resolve(Object... methodOutput) {
            // Empty output gives null; otherwise the whole array is handed to the holder's
            // constructor.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.MethodWithMultipleArrayParametersReturned(methodOutput));
            }
        }

        /**
         * Delegates to the Returned class, so output types are declared in one place.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.MethodWithMultipleArrayParametersReturned.getDatatypes();
        }
    }

    /**
     * Four array inputs, sent in this order under their annotation names; the int8 array is
     * carried as Byte[].
     */
    MethodWithMultipleArrayParametersFuture
            methodWithMultipleArrayParameters(@PrirovanRpcCallback MethodWithMultipleArrayParametersCallback callback,
                                              @PrirovanRpcParam("stringArrayArg") String[] stringArrayArgIn,
                                              @PrirovanRpcParam("int8ArrayArg") Byte[] int8ArrayArgIn,
                                              @PrirovanRpcParam("enumArrayArg") ExtendedInterfaceEnumerationInTypeCollection[] extendedEnumArrayArgIn,
                                              @PrirovanRpcParam("structWithStringArrayArrayArg") StructWithStringArray[] structWithStringArrayArrayArgIn);

    /**
     * Input and result are different enum types: an ExtendedEnumerationWithPartlyDefinedValues
     * goes in and an ExtendedTypeCollectionEnumerationInTypeCollection comes back.
     */
    Future<ExtendedTypeCollectionEnumerationInTypeCollection>
            methodWithSingleEnumParameters(@PrirovanRpcCallback(deserializationType = ExtendedTypeCollectionEnumerationInTypeCollection.class) Callback<ExtendedTypeCollectionEnumerationInTypeCollection> callback,
                                           @PrirovanRpcParam("enumerationArg") ExtendedEnumerationWithPartlyDefinedValues enumerationArgIn);

    /**
     * Callback for the two enum outputs, in the same pattern as the other multi-output callbacks.
     */
    abstract class MethodWithMultipleEnumParametersCallback implements ICallback {
        public abstract void onSuccess(ExtendedEnumerationWithPartlyDefinedValues extendedEnumerationArgOut,
                                       Enumeration enumArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // With fewer than two outputs both enums are null.
            if (methodOutput.length < 2) {
                onSuccess(null, null);
            } else {
                // Output order is the reverse of input order: index 0 is the extended enumeration
                // and index 1 the plain Enumeration, while the method sends "enumerationArg"
                // first.
                onSuccess((ExtendedEnumerationWithPartlyDefinedValues) methodOutput[0],
                          (Enumeration) methodOutput[1]);
            }
        }

    }

    /**
     * Future view; its value wraps all outputs in MethodWithMultipleEnumParametersReturned.
     */
    class MethodWithMultipleEnumParametersFuture
                                                 extends
                                                 Future<TestInterfaceSync.MethodWithMultipleEnumParametersReturned> {
        @Override
        public void resolve(Object... methodOutput) {
            // An empty reply resolves to null; a non-empty one is wrapped as it is.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.MethodWithMultipleEnumParametersReturned(methodOutput));
            }
        }

        /**
         * Shares the output type list with TestInterfaceSync through the Returned class.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.MethodWithMultipleEnumParametersReturned.getDatatypes();
        }
    }

    /**
     * The plain Enumeration is sent as "enumerationArg" and the extended one as
     * "extendedEnumerationArg"; the callback gets them back in the order shown above.
     */
    MethodWithMultipleEnumParametersFuture
            methodWithMultipleEnumParameters(@PrirovanRpcCallback MethodWithMultipleEnumParametersCallback callback,
                                             @PrirovanRpcParam("enumerationArg") Enumeration enumArgIn,
                                             @PrirovanRpcParam("extendedEnumerationArg") ExtendedTypeCollectionEnumerationInTypeCollection extendedEnumerationArgIn);

    /**
     * An ExtendedBaseStruct is sent and an ExtendedStructOfPrimitives comes back, each typed by
     * its own class.
     */
    Future<ExtendedStructOfPrimitives>
            methodWithSingleStructParameters(@PrirovanRpcCallback(deserializationType = ExtendedStructOfPrimitives.class) Callback<ExtendedStructOfPrimitives> callback,
                                             @PrirovanRpcParam("extendedBaseStructArg") ExtendedBaseStruct extendedBaseStructArgIn);

    /**
     * Callback for the two struct outputs; the first is BaseStructWithoutElements, not the fully
     * qualified BaseStruct used as an input.
     */
    abstract class MethodWithMultipleStructParametersCallback implements ICallback {
        public abstract void onSuccess(BaseStructWithoutElements baseStructArgOut,
                                       ExtendedExtendedBaseStruct extendedExtendedBaseStructArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // Fewer than two outputs give onSuccess(null, null); extra outputs are ignored.
            if (methodOutput.length < 2) {
                onSuccess(null, null);
            } else {
                // Index 0 is cast to BaseStructWithoutElements and index 1 to
                // ExtendedExtendedBaseStruct; a mismatch throws ClassCastException.
                onSuccess((BaseStructWithoutElements) methodOutput[0],
                          (ExtendedExtendedBaseStruct) methodOutput[1]);
            }
        }

    }

    /**
     * Future view; its value is the MethodWithMultipleStructParametersReturned holder.
     */
    class MethodWithMultipleStructParametersFuture
                                                  extends
                                                  Future<TestInterfaceSync.MethodWithMultipleStructParametersReturned> {
        @Override
        public void resolve(Object... methodOutput) {
            // Same rule as the other futures: only a zero-length output array becomes null.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.MethodWithMultipleStructParametersReturned(methodOutput));
            }
        }

        /**
         * Output types come from the Returned class.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.MethodWithMultipleStructParametersReturned.getDatatypes();
        }
    }

    /**
     * The inputs are sent as "extendedStructOfPrimitivesArg" and "baseStructArg"; the output types
     * differ from both input types.
     */
    MethodWithMultipleStructParametersFuture
            methodWithMultipleStructParameters(@PrirovanRpcCallback MethodWithMultipleStructParametersCallback callback,
                                               @PrirovanRpcParam("extendedStructOfPrimitivesArg") ExtendedStructOfPrimitives extendedStructOfPrimitivesArgIn,
                                               @PrirovanRpcParam("baseStructArg") prirovan.interlanguagetest.namedTypeCollection2.BaseStruct baseStructArgIn);

    /**
     * The Java names stringArgIn and stringOutLength are sent as "stringArg" and
     * "int32StringLengthArg".
     */
    Future<String>
            methodWithStringsAndSpecifiedStringOutLength(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback,
                                                         @PrirovanRpcParam("stringArg") String stringArgIn,
                                                         @PrirovanRpcParam("int32StringLengthArg") Integer stringOutLength);

    /**
     * This is the first of three overloadedMethod forms. Java picks one at compile time by
     * argument count and types: none, one Boolean, or four inputs with the typed multi-output
     * callback.
     */
    Future<String> overloadedMethod(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback);

    /**
     * The one-argument form sends "booleanArg", the same name the four-argument form uses for its
     * last input.
     */
    Future<String>
            overloadedMethod(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback,
                             @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * Callback for the four-input overload, which has three outputs.
     */
    abstract class OverloadedMethodOverloadedMethod1Callback implements ICallback {
        public abstract void onSuccess(Double doubleArgOut,
                                       String[] arrayStringEnumArgOut,
                                       ExtendedBaseStruct extendedInterfaceStructArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // Fewer than three outputs give all-null arguments, so a two-element reply also loses
            // both values.
            if (methodOutput.length < 3) {
                onSuccess(null, null, null);
            } else {
                // The second output is cast to a String array, although the input of that overload
                // is an enum array.
                onSuccess((Double) methodOutput[0], (String[]) methodOutput[1], (ExtendedBaseStruct) methodOutput[2]);
            }
        }

    }

    /**
     * Future view for the four-input overload; its value is the
     * OverloadedMethodOverloadedMethod1Returned holder.
     */
    class OverloadedMethodOverloadedMethod1Future extends Future<TestInterfaceSync.OverloadedMethodOverloadedMethod1Returned> {
        @Override
        public void resolve(Object... methodOutput) {
            // Only an empty reply becomes null.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.OverloadedMethodOverloadedMethod1Returned(methodOutput));
            }
        }

        /**
         * Output types are shared with the Returned class.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.OverloadedMethodOverloadedMethod1Returned.getDatatypes();
        }
    }

    /**
     * This overload is chosen only when the dedicated callback class is passed; a Callback<String>
     * with one Boolean selects the earlier form. The Java name arrayEnumArgIn is sent as
     * "enumArrayArg".
     */
    OverloadedMethodOverloadedMethod1Future
            overloadedMethod(@PrirovanRpcCallback OverloadedMethodOverloadedMethod1Callback callback,
                             @PrirovanRpcParam("enumArrayArg") ExtendedExtendedEnumeration[] arrayEnumArgIn,
                             @PrirovanRpcParam("int64Arg") Long int64ArgIn,
                             @PrirovanRpcParam("baseStructArg") prirovan.interlanguagetest.namedTypeCollection2.BaseStruct baseStructArgIn,
                             @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * Same three-way overload set as overloadedMethod, under another method name, with an
     * identical parameter and output layout.
     */
    Future<String> overloadedMethodWithSelector(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback);

    Future<String>
            overloadedMethodWithSelector(@PrirovanRpcCallback(deserializationType = String.class) Callback<String> callback,
                                         @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * Three-output callback for the four-input form of overloadedMethodWithSelector.
     */
    abstract class OverloadedMethodWithSelectorOverloadedMethodWithSelector1Callback implements ICallback {
        public abstract void onSuccess(Double doubleArgOut,
                                       String[] arrayStringEnumArgOut,
                                       ExtendedBaseStruct extendedInterfaceStructArgOut);

        @Override
        public void resolve(Object... methodOutput) {
            // Needs at least three outputs; otherwise all three arguments are null.
            if (methodOutput.length < 3) {
                onSuccess(null, null, null);
            } else {
                onSuccess((Double) methodOutput[0], (String[]) methodOutput[1], (ExtendedBaseStruct) methodOutput[2]);
            }
        }

    }

    /**
     * Future view; its value is the
     * OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned holder.
     */
    class OverloadedMethodWithSelectorOverloadedMethodWithSelector1Future extends
                                                                          Future<TestInterfaceSync.OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned> {
        @Override
        public void resolve(Object... methodOutput) {
            // An empty reply gives null; any other reply is wrapped whole.
            if (methodOutput.length == 0) {
                onSuccess(null);
            } else {
                onSuccess(new TestInterfaceSync.OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned(methodOutput));
            }
        }

        /**
         * Delegates to the Returned class for the output types.
         */
        public static Class<?>[] getDatatypes() {
            return TestInterfaceSync.OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned.getDatatypes();
        }
    }

    /**
     * Sends the same four annotation names as the matching overloadedMethod form.
     */
    OverloadedMethodWithSelectorOverloadedMethodWithSelector1Future
            overloadedMethodWithSelector(@PrirovanRpcCallback OverloadedMethodWithSelectorOverloadedMethodWithSelector1Callback callback,
                                         @PrirovanRpcParam("enumArrayArg") ExtendedExtendedEnumeration[] arrayEnumArgIn,
                                         @PrirovanRpcParam("int64Arg") Long int64ArgIn,
                                         @PrirovanRpcParam("baseStructArg") prirovan.interlanguagetest.namedTypeCollection2.BaseStruct baseStructArgIn,
                                         @PrirovanRpcParam("booleanArg") Boolean booleanArgIn);

    /**
     * Uses a plain Callback<Void>, unlike the next three methods, so no modeled error enum is
     * bound to this call.
     */
    Future<Void>
            methodWithoutErrorEnum(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                   @PrirovanRpcParam("wantedExceptionArg") String wantedExceptionIn);

    /**
     * The second type argument of CallbackWithModeledError is the error enum, here a member type
     * of TestInterface.
     */
    Future<Void>
            methodWithAnonymousErrorEnum(@PrirovanRpcCallback(deserializationType = Void.class) CallbackWithModeledError<Void, TestInterface.MethodWithAnonymousErrorEnumErrorEnum> callback,
                                         @PrirovanRpcParam("wantedExceptionArg") String wantedException);

    /**
     * Uses ExtendedErrorEnumTc, imported from namedTypeCollection2, as the modeled error type.
     */
    Future<Void>
            methodWithExistingErrorEnum(@PrirovanRpcCallback(deserializationType = Void.class) CallbackWithModeledError<Void, ExtendedErrorEnumTc> callback,
                                        @PrirovanRpcParam("wantedExceptionArg") String wantedException);

    /**
     * The error enum is again a TestInterface member type; each of these three methods sends its
     * String under "wantedExceptionArg".
     */
    Future<Void>
            methodWithExtendedErrorEnum(@PrirovanRpcCallback(deserializationType = Void.class) CallbackWithModeledError<Void, TestInterface.MethodWithExtendedErrorEnumErrorEnum> callback,
                                        @PrirovanRpcParam("wantedExceptionArg") String wantedException);

    /**
     * Each broadcast-firing method takes only a Void callback and sends no parameters; the
     * callback and Future just report that the call completed.
     */
    Future<Void>
            methodToFireBroadcastWithSinglePrimitiveParameter(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * Same shape as the single-parameter broadcast trigger above.
     */
    Future<Void>
            methodToFireBroadcastWithMultiplePrimitiveParameters(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * No input; completion is signalled through the Void callback and Future.
     */
    Future<Void>
            methodToFireBroadcastWithSingleArrayParameter(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * Same no-argument, Void-result shape as the other broadcast triggers.
     */
    Future<Void>
            methodToFireBroadcastWithMultipleArrayParameters(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * Takes only the callback, with nothing sent.
     */
    Future<Void>
            methodToFireBroadcastWithSingleEnumerationParameter(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * Same as the other triggers; nothing is returned besides completion.
     */
    Future<Void>
            methodToFireBroadcastWithMultipleEnumerationParameters(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * No parameters; completion only.
     */
    Future<Void>
            methodToFireBroadcastWithSingleStructParameter(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * Last of the no-argument broadcast triggers.
     */
    Future<Void>
            methodToFireBroadcastWithMultipleStructParameters(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback);

    /**
     * This is the only broadcast trigger with an input: the Java name filterParameter is sent as
     * "stringArg".
     */
    Future<Void> methodToFireBroadcastWithFiltering(@PrirovanRpcCallback(deserializationType = Void.class) Callback<Void> callback,
                                                    @PrirovanRpcParam("stringArg") String filterParameter);
}
