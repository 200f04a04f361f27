/*
 * Drives the calls of TestInterfaceAsync through LocalProxy into provide, which acts as the remote
 * provider. Each test calls api and then checks the typed value that comes back from provide's raw
 * reply, usually through the future, the callback or both. provide logs each call in calls, keeps
 * attributes in a map keyed by wire name, and computes every reply from its inputs, so each
 * asserted value can be traced by hand. Outcome and Outputs capture what callbacks receive and
 * wait up to five seconds for it, and both requires that the callback and the future hold the same
 * instance.
 */
package prirovan.interlanguagetest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.prirovan.exceptions.ModeledErrorException;
import io.prirovan.proxy.Callback;
import io.prirovan.proxy.CallbackWithModeledError;
import io.prirovan.proxy.Future;
import io.prirovan.proxy.LocalProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import prirovan.interlanguagetest.namedTypeCollection1.StructWithStringArray;
import prirovan.interlanguagetest.namedTypeCollection2.BaseStruct;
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

class TestInterfaceAsyncTest {

    /** Records what reaches a callback: the value, the failure or the modeled error. */
    static class Outcome<T, E extends Enum<E>> extends CallbackWithModeledError<T, E> {
        /**
         * Completed by whichever of onSuccess or onFailure comes first; CompletableFuture.complete
         * ignores any later call, so the first outcome sticks. A Void success completes it with
         * null.
         */
        final CompletableFuture<Object> outcome = new CompletableFuture<>();

        @Override
        public void onSuccess(T result) {
            outcome.complete(result);
        }

        @Override
        public void onFailure(Exception error) {
            outcome.complete(error);
        }

        @Override
        public void onFailure(E modeledError) {
            // A modeled error is stored as the enum constant itself, so tests compare it directly
            // with, for example, ERROR_B.
            outcome.complete(modeledError);
        }

        Object get() throws Exception {
            // Throws TimeoutException after five seconds, so a callback that never fires fails the
            // test instead of hanging it. The value returned may be a result, an Exception or an
            // enum constant.
            return outcome.get(5, TimeUnit.SECONDS);
        }
    }

    /**
     * Awaits the future first and the callback second, and requires the same instance on both
     * paths; it returns that value for further asserts. If the future throws, the callback is
     * never checked. For Void calls both sides are null, which assertSame accepts.
     */
    static <T> T both(Outcome<T, ?> callback, Future<T> future) throws Exception {
        T value = future.get();
        assertSame(value, callback.get());
        return value;
    }

    /** Records the outputs that a callback of a call with several outputs receives. */
    static class Outputs {
        final CompletableFuture<List<Object>> outputs = new CompletableFuture<>();

        void record(Object... values) {
            // Arrays.asList keeps nulls and order. Two missing outputs therefore record as [null,
            // null], and a failure records as a one-element list holding the exception, which then
            // fails any comparison with the expected outputs.
            outputs.complete(Arrays.asList(values));
        }

        List<Object> get() throws Exception {
            return outputs.get(5, TimeUnit.SECONDS);
        }
    }

    /**
     * Shared with provide: setters write here, getters read here, and tests may seed read-only
     * attributes directly. JUnit Jupiter makes a new instance for each test method by default, so
     * this map and calls start empty in every test.
     */
    final Map<String, Object> attributes = new HashMap<>();
    /**
     * One entry per provider call: the name followed by the params map's text, for example
     * methodWithoutOutputParameter{booleanArg=true}. Tests check positions in this list, so the
     * order of calls within a test matters.
     */
    final List<String> calls = new ArrayList<>();
    final TestInterfaceAsync api = LocalProxy.create(TestInterfaceAsync.class, this::provide);

