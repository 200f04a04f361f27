/*
 * Turns the raw outputs of a call that has several outputs into an object with one typed final
 * field per output. Each nested class casts its varargs by position in its constructor. The casts
 * and the array in getDatatypes have to be kept in the same order whenever either one changes. The
 * selector result subclasses the non-selector result and adds nothing.
 */
package prirovan.interlanguagetest;

import prirovan.interlanguagetest.namedTypeCollection1.StructWithStringArray;
import prirovan.interlanguagetest.namedTypeCollection2.BaseStructWithoutElements;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedBaseStruct;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedEnumerationWithPartlyDefinedValues;
import prirovan.interlanguagetest.namedTypeCollection2.ExtendedExtendedBaseStruct;

/**
 * Synchronous view of TestInterface. Its Returned classes bundle the outputs of the calls with
 * several outputs, in the order and with the casts of the matching callbacks in
 * TestInterfaceAsync. getDatatypes gives the output classes in that order.
 */
public interface TestInterfaceSync extends TestInterface {

    class MethodWithMultiplePrimitiveParametersReturned {
        public final Double doubleArgOut;
        public final String stringArgOut;

        /**
         * Casts the outputs by position. A shorter array throws ArrayIndexOutOfBoundsException, a
         * value of another type throws ClassCastException, and a null entry leaves its field null.
         */
        public MethodWithMultiplePrimitiveParametersReturned(Object... outputParameters) {
            this.doubleArgOut = (Double) outputParameters[0];
            this.stringArgOut = (String) outputParameters[1];
        }

        /**
         * Builds a new array on each call, so a caller can change it freely; its order must match
         * the casts above.
         */
        public static Class<?>[] getDatatypes() {
            return new Class<?>[]{ Double.class, String.class };
        }
    }

    class MethodWithMultipleArrayParametersReturned {
        public final Long[] longArrayArgOut;
        public final StructWithStringArray[] structWithStringArrayArrayArgOut;

        public MethodWithMultipleArrayParametersReturned(Object... outputParameters) {
            // The array output must already be a Long[] when it gets here; the test sends the
            // bytes {1, -1} and expects {1L, -1L}.
            this.longArrayArgOut = (Long[]) outputParameters[0];
            this.structWithStringArrayArrayArgOut = (StructWithStringArray[]) outputParameters[1];
        }

        public static Class<?>[] getDatatypes() {
            return new Class<?>[]{ Long[].class, StructWithStringArray[].class };
        }
    }

    class MethodWithMultipleEnumParametersReturned {
        public final ExtendedEnumerationWithPartlyDefinedValues extendedEnumerationArgOut;
        public final Enumeration enumArgOut;

        public MethodWithMultipleEnumParametersReturned(Object... outputParameters) {
            this.extendedEnumerationArgOut = (ExtendedEnumerationWithPartlyDefinedValues) outputParameters[0];
            this.enumArgOut = (Enumeration) outputParameters[1];
        }

        public static Class<?>[] getDatatypes() {
            return new Class<?>[]{ ExtendedEnumerationWithPartlyDefinedValues.class, Enumeration.class };
        }
    }

    class MethodWithMultipleStructParametersReturned {
        public final BaseStructWithoutElements baseStructArgOut;
        public final ExtendedExtendedBaseStruct extendedExtendedBaseStructArgOut;

        public MethodWithMultipleStructParametersReturned(Object... outputParameters) {
            this.baseStructArgOut = (BaseStructWithoutElements) outputParameters[0];
            // Casts to the most derived struct, so a plain BaseStruct at position 1 fails the
            // cast.
            this.extendedExtendedBaseStructArgOut = (ExtendedExtendedBaseStruct) outputParameters[1];
        }

        public static Class<?>[] getDatatypes() {
            return new Class<?>[]{ BaseStructWithoutElements.class, ExtendedExtendedBaseStruct.class };
        }
    }

    class OverloadedMethodOverloadedMethod1Returned {
        public final Double doubleArgOut;
        public final String[] arrayStringEnumArgOut;
        public final ExtendedBaseStruct extendedInterfaceStructArgOut;

        /**
         * Reads three positions, so the reply needs at least three entries.
         */
        public OverloadedMethodOverloadedMethod1Returned(Object... outputParameters) {
            this.doubleArgOut = (Double) outputParameters[0];
            this.arrayStringEnumArgOut = (String[]) outputParameters[1];
            this.extendedInterfaceStructArgOut = (ExtendedBaseStruct) outputParameters[2];
        }

        public static Class<?>[] getDatatypes() {
            return new Class<?>[]{ Double.class, String[].class, ExtendedBaseStruct.class };
        }
    }

    /**
     * The selector form has the same outputs as OverloadedMethodOverloadedMethod1Returned.
     */
    class OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned extends OverloadedMethodOverloadedMethod1Returned {
        /**
         * Adds no fields; getDatatypes, reached through this class name, resolves to the parent's
         * static method.
         */
        public OverloadedMethodWithSelectorOverloadedMethodWithSelector1Returned(Object... outputParameters) {
            super(outputParameters);
        }
    }
}
