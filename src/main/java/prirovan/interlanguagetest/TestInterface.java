package prirovan.interlanguagetest;

/**
 * TestInterface, shared by its asynchronous and synchronous views. It holds the error enums that
 * the views' calls name.
 */
public interface TestInterface {

    enum MethodWithAnonymousErrorEnumErrorEnum {
        ERROR_A, ERROR_B
    }

    enum MethodWithExtendedErrorEnumErrorEnum {
        ERROR_A, ERROR_B, EXTENDED_ERROR
    }
}