    /** Plays the provider of TestInterface: each reply is computed from the params' wire names. */
    @SuppressWarnings("unchecked")
    Object[] provide(String name, Map<String, Object> params) {
        // Recorded before any branch, so calls that throw are counted too.
        calls.add(name + params);
        // Maps getAttributeX or setAttributeX to the wire name attributeX by dropping four
        // characters and putting back a lowercase a: setAttributeDouble gives attributeDouble.
        // This runs for every name, so each name has to be at least four characters long.
        String attribute = "a" + name.substring("getA".length());
        if (name.startsWith("setAttribute")) {
            // A setter must send exactly one param, named after its attribute, such as
            // {attributeDouble=2.5}; any other key set fails here.
            assertEquals(List.of(attribute), new ArrayList<>(params.keySet()));
            attributes.putAll(params);
            return new Object[0];
        }
        // Checked before the getAttribute prefix, which would otherwise catch this name. The
        // attribute test expects this exception from both the future and the callback, while the
        // matching setter is handled as an ordinary setter above.
        if (name.equals("getAttributeWithException")) {
            throw new IllegalStateException(name);
        }
        if (name.startsWith("getAttribute")) {
            // Returns the stored raw value, or null if the attribute was never set or seeded. The
            // test seeds some attributes in raw form, such as -3 as an Integer or an enum's name,
            // and expects the typed getter to return (byte) -3 or the enum constant.
            return new Object[]{ attributes.get(attribute) };
        }
        // Broadcast triggers reply with no outputs, and each still adds an entry to calls.
        if (name.startsWith("methodToFireBroadcast")) {
            return new Object[0];
        }
        // Serves overloadedMethod and overloadedMethodWithSelector alike, and tells their
        // overloads apart only by the number of params.
        if (name.startsWith("overloadedMethod")) {
            switch (params.size()) {
            case 0:
                // With no params the reply is the method name itself.
                return new Object[]{ name };
            case 1:
                // With one param, booleanArg is appended: overloadedMethod with true gives
                // overloadedMethodtrue.
                return new Object[]{ name + params.get("booleanArg") };
            default:
                // The three outputs are int64Arg widened to double (12L gives 12.0), enumArrayArg
                // echoed as sent, and a struct map. That map copies baseStructString and sets
                // extendedBaseStructInt32 to 1 when booleanArg is true and to 0 otherwise. Map.of
                // rejects null values, so baseStructString must be set.
                Map<String, Object> baseStruct = (Map<String, Object>) params.get("baseStructArg");
                return new Object[]{ ((Number) params.get("int64Arg")).doubleValue(), params.get("enumArrayArg"),
                        Map.of("baseStructString", baseStruct.get("baseStructString"),
                               "extendedBaseStructInt32", params.get("booleanArg").equals(true) ? 1 : 0) };
            }
        }
        // Read before the switch so the default branch can name it; it is null for methods that
        // lack this param.
        Object wanted = params.get("wantedExceptionArg");
        switch (name) {
        case "methodWithSingleMapParameters":
            // Swaps keys and values: {key=value} comes back as {value=key}. When two keys share a
            // value, the key visited last wins.
            Map<String, Object> swapped = new HashMap<>();
            ((Map<String, Object>) params.get("mapArg")).forEach((key, value) -> swapped.put((String) value, key));
            return new Object[]{ swapped };
        case "methodWithoutParameters":
            return new Object[0];
        case "methodWithoutInputParameter":
            // True only when the call sent no params.
            return new Object[]{ params.isEmpty() };
        case "methodWithoutOutputParameter":
            return new Object[0];
        case "methodWithSinglePrimitiveParameters":
            // (short) 300 yields "uInt16 300".
            return new Object[]{ "uInt16 " + params.get("uInt16Arg") };
        case "methodWithSingleArrayParameters":
            // The array arrives as a List, and each element goes through String.valueOf: 1.5 and
            // -2.0 become "1.5" and "-2.0", returned together as one array output.
            return new Object[]{ ((List<Object>) params.get("doubleArrayArg")).stream().map(String::valueOf).toArray() };
        case "methodWithSingleEnumParameters":
            // Echoes the enum as sent. The test sends one enum's VALUE_1 and expects another
            // enum's VALUE_1 back, matched by name.
            return new Object[]{ params.get("enumerationArg") };
        case "methodWithSingleStructParameters":
            // Builds a struct-of-primitives map from the two ExtendedBaseStruct fields; Map.of
            // throws on null values, so both fields must be set.
            Map<String, Object> extendedBaseStruct = (Map<String, Object>) params.get("extendedBaseStructArg");
            return new Object[]{ Map.of("stringElement", extendedBaseStruct.get("baseStructString"),
                                        "int32Element", extendedBaseStruct.get("extendedBaseStructInt32")) };
        case "methodWithStringsAndSpecifiedStringOutLength":
            // Keeps the first int32StringLengthArg characters: "abcdef" with 3 gives "abc". A
            // length longer than the string throws StringIndexOutOfBoundsException.
            return new Object[]{ ((String) params.get("stringArg")).substring(0, (Integer) params.get("int32StringLengthArg")) };
        case "methodWithMultiplePrimitiveParameters":
            // 1.5f widens exactly to 1.5, and 7 and true give "7 true".
            return new Object[]{ ((Number) params.get("floatArg")).doubleValue(), params.get("int32Arg") + " " + params.get("booleanArg") };
        case "methodWithMultipleArrayParameters":
            // Returns four entries: int8ArrayArg, a one-struct list wrapping stringArrayArg, and
            // the enum and struct arrays echoed back. The several-outputs test expects the bytes
            // {1, -1} back as {1L, -1L} and the struct's stringArray back as {x, y}, both taken
            // from the first two entries.
            return new Object[]{ params.get("int8ArrayArg"), List.of(Map.of("stringArray", params.get("stringArrayArg"))),
                    params.get("enumArrayArg"), params.get("structWithStringArrayArrayArg") };
        case "methodWithMultipleEnumParameters":
            // Enums arrive as names, hence the string compare: TYPE_COLLECTION_VALUE maps to
            // EXTENDED_VALUE and anything else maps to VALUE_1. enumerationArg is echoed as the
            // second output.
            return new Object[]{ "TYPE_COLLECTION_VALUE".equals(params.get("extendedEnumerationArg")) ? "EXTENDED_VALUE" : "VALUE_1",
                    params.get("enumerationArg") };
        case "methodWithMultipleStructParameters":
            // The first output is an empty map, which is expected to come back as
            // BaseStructWithoutElements. The second merges baseStructString with int32Element and
            // booleanElement; Map.of rejects nulls, so all three must be set.
            Map<String, Object> primitives = (Map<String, Object>) params.get("extendedStructOfPrimitivesArg");
            return new Object[]{ Map.of(), Map.of("baseStructString", ((Map<String, Object>) params.get("baseStructArg")).get("baseStructString"),
                                                  "extendedBaseStructInt32", primitives.get("int32Element"),
                                                  "extendedExtendedBaseStructBoolean", primitives.get("booleanElement")) };
        case "methodWithAnonymousErrorEnum":
            // valueOf throws IllegalArgumentException for a name the enum lacks and
            // NullPointerException when the param is missing. Otherwise the constant is thrown
            // wrapped as a modeled error.
            throw new ModeledErrorException(TestInterface.MethodWithAnonymousErrorEnumErrorEnum.valueOf((String) wanted));
        case "methodWithExistingErrorEnum":
            // Same as above, but uses the separate ExtendedErrorEnumTc, which also has
            // EXTENDED_ERROR.
            throw new ModeledErrorException(ExtendedErrorEnumTc.valueOf((String) wanted));
        case "methodWithExtendedErrorEnum":
            throw new ModeledErrorException(TestInterface.MethodWithExtendedErrorEnumErrorEnum.valueOf((String) wanted));
        default:
            // Any other name fails with the name, a space and the wanted value; for
            // methodWithoutErrorEnum called with "wanted", the message is "methodWithoutErrorEnum
            // wanted".
            throw new IllegalArgumentException(name + " " + wanted);
        }
    }
    @Test
    void attributesAreSetAndGotUnderTheirWireNames() throws Exception {
        ExtendedExtendedBaseStruct struct = new ExtendedExtendedBaseStruct();
        struct.baseStructString = "base";
        struct.extendedExtendedBaseStructBoolean = true;
        BaseStruct base = new BaseStruct();
        base.baseStructString = "b";
        MapStringString map = new MapStringString();
        map.put("k", "v");
        // Read-only attributes are seeded straight into the provider's map in raw form, as an
        // Integer and as an enum's name, which the getters below must convert.
        attributes.put("attributeBooleanReadonly", true);
        attributes.put("attributeInt8readonlyNoSubscriptions", -3);
        attributes.put("attributeExtendedEnumerationReadonly", "EXTENDED_VALUE");

        Outcome<Void, ?> set = new Outcome<>();
        // (byte) 200 is -56 in Java, and the getter below must return that same byte.
        assertNull(both(set, api.setAttributeUInt8(set, (byte) 200)));
        api.setAttributeDouble(new Outcome<>(), 2.5).get();
        api.setAttributeStringNoSubscriptions(new Outcome<>(), "text").get();
        api.setAttributeArrayOfStringImplicit(new Outcome<>(), new String[]{ "a", "b" }).get();
        api.setAttributeEnumeration(new Outcome<>(), Enumeration.VALUE_3).get();
        api.setAttributeBaseStruct(new Outcome<>(), base).get();
        api.setAttributeExtendedExtendedBaseStruct(new Outcome<>(), struct).get();
        api.setAttributeMapStringString(new Outcome<>(), map).get();
        // Stored like any other setter's value; only this attribute's getter throws.
        api.setAttributeWithException(new Outcome<>(), false).get();

        Outcome<Byte, ?> uInt8 = new Outcome<>();
        assertEquals((byte) 200, both(uInt8, api.getAttributeUInt8(uInt8)));
        Outcome<Double, ?> aDouble = new Outcome<>();
        assertEquals(2.5, both(aDouble, api.getAttributeDouble(aDouble)));
        assertEquals(true, api.getAttributeBooleanReadonly(new Outcome<>()).get());
        assertEquals("text", api.getAttributeStringNoSubscriptions(new Outcome<>()).get());
        assertEquals((byte) -3, api.getAttributeInt8readonlyNoSubscriptions(new Outcome<>()).get());
        Outcome<String[], ?> strings = new Outcome<>();
        assertArrayEquals(new String[]{ "a", "b" }, both(strings, api.getAttributeArrayOfStringImplicit(strings)));
        assertEquals(Enumeration.VALUE_3, api.getAttributeEnumeration(new Outcome<>()).get());
        assertEquals(ExtendedEnumerationWithPartlyDefinedValues.EXTENDED_VALUE,
                     api.getAttributeExtendedEnumerationReadonly(new Outcome<>()).get());
        assertEquals("b", api.getAttributeBaseStruct(new Outcome<>()).get().baseStructString);
        ExtendedExtendedBaseStruct gotStruct = api.getAttributeExtendedExtendedBaseStruct(new Outcome<>()).get();
        assertEquals("base", gotStruct.baseStructString);
        assertEquals(true, gotStruct.extendedExtendedBaseStructBoolean);
        // Compared with HashMap equality, so the result needs the same entries but need not be the
        // same instance.
        assertEquals(map, api.getAttributeMapStringString(new Outcome<>()).get());

        Outcome<Boolean, ?> failing = new Outcome<>();
        Future<Boolean> future = api.getAttributeWithException(failing);
        // The exception thrown inside provide must come out of get unwrapped, and the very same
        // instance must reach onFailure.
        Exception error = assertThrows(IllegalStateException.class, future::get);
        assertSame(error, failing.get());
    }

    @Test
    void methodsWithOneOutputReplyWithTheirTypedValue() throws Exception {
        MapStringString map = new MapStringString();
        map.put("key", "value");
        Outcome<MapStringString, ?> swapped = new Outcome<>();
        // {key=value} goes in and the provider's swap sends back {value=key}.
        assertEquals(Map.of("value", "key"), both(swapped, api.methodWithSingleMapParameters(swapped, map)));
        // An empty reply gives null for a call without outputs.
        assertNull(api.methodWithoutParameters(new Outcome<>()).get());
        assertEquals(true, api.methodWithoutInputParameter(new Outcome<>()).get());
        assertNull(api.methodWithoutOutputParameter(new Outcome<>(), true).get());
        // This is the fourth provider call in this test, and its text shows that the single param
        // arrives under booleanArg.
        assertEquals("methodWithoutOutputParameter{booleanArg=true}", calls.get(3));
        assertEquals("uInt16 300", api.methodWithSinglePrimitiveParameters(new Outcome<>(), (short) 300).get());
        assertArrayEquals(new String[]{ "1.5", "-2.0" },
                          api.methodWithSingleArrayParameters(new Outcome<>(), new Double[]{ 1.5, -2.0 }).get());
        assertEquals(ExtendedTypeCollectionEnumerationInTypeCollection.VALUE_1,
                     api.methodWithSingleEnumParameters(new Outcome<>(), ExtendedEnumerationWithPartlyDefinedValues.VALUE_1).get());
        ExtendedBaseStruct struct = new ExtendedBaseStruct();
        struct.baseStructString = "s";
        struct.extendedBaseStructInt32 = 9;
        ExtendedStructOfPrimitives primitives = api.methodWithSingleStructParameters(new Outcome<>(), struct).get();
        assertEquals("s", primitives.stringElement);
        // 9 goes in as extendedBaseStructInt32 and comes out as int32Element.
        assertEquals(9, primitives.int32Element);
        assertEquals("abc", api.methodWithStringsAndSpecifiedStringOutLength(new Outcome<>(), "abcdef", 3).get());
    }

    @Test
    void methodsWithSeveralOutputsReachTheCallbackAndTheReturnedFuture() throws Exception {
        Outputs primitive = new Outputs();
        TestInterfaceSync.MethodWithMultiplePrimitiveParametersReturned primitiveReturned =
                api.methodWithMultiplePrimitiveParameters(new TestInterfaceAsync.MethodWithMultiplePrimitiveParametersCallback() {
                    public void onSuccess(Double doubleArgOut, String stringArgOut) {
                        primitive.record(doubleArgOut, stringArgOut);
                    }

                    public void onFailure(Exception error) {
                        primitive.record(error);
                    }
                }, 7, 1.5f, true).get();
        // The callback received both outputs in order: 1.5f as 1.5, then "7 true".
        assertEquals(List.of(1.5, "7 true"), primitive.get());
        assertEquals(1.5, primitiveReturned.doubleArgOut);
        assertEquals("7 true", primitiveReturned.stringArgOut);

        Outputs arrays = new Outputs();
        StructWithStringArray[] structs = { new StructWithStringArray() };
        // The arguments are stringArrayArg, int8ArrayArg, an empty enum array and a one-element
        // struct array; the provider wraps the strings in a new struct.
        TestInterfaceSync.MethodWithMultipleArrayParametersReturned arraysReturned =
                api.methodWithMultipleArrayParameters(new TestInterfaceAsync.MethodWithMultipleArrayParametersCallback() {
                    public void onSuccess(Long[] longArrayArgOut, StructWithStringArray[] structWithStringArrayArrayArgOut) {
                        arrays.record(longArrayArgOut, structWithStringArrayArrayArgOut);
                    }

                    public void onFailure(Exception error) {
                        arrays.record(error);
                    }
                }, new String[]{ "x", "y" }, new Byte[]{ 1, -1 }, new ExtendedInterfaceEnumerationInTypeCollection[0], structs).get();
        // The callback and the Returned must hold the very same Long array, not copies.
        assertSame(arraysReturned.longArrayArgOut, arrays.get().get(0));
        assertArrayEquals(new Long[]{ 1L, -1L }, arraysReturned.longArrayArgOut);
        assertArrayEquals(new String[]{ "x", "y" }, arraysReturned.structWithStringArrayArrayArgOut[0].stringArray);

        Outputs enums = new Outputs();
        TestInterfaceSync.MethodWithMultipleEnumParametersReturned enumsReturned =
                api.methodWithMultipleEnumParameters(new TestInterfaceAsync.MethodWithMultipleEnumParametersCallback() {
                    public void onSuccess(ExtendedEnumerationWithPartlyDefinedValues extendedEnumerationArgOut, Enumeration enumArgOut) {
                        enums.record(extendedEnumerationArgOut, enumArgOut);
                    }

                    public void onFailure(Exception error) {
                        enums.record(error);
                    }
                }, Enumeration.VALUE_3, ExtendedTypeCollectionEnumerationInTypeCollection.TYPE_COLLECTION_VALUE).get();
        // TYPE_COLLECTION_VALUE became EXTENDED_VALUE in the first position, and VALUE_3 is echoed
        // in the second.
        assertEquals(List.of(ExtendedEnumerationWithPartlyDefinedValues.EXTENDED_VALUE, Enumeration.VALUE_3), enums.get());
        assertEquals(ExtendedEnumerationWithPartlyDefinedValues.EXTENDED_VALUE, enumsReturned.extendedEnumerationArgOut);
        assertEquals(Enumeration.VALUE_3, enumsReturned.enumArgOut);

        Outputs structOutputs = new Outputs();
        ExtendedStructOfPrimitives primitives = new ExtendedStructOfPrimitives();
        // provide builds its reply with Map.of, which rejects nulls, so both primitive fields it
        // reads are set here; the other fields stay null.
        primitives.int32Element = 4;
        primitives.booleanElement = true;
        BaseStruct base = new BaseStruct();
        base.baseStructString = "base";
        TestInterfaceSync.MethodWithMultipleStructParametersReturned structsReturned =
                api.methodWithMultipleStructParameters(new TestInterfaceAsync.MethodWithMultipleStructParametersCallback() {
                    public void onSuccess(BaseStructWithoutElements baseStructArgOut, ExtendedExtendedBaseStruct extendedExtendedBaseStructArgOut) {
                        structOutputs.record(baseStructArgOut, extendedExtendedBaseStructArgOut);
                    }

                    public void onFailure(Exception error) {
                        structOutputs.record(error);
                    }
                }, primitives, base).get();
        // The callback's second output must be the same object as the Returned field.
        assertSame(structsReturned.extendedExtendedBaseStructArgOut, structOutputs.get().get(1));
        assertInstanceOf(BaseStructWithoutElements.class, structsReturned.baseStructArgOut);
        assertEquals("base", structsReturned.extendedExtendedBaseStructArgOut.baseStructString);
        assertEquals(4, structsReturned.extendedExtendedBaseStructArgOut.extendedBaseStructInt32);
        assertEquals(true, structsReturned.extendedExtendedBaseStructArgOut.extendedExtendedBaseStructBoolean);
    }

    @Test
    void overloadsAreToldApartByTheirParameters() throws Exception {
        assertEquals("overloadedMethod", api.overloadedMethod(new Outcome<>()).get());
        assertEquals("overloadedMethodtrue", api.overloadedMethod(new Outcome<>(), true).get());
        // The selector variants go through the same provide branch, because their names share the
        // overloadedMethod prefix.
        assertEquals("overloadedMethodWithSelector", api.overloadedMethodWithSelector(new Outcome<>()).get());
        assertEquals("overloadedMethodWithSelectorfalse", api.overloadedMethodWithSelector(new Outcome<>(), false).get());

        ExtendedExtendedEnumeration[] enumArray = { ExtendedExtendedEnumeration.EXTENDED_EXTENDED_VALUE };
        BaseStruct base = new BaseStruct();
        base.baseStructString = "base";
        Outputs outputs = new Outputs();
        TestInterfaceSync.OverloadedMethodOverloadedMethod1Returned returned =
                api.overloadedMethod(new TestInterfaceAsync.OverloadedMethodOverloadedMethod1Callback() {
                    public void onSuccess(Double doubleArgOut, String[] arrayStringEnumArgOut, ExtendedBaseStruct extendedInterfaceStructArgOut) {
                        outputs.record(doubleArgOut, arrayStringEnumArgOut, extendedInterfaceStructArgOut);
                    }

                    public void onFailure(Exception error) {
                        outputs.record(error);
                    }
                }, enumArray, 12L, base, true).get();
        // 12L is widened to 12.0, and true below gives an extendedBaseStructInt32 of 1.
        assertEquals(12.0, outputs.get().get(0));
        assertEquals(12.0, returned.doubleArgOut);
        // The enum array was echoed back, so EXTENDED_EXTENDED_VALUE returns by name as a string.
        assertArrayEquals(new String[]{ "EXTENDED_EXTENDED_VALUE" }, returned.arrayStringEnumArgOut);
        assertEquals("base", returned.extendedInterfaceStructArgOut.baseStructString);
        assertEquals(1, returned.extendedInterfaceStructArgOut.extendedBaseStructInt32);

        Outputs selectorOutputs = new Outputs();
        TestInterfaceSync.OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned selectorReturned =
                api.overloadedMethodWithSelector(new TestInterfaceAsync.OverloadedMethodWithSelectorOverloadedMethodWithSelector1Callback() {
                    public void onSuccess(Double doubleArgOut, String[] arrayStringEnumArgOut, ExtendedBaseStruct extendedInterfaceStructArgOut) {
                        selectorOutputs.record(doubleArgOut, arrayStringEnumArgOut, extendedInterfaceStructArgOut);
                    }

                    public void onFailure(Exception error) {
                        selectorOutputs.record(error);
                    }
                }, enumArray, -3L, base, false).get();
        // -3L gives -3.0 and false gives 0; the struct passed to the callback must also be the
        // same instance as the Returned field.
        assertSame(selectorReturned.extendedInterfaceStructArgOut, selectorOutputs.get().get(2));
        assertEquals(-3.0, selectorReturned.doubleArgOut);
        assertEquals(0, selectorReturned.extendedInterfaceStructArgOut.extendedBaseStructInt32);
    }

    @Test
    void modeledErrorsReachTheTypedOnFailureAndOtherErrorsThePlainOne() throws Exception {
        Outcome<Void, TestInterface.MethodWithAnonymousErrorEnumErrorEnum> anonymous = new Outcome<>();
        // ERROR_B must reach the typed onFailure, and get must also throw it as a
        // ModeledErrorException carrying the enum constant.
        Future<Void> future = api.methodWithAnonymousErrorEnum(anonymous, "ERROR_B");
        assertEquals(TestInterface.MethodWithAnonymousErrorEnumErrorEnum.ERROR_B,
                     assertThrows(ModeledErrorException.class, future::get).getError());
        assertEquals(TestInterface.MethodWithAnonymousErrorEnumErrorEnum.ERROR_B, anonymous.get());

        Outcome<Void, ExtendedErrorEnumTc> existing = new Outcome<>();
        // The future is not awaited here; Outcome.get waits up to five seconds for the callback
        // instead.
        api.methodWithExistingErrorEnum(existing, "EXTENDED_ERROR");
        assertEquals(ExtendedErrorEnumTc.EXTENDED_ERROR, existing.get());

        Outcome<Void, TestInterface.MethodWithExtendedErrorEnumErrorEnum> extended = new Outcome<>();
        api.methodWithExtendedErrorEnum(extended, "ERROR_A");
        assertEquals(TestInterface.MethodWithExtendedErrorEnumErrorEnum.ERROR_A, extended.get());

        CompletableFuture<Exception> plain = new CompletableFuture<>();
        // A plain Callback has no typed onFailure, so the provider's IllegalArgumentException has
        // to arrive in onFailure(Exception).
        Future<Void> withoutEnum = api.methodWithoutErrorEnum(new Callback<Void>() {
            public void onSuccess(Void result) {
            }

            public void onFailure(Exception error) {
                plain.complete(error);
            }
        }, "wanted");
        // The message comes from provide's default branch: the name, a space, then the wanted
        // argument.
        assertEquals("methodWithoutErrorEnum wanted", assertThrows(IllegalArgumentException.class, withoutEnum::get).getMessage());
        assertInstanceOf(IllegalArgumentException.class, plain.get(5, TimeUnit.SECONDS));
    }

    @Test
    void broadcastTriggersReachTheProvider() throws Exception {
        Outcome<Void, ?> fired = new Outcome<>();
        // Every trigger gets an empty reply; eight of them send no params and the filtering
        // trigger sends stringArg.
        assertNull(both(fired, api.methodToFireBroadcastWithSinglePrimitiveParameter(fired)));
        api.methodToFireBroadcastWithMultiplePrimitiveParameters(new Outcome<>()).get();
        api.methodToFireBroadcastWithSingleArrayParameter(new Outcome<>()).get();
        api.methodToFireBroadcastWithMultipleArrayParameters(new Outcome<>()).get();
        api.methodToFireBroadcastWithSingleEnumerationParameter(new Outcome<>()).get();
        api.methodToFireBroadcastWithMultipleEnumerationParameters(new Outcome<>()).get();
        api.methodToFireBroadcastWithSingleStructParameter(new Outcome<>()).get();
        api.methodToFireBroadcastWithMultipleStructParameters(new Outcome<>()).get();
        api.methodToFireBroadcastWithFiltering(new Outcome<>(), "filter").get();
        // Nine calls, one per trigger, in call order; the last entry shows its single param.
        assertEquals(9, calls.size());
        assertEquals("methodToFireBroadcastWithFiltering{stringArg=filter}", calls.get(8));
    }

    @Test
    void anEmptyReplyGivesNullsToTheCallbackAndNullToTheNestedFuture() throws Exception {
        // This provider replies with no values to every call, so outputs are missing rather than
        // present as nulls.
        TestInterfaceAsync shortReplies = LocalProxy.create(TestInterfaceAsync.class, (name, params) -> new Object[0]);
        Outputs primitive = new Outputs();
        TestInterfaceAsync.MethodWithMultiplePrimitiveParametersFuture empty =
                shortReplies.methodWithMultiplePrimitiveParameters(new TestInterfaceAsync.MethodWithMultiplePrimitiveParametersCallback() {
                    public void onSuccess(Double doubleArgOut, String stringArgOut) {
                        primitive.record(doubleArgOut, stringArgOut);
                    }

                    public void onFailure(Exception error) {
                        primitive.record(error);
                    }
                }, 1, 1f, true);
        // The test expects the future to give a null Returned rather than one with null fields,
        // while the callback gets a null for each output.
        assertNull(empty.get());
        assertEquals(Arrays.asList(null, null), primitive.get());

    }
}
